/*
 * Holds the result of validating an email one-time code as a Parcelable. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move the five fields through a Parcel in one shared
 * order, and remainTimes is the only Int among them.
 */
package app.otp.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class AuthenticationOtpEmailValidationDisplay(
    val statusCode: String = "",
    private val refToken: String = "",
    private val remainTimes: Int = 0,
    val tokenId: String = "",
    private val scope: String = ""
) : EmptyModule(), Parcelable {

    /**
     * The third read is readInt because remainTimes, written third, is an Int; the other four are
     * strings, so reads and writes must stay aligned field by field.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString()
    )

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(statusCode)
        writeString(refToken)
        writeInt(remainTimes)
        writeString(tokenId)
        writeString(scope)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationOtpEmailValidationDisplay> = object : Parcelable.Creator<AuthenticationOtpEmailValidationDisplay> {
            override fun createFromParcel(source: Parcel): AuthenticationOtpEmailValidationDisplay = AuthenticationOtpEmailValidationDisplay(source)
            override fun newArray(size: Int): Array<AuthenticationOtpEmailValidationDisplay?> = arrayOfNulls(size)
        }
    }
}
