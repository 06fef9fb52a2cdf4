/*
 * Carries one weekday's opening hours as a Parcelable, so ShopDetailDisplay can embed a list of
 * them in its own parcel. The writer and OpenHoursCreator must keep the same field order.
 */
package shop

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ShopOpenHoursDisplay(
    var weekdayId: Int = 0,
    var weekdayNameTH: String = "",
    var weekdayNameEN: String = "",
    var openHour: String = "",
    var closeHour: String = "",
    var openHourStatus: Boolean = false
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopOpenHoursDisplay> = OpenHoursCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weekdayId)
        out.writeString(weekdayNameTH)
        out.writeString(weekdayNameEN)
        out.writeString(openHour)
        out.writeString(closeHour)
        // The boolean travels as an int, 1 or 0, and the reader restores it with != 0.
        out.writeInt(if (openHourStatus) 1 else 0)
    }

    class OpenHoursCreator: Parcelable.Creator<ShopOpenHoursDisplay> {

        override fun createFromParcel(p: Parcel): ShopOpenHoursDisplay =
            ShopOpenHoursDisplay(
                p.readInt(),
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readInt() != 0
            )

        override fun newArray(size: Int): Array<ShopOpenHoursDisplay?>  =
            arrayOfNulls(size)
    }
}
