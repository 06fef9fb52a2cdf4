/*
 * Parcelable display model with a type, a colour and two text lines. writeToParcel writes the four
 * strings in field order, and CREATOR reads them back by position. Reordering fields on one side
 * without the other would shuffle their values.
 */
package overlay2

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class OverlayDataDisplay(
    var type: String? = "",
    var color: String? = "",
    var line1: String? = "",
    var line2: String? = ""
    ):BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(color)
        parcel.writeString(line1)
        parcel.writeString(line2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverlayDataDisplay> = OverlayDataCreator()
        class OverlayDataCreator : Parcelable.Creator<OverlayDataDisplay> {
            override fun createFromParcel(parcel: Parcel): OverlayDataDisplay {
                // A null field reads back as null rather than reverting to the "" default.
                return OverlayDataDisplay(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                )
            }
            // Required by Parcelable.Creator; returns an array of nulls of the given size.
            override fun newArray(size: Int): Array<OverlayDataDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

}
