/*
 * Carries a status code, a token and a remaining count through Parcels; all three fields,
 * including the two private ones, are written and read back in one shared order.
 */
package display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerOtpMobileValidationDisplay(
    val statusCode: String = "",
    private val refToken: String = "",
    private val remainTimes: Int = 0
) : EmptyModule(), Parcelable {
    /**
     * Mirrors writeToParcel: statusCode, refToken, then remainTimes; adding a field means updating
     * both sides at the same position.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readInt()
    )

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(statusCode)
            writeString(refToken)
            writeInt(remainTimes)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOtpMobileValidationDisplay> =
            object : Parcelable.Creator<CustomerOtpMobileValidationDisplay> {
                override fun createFromParcel(parcel: Parcel) =
                    CustomerOtpMobileValidationDisplay(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<CustomerOtpMobileValidationDisplay?>(size)
            }
    }
}
