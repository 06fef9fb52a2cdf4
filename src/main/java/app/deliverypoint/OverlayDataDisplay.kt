/*
 * Carries four nullable overlay strings between Android components as a Parcelable. The parcel
 * constructor reads them back in the same order that writeToParcel writes them, and CREATOR hands
 * that constructor to the platform.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class OverlayDataDisplay(
    var type: String? = "",
    var color: String? = "",
    var line1: String? = "",
    var line2: String? = ""
): EmptyModule(), Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Parcel values carry no names, so this write order must stay identical to the read order
        // in the parcel constructor.
        parcel.apply {
            writeString(type)
            writeString(color)
            writeString(line1)
            writeString(line2)
        }

    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlayDataDisplay> {

        override fun createFromParcel(parcel: Parcel) = OverlayDataDisplay(parcel)

        override fun newArray(size: Int): Array<OverlayDataDisplay?> {

            return arrayOfNulls(size)
        }
    }
}
