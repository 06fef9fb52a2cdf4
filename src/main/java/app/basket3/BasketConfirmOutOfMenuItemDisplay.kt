/*
 * Parcelable pair of a menu id and an index, packed for passing between Android components.
 * writeToParcel writes menuId then menuIndex, and CREATOR reads them back in that same order, so
 * both sides must change together.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable

data class BasketConfirmOutOfMenuItemDisplay(
        val menuId: String,
        val menuIndex: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeInt(menuIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketConfirmOutOfMenuItemDisplay> {
            override fun createFromParcel(parcel: Parcel): BasketConfirmOutOfMenuItemDisplay {
                // If a null menuId is read, the !! throws. A round trip from writeToParcel never
                // produces that, because it always writes a non-null String here.
                return BasketConfirmOutOfMenuItemDisplay(
                        parcel.readString()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<BasketConfirmOutOfMenuItemDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
