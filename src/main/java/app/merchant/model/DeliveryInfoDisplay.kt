/*
 * Holds non-null delivery distance, duration and price for display and writes them into an Android
 * Parcel, while CREATOR rebuilds an instance by reading the same three values back.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class DeliveryInfoDisplay(
        val distance: String = "",
        val duration: String = "",
        val price: Int = 0
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(distance)
        out.writeString(duration)
        out.writeInt(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoDisplay> = object : Parcelable.Creator<DeliveryInfoDisplay> {
            // Reads must follow the write order: distance, then duration, then price; the non-null
            // assertions hold because only non-null strings are written.
            override fun createFromParcel(parcel: Parcel): DeliveryInfoDisplay = DeliveryInfoDisplay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
            override fun newArray(size: Int): Array<DeliveryInfoDisplay?> = arrayOfNulls(size)
        }
    }
}
