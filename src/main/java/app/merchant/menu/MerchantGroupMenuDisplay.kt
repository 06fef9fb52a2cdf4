/*
 * Holds a header list and a body list of MerchantMenuDisplay items and makes them Parcelable by
 * hand. Each list is written as its size followed by its items. createFromParcel rebuilds both
 * lists by reading them back in the same order.
 */
package app.merchant.menu

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class MerchantGroupMenuDisplay(
    val menuHeader: List<MerchantMenuDisplay> = emptyList(),
    val menuList: List<MerchantMenuDisplay> = emptyList()

) : EmptyModule(), Parcelable {
    /**
     * The layout is header count, header items, list count, list items. For example, 2 headers and
     * an empty list give int 2, two items, then int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(menuHeader.size)
        menuHeader.forEach {
            // Items write their fields inline with no class name, so reading must call
            // MerchantMenuDisplay.CREATOR directly.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(menuList.size)
        menuList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantGroupMenuDisplay> {
        override fun createFromParcel(parcel: Parcel): MerchantGroupMenuDisplay {
            var menuHeader = mutableListOf<MerchantMenuDisplay>()
            val headerSize = parcel.readInt()
            // A count of 0 makes repeat run zero times, which gives an empty list.
            repeat(headerSize) {
                menuHeader.add(MerchantMenuDisplay.CREATOR.createFromParcel(parcel))
            }
            var menuList = mutableListOf<MerchantMenuDisplay>()
            val listSize = parcel.readInt()
            repeat(listSize) {
                menuList.add(MerchantMenuDisplay.CREATOR.createFromParcel(parcel))
            }
            return MerchantGroupMenuDisplay(menuHeader, menuList)
        }

        override fun newArray(size: Int): Array<MerchantGroupMenuDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
