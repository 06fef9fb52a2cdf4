/*
 * Parcelable shop id and name, written and read as two strings in that order.
 */
package app.transaction.detail

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ShopDisplay(
    val shopId: String,
    val name: String
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shopId)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDisplay> = ShopDisplayCreator()
    }

    class ShopDisplayCreator : Parcelable.Creator<ShopDisplay> {
        override fun createFromParcel(parcel: Parcel): ShopDisplay {
            // Reads shopId, then name, to mirror writeToParcel; each !! throws
            // NullPointerException if the parcel holds a null string there.
            return ShopDisplay(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShopDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
