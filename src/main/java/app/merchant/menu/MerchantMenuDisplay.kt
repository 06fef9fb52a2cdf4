/*
 * Describes one merchant menu entry: a type string, two integer positions, and nested category and
 * menu parcelables. It is serialized field by field, and createFromParcel reads the fields back
 * positionally in the same order.
 */
package app.merchant.menu

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule
import app.display.MenuCategoriesDisplay
import app.display.MenuDisplay

data class MerchantMenuDisplay(
    val type: String = "",
    var position: Int = 0,
    val groupPosition: Int = 0,
    val menuCategories: MenuCategoriesDisplay = MenuCategoriesDisplay(),
    val menuDisplay: MenuDisplay = MenuDisplay()
) : EmptyModule(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match the argument order in createFromParcel exactly, or
        // values land in the wrong properties.
        parcel.writeString(type)
        parcel.writeInt(position)
        parcel.writeInt(groupPosition)
        // writeParcelable records the nested object's class name, so reading requires a class
        // loader, here taken from MerchantMenuDisplay.
        parcel.writeParcelable(menuCategories, flags)
        parcel.writeParcelable(menuDisplay, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantMenuDisplay> {
        override fun createFromParcel(parcel: Parcel): MerchantMenuDisplay {
            // The !! operators throw a NullPointerException if a string or nested parcelable comes
            // back null.
            return MerchantMenuDisplay(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<MenuCategoriesDisplay>(MerchantMenuDisplay::class.java.getClassLoader())!!,
                parcel.readParcelable<MenuDisplay>(MerchantMenuDisplay::class.java.getClassLoader())!!

            )
        }

        override fun newArray(size: Int): Array<MerchantMenuDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
