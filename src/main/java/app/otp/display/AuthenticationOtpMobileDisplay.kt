/*
 * Mutable Parcelable holder for a mobile one-time-code response. Its field order differs from the
 * email variant: validDuration comes third and tokenUUID last, and writeToParcel and the Parcel
 * constructor both follow this constructor order.
 */
package app.otp.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class AuthenticationOtpMobileDisplay(
    var refToken: String = "",
    var expireDateTime: String = "",
    var validDuration: Int = 0,
    var issueDateTime: String = "",
    var tokenUUID: String = ""
) : EmptyModule(), Parcelable {

    /**
     * Reads in constructor order, matching writeToParcel, with the Int at the third position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refToken)
        parcel.writeString(expireDateTime)
        parcel.writeInt(validDuration)
        parcel.writeString(issueDateTime)
        parcel.writeString(tokenUUID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationOtpMobileDisplay> {
        override fun createFromParcel(parcel: Parcel): AuthenticationOtpMobileDisplay {
            return AuthenticationOtpMobileDisplay(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationOtpMobileDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
