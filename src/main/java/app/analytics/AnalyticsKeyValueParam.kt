/*
 * Pairs a string key with an untyped value so it can be passed in a Parcel. The key is written
 * with writeString and the value with writeValue, and createFromParcel must read them in that same
 * order. AnalyticsTracker picks a Bundle put method from the value's runtime type.
 */
package app.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsKeyValueParam(
    val key: String = "",
    val value: Any? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeValue(value)
    }

    class AnalyticsKeyValueParamCreator : Parcelable.Creator<AnalyticsKeyValueParam> {
        override fun createFromParcel(parcel: Parcel): AnalyticsKeyValueParam =
            AnalyticsKeyValueParam(
                parcel.readString()!!,
                parcel.readValue(AnalyticsKeyValueParam::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<AnalyticsKeyValueParam?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsKeyValueParam> =
            AnalyticsKeyValueParamCreator()
    }
}
