/*
 * Bundles a shop's details, its ShopAddressDisplay and a list of ShopOpenHoursDisplay entries into
 * one Parcelable model. writeToParcel lays the fields out in a fixed sequence and embeds the
 * nested address and each opening-hours entry by calling their own writers. ShopDetailCreator
 * reads that same sequence back, handing off to the nested CREATORs. Any change to field order or
 * type must be made on both sides, or every later read is shifted.
 */
package shop

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ShopDetailDisplay(
    var shopName: String = "",
    var shopDescription: String = "",
    var shopPhotoUrl: String = "",
    var shopPhoneNo: String = "",
    var shopLatitude: String = "",
    var shopLongitude: String = "",
    var shopLandmark: String = "",
    var branchCode: String = "",
    var shopStatus: Boolean = false,
    var address: ShopAddressDisplay = ShopAddressDisplay(),
    var openHours: List<ShopOpenHoursDisplay> = mutableListOf(),
    var favoriteStatus: String? = ""
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDetailDisplay> = ShopDetailCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shopName)
        out.writeString(shopDescription)
        out.writeString(shopPhotoUrl)
        out.writeString(shopPhoneNo)
        out.writeString(shopLatitude)
        out.writeString(shopLongitude)
        out.writeString(shopLandmark)
        out.writeString(branchCode)
        // The flag is stored as an int, 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (shopStatus) 1 else 0)
        address.writeToParcel(out, flags)
        // The count goes before the entries so the reader knows how many to read back. An empty
        // list writes 0 and nothing after it.
        out.writeInt(openHours.size)
        openHours.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(favoriteStatus)
    }

    class ShopDetailCreator : Parcelable.Creator<ShopDetailDisplay> {

        override fun createFromParcel(p: Parcel): ShopDetailDisplay {
            val shopName = p.readString()!!
            val shopDescription = p.readString()!!
            val shopPhotoUrl = p.readString()!!
            val shopPhoneNo = p.readString()!!
            val shopLatitude = p.readString()!!
            val shopLongitude = p.readString()!!
            val shopLandmark = p.readString()!!
            val branchCode = p.readString()!!
            val shopStatus = p.readInt() != 0
            val address = ShopAddressDisplay.CREATOR.createFromParcel(p)
            val openHoursSize =  p.readInt()
            val openHours = mutableListOf<ShopOpenHoursDisplay>().apply {
                repeat(openHoursSize) {
                    add(ShopOpenHoursDisplay.CREATOR.createFromParcel(p))
                }
            }
            // favoriteStatus is nullable, so it is read without !!, and a written null comes back
            // as null.
            val favoriteStatus =  p.readString()
            return ShopDetailDisplay(
                shopName, shopDescription, shopPhotoUrl, shopPhoneNo, shopLatitude, shopLongitude, shopLandmark, branchCode,
                shopStatus, address, openHours, favoriteStatus
            )
        }

        override fun newArray(size: Int): Array<ShopDetailDisplay?>  =
            arrayOfNulls(size)
    }
}
