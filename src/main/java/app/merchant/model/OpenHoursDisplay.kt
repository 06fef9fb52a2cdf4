/*
 * Holds one weekday's id, names, open and close hour strings and a boolean status, with non-null
 * defaults. It parcels them as an int, four strings and a boolean encoded as an int, and CREATOR
 * reads them in the order writeToParcel writes them.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class OpenHoursDisplay(
    val weekdayId: Int = 0,
    val weekdayNameTH: String = "",
    val weekdayNameEN: String = "",
    val openHour: String = "",
    val closeHour: String = "",
    val openHourStatus: Boolean = false
) : BaseModel() {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenHoursDisplay> {
            override fun createFromParcel(source: Parcel): OpenHoursDisplay {
                // Four of these reads are strings of the same type, so swapping two of them would
                // still compile and run but would put values in the wrong fields.
                return OpenHoursDisplay(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OpenHoursDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(weekdayId)
        dest.writeString(weekdayNameTH)
        dest.writeString(weekdayNameEN)
        dest.writeString(openHour)
        dest.writeString(closeHour)
        // The status is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (openHourStatus) 1 else 0)
    }
}
