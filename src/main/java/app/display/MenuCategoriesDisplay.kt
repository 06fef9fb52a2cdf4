/*
 * Represents a menu category (its type, id, name, status and menus) and converts it to and from an
 * Android Parcel. writeToParcel writes the nested type first, then the scalar fields, then a menu
 * count and each menu; createFromParcel reads them in that same order.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class MenuCategoriesDisplay (
    var menuCategoryType: MenuCategoryTypeDisplay = MenuCategoryTypeDisplay(),
    var menuCategoryId: Int = 0,
    var menuCategoryName: String = "",
    var menuCategoryStatus: Boolean = false,
    var menus: List<MenuDisplay> = mutableListOf()
): BaseModel(){
    companion object CREATOR : Parcelable.Creator<MenuCategoriesDisplay> {
        /**
         * Named arguments are evaluated in the order written here, so these lines, not the
         * constructor's parameter order, set the read sequence, and they must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel)  =  MenuCategoriesDisplay(
            menuCategoryType = MenuCategoryTypeDisplay.CREATOR.createFromParcel(parcel),
            menuCategoryId = parcel.readInt(),
            menuCategoryName = parcel.readString()!!,
            menuCategoryStatus = parcel.readInt() != 0,
            menus = parcel.readInt().let { size ->
                ArrayList<MenuDisplay>(size).also {
                    for (i in 0 until size) {
                        it.add(MenuDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<MenuCategoriesDisplay?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            menuCategoryType.writeToParcel(this, flags)
            writeInt(menuCategoryId)
            writeString(menuCategoryName)
            writeInt(if (menuCategoryStatus) 1 else 0)
            // The count tells the reader how many MenuDisplay records follow; three menus write 3
            // and then three nested records.
            writeInt(menus.size)
            for (menus in menus) {
                menus.writeToParcel(this, flags)
            }
        }
    }
}
