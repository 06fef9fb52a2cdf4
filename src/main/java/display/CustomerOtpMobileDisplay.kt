/*
 * Holds two token strings, two date-time strings and a duration, and makes them Parcelable;
 * writeToParcel and the Parcel constructor share one fixed field order.
 */
package display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerOtpMobileDisplay(
    val refToken: String = "",
    val tokenUUID: String = "",
    private val expireDateTime: String = "",
    private val issueDateTime: String = "",
    private val validDuration: Int = 0
) : EmptyModule(), Parcelable {
    /**
     * Reads four strings then an int, matching writeToParcel; the !! throws if a string slot is
     * null, which writes here never produce because every property is non-null.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(refToken)
            writeString(tokenUUID)
            writeString(expireDateTime)
            writeString(issueDateTime)
            writeInt(validDuration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOtpMobileDisplay> =
            object : Parcelable.Creator<CustomerOtpMobileDisplay> {
                override fun createFromParcel(parcel: Parcel) =
                    CustomerOtpMobileDisplay(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<CustomerOtpMobileDisplay?>(size)
            }
    }
}
