/*
 * Holds a food category's numeric id and its TH and EN names; writeToParcel writes them as int,
 * string, string, and CREATOR rebuilds the object by reading them in that exact order.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class NationFoodCategoriesDisplay(
    var nationFoodCategoryId: Int = 0,
    var nationFoodCategoryNameTH: String = "",
    var nationFoodCategoryNameEN: String = ""
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NationFoodCategoriesDisplay> = object : Parcelable.Creator<NationFoodCategoriesDisplay> {
            override fun createFromParcel(parcel: Parcel): NationFoodCategoriesDisplay {
                // The !! expects both names to have been written non-null, which the non-null
                // String fields ensure on the write side; a null string here would throw instead
                // of building an object.
                return NationFoodCategoriesDisplay(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NationFoodCategoriesDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nationFoodCategoryId)
        parcel.writeString(nationFoodCategoryNameTH)
        parcel.writeString(nationFoodCategoryNameEN)
    }
}
