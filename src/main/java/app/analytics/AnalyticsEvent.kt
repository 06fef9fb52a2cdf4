/*
 * Wraps an event name so it can be passed in a Parcel; writeToParcel writes only the name, and the
 * creator reads it back.
 */
package app.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsEvent(
    val event: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(event)
    }

    class AnalyticsEventCreator : Parcelable.Creator<AnalyticsEvent> {
        override fun createFromParcel(parcel: Parcel): AnalyticsEvent =
            AnalyticsEvent(parcel.readString()!!)

        override fun newArray(size: Int): Array<AnalyticsEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsEvent> = AnalyticsEventCreator()
    }
}
