/*
 * Holds an email one-time-code response as a Parcelable so Android can pass it between components.
 * writeToParcel writes the five fields in a fixed order, and CREATOR rebuilds the object through
 * the Parcel constructor, which reads them back in that same order.
 */
package app.otp.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class AuthenticationOtpEmailDisplay(
    val refToken: String = "",
    val tokenUUID: String = "",
    private val expireDateTime: String = "",
    private val issueDateTime: String = "",
    private val validDuration: Int = 0
) : EmptyModule(), Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with the Int last;
     * reordering either side shifts every later value.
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
        val CREATOR: Parcelable.Creator<AuthenticationOtpEmailDisplay> = object : Parcelable.Creator<AuthenticationOtpEmailDisplay> {
            override fun createFromParcel(source: Parcel): AuthenticationOtpEmailDisplay = AuthenticationOtpEmailDisplay(source)
            override fun newArray(size: Int): Array<AuthenticationOtpEmailDisplay?> = arrayOfNulls(size)
        }
    }
}
