package app.rating.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The rating part of an order's detail: whether the rider can be rated, the tip given, and the
 * rating button's state and label.
 */
data class RateOrderDisplay(
    val canRateRider: Boolean = false,
    val tipAmount: Double = 0.0,
    val isEnabled: Boolean = false,
    val text: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (canRateRider) 1 else 0)
        out.writeDouble(tipAmount)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<RateOrderDisplay> {
        override fun createFromParcel(parcel: Parcel): RateOrderDisplay =
            RateOrderDisplay(parcel.readInt() != 0, parcel.readDouble(), parcel.readInt() != 0, parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<RateOrderDisplay?> = arrayOfNulls(size)
    }
}
