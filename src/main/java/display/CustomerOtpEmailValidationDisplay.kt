/*
 * Holds a status code, a token and a remaining count, and flattens them into a Parcel so instances
 * can travel in Bundles or Intents; the Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerOtpEmailValidationDisplay(
    val statusCode: String = "",
    private val refToken: String = "",
    private val remainTimes: Int = 0
) : EmptyModule(), Parcelable {
    /**
     * The order is string, string, int, and reordering either side silently swaps values between
     * fields.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readInt()
    )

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
        val CREATOR: Parcelable.Creator<CustomerOtpEmailValidationDisplay> =
            object : Parcelable.Creator<CustomerOtpEmailValidationDisplay> {
                override fun createFromParcel(parcel: Parcel) =
                    CustomerOtpEmailValidationDisplay(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<CustomerOtpEmailValidationDisplay?>(size)
            }
    }
}
