/*
 * Mutable Parcelable result of validating a mobile one-time code. The Parcel constructor and
 * writeToParcel share one field order, with remainTimes as the only Int. statusCode defaults to
 * "1000", while the other strings default to empty and remainTimes defaults to 0.
 */
package app.otp.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class AuthenticationOtpMobileValidationDisplay(
    var statusCode: String = "1000",
    var refToken: String = "",
    var remainTimes: Int = 0,
    var tokenId: String = "",
    var scope: String = ""
) : EmptyModule(), Parcelable {

    /**
     * Must read in the same order writeToParcel writes, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeString(refToken)
        parcel.writeInt(remainTimes)
        parcel.writeString(tokenId)
        parcel.writeString(scope)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AuthenticationOtpMobileValidationDisplay> {
        override fun createFromParcel(parcel: Parcel): AuthenticationOtpMobileValidationDisplay {
            return AuthenticationOtpMobileValidationDisplay(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationOtpMobileValidationDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
