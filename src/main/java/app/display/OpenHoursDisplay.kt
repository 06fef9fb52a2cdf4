/*
 * Describes one weekday's opening window: the day id, its TH and EN names, the open and close hour
 * strings, and an on/off status. writeToParcel and CREATOR keep the same six-field order, so an
 * object written to a parcel can be read back into an equal copy.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class OpenHoursDisplay(
    var weekdayId: Int = 0,
    var weekdayNameTH: String = "",
    var weekdayNameEN: String = "",
    var openHour: String = "",
    var closeHour: String = "",
    var openHourStatus: Boolean = false
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHoursDisplay> = object : Parcelable.Creator<OpenHoursDisplay> {
            override fun createFromParcel(parcel: Parcel): OpenHoursDisplay {
                // Hours stay plain strings on both sides, and neither side parses them or checks
                // open against close.
                return OpenHoursDisplay(
                    parcel.readInt(), // weekdayId
                    parcel.readString()!!, // weekdayNameTH
                    parcel.readString()!!, // weekdayNameEN
                    parcel.readString()!!, // openHour
                    parcel.readString()!!, // closeHour
                    parcel.readInt() != 0 // openHourStatus (Boolean)
                )
            }

            override fun newArray(size: Int): Array<OpenHoursDisplay?> {
                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weekdayId) // เขียน weekdayId
        parcel.writeString(weekdayNameTH) // เขียน weekdayNameTH
        parcel.writeString(weekdayNameEN) // เขียน weekdayNameEN
        parcel.writeString(openHour) // เขียน openHour
        parcel.writeString(closeHour) // เขียน closeHour
        parcel.writeInt(if (openHourStatus) 1 else 0) // เขียน openHourStatus (Boolean)
    }
}
