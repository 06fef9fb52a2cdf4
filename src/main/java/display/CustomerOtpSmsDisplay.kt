/*
 * Holds a session id, a mobile number, a token, three date-time strings and a duration, and makes
 * them Parcelable; the Parcel constructor reads the seven values in the order writeToParcel writes
 * them.
 */
package display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerOtpSmsDisplay(
    val sessionId: String = "",
    private val expireDateTime: String = "",
    private val sentDateTime: String = "",
    val refToken: String = "",
    private val validDuration: Int = 0,
    private val createDateTime: String = "",
    val mobileNo: String = ""
) : EmptyModule(), Parcelable {
    /**
     * The int sits fifth, between refToken and createDateTime, so reading it in any other position
     * would shift every later field.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.readString()!!,
        p.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(sessionId)
            writeString(expireDateTime)
            writeString(sentDateTime)
            writeString(refToken)
            writeInt(validDuration)
            writeString(createDateTime)
            writeString(mobileNo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOtpSmsDisplay> =
            object : Parcelable.Creator<CustomerOtpSmsDisplay> {
                override fun createFromParcel(parcel: Parcel) =
                    CustomerOtpSmsDisplay(parcel)

                // Returns an array with null slots, sized for reading Parcelable arrays.
                override fun newArray(size: Int) =
                    arrayOfNulls<CustomerOtpSmsDisplay?>(size)
            }
    }
}
