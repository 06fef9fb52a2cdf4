/*
 * Carries a shop's id, address and name and parcels them as three strings written and read in that
 * order.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ShopDataDisplay(
    val shopId: String,
    val address: String,
    val name: String
) : EmptyModule(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDataDisplay> = ShopDataDisplayCreator()
    }

    class ShopDataDisplayCreator : Parcelable.Creator<ShopDataDisplay> {
        override fun createFromParcel(parcel: Parcel): ShopDataDisplay {
            return ShopDataDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShopDataDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel. All three fields are strings, so swapping two
        // lines would silently swap their values.
        parcel.writeString(shopId)
        parcel.writeString(address)
        parcel.writeString(name)
    }
}
