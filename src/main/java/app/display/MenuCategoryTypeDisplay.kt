/*
 * Carries a category type id and two name strings and writes them to an Android Parcel as an int
 * followed by both strings, reading them back in the same order. MenuCategoriesDisplay writes and
 * reads it before its own fields.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class MenuCategoryTypeDisplay(
    var menuCategoryTypeId: Int = 0,
    var menuCategoryTypeNameTH: String = "",
    var menuCategoryTypeNameEN: String = "",
): BaseModel(){
    companion object CREATOR : Parcelable.Creator<MenuCategoryTypeDisplay> {
        /**
         * Both names are read with !!, so a null string in either slot throws instead of giving an
         * empty name.
         */
        override fun createFromParcel(parcel: Parcel)  =  MenuCategoryTypeDisplay(
            menuCategoryTypeId = parcel.readInt(),
            menuCategoryTypeNameTH = parcel.readString()!!,
            menuCategoryTypeNameEN = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MenuCategoryTypeDisplay?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(menuCategoryTypeId)
            writeString(menuCategoryTypeNameTH)
            writeString(menuCategoryTypeNameEN)
        }
    }
}
