/*
 * Carries a food category id with its Thai and English names through a Parcel. writeToParcel puts
 * the int first and then the two names, and CREATOR reads them in that order to rebuild the
 * instance, so both sides must change together if a field is added.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class FoodCategoriesDisplay(
    var foodCategoryId: Int = 0,
    var foodCategoryNameTH: String = "",
    var foodCategoryNameEN: String = ""
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(foodCategoryId)
            it.writeString(foodCategoryNameTH)
            it.writeString(foodCategoryNameEN)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodCategoriesDisplay> =
            object : Parcelable.Creator<FoodCategoriesDisplay> {
                // Names are read with !!, so a null name slot throws.
                override fun createFromParcel(source: Parcel): FoodCategoriesDisplay =
                    FoodCategoriesDisplay(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<FoodCategoriesDisplay?> =
                    arrayOfNulls(size)
            }
    }
}
