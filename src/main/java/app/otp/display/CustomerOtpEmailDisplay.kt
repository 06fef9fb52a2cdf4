/*
 * Holds a customer email one-time-code response as a Parcelable. writeToParcel writes the
 * reference token, token UUID, expiry, issue time and validity duration in order, and CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in the same order.
 */
package app.otp.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerOtpEmailDisplay(
    val refToken: String = "",
    val tokenUUID: String = "",
    private val expireDateTime: String = "",
    private val issueDateTime: String = "",
    private val validDuration: Int = 0
) : EmptyModule(), Parcelable {

    /**
     * Read order must mirror writeToParcel exactly; validDuration is read last with readInt.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(refToken)
        writeString(tokenUUID)
        writeString(expireDateTime)
        writeString(issueDateTime)
        writeInt(validDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOtpEmailDisplay> = object : Parcelable.Creator<CustomerOtpEmailDisplay> {
            override fun createFromParcel(source: Parcel): CustomerOtpEmailDisplay = CustomerOtpEmailDisplay(source)
            override fun newArray(size: Int): Array<CustomerOtpEmailDisplay?> = arrayOfNulls(size)
        }
    }
}
