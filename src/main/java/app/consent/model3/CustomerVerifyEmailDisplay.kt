/*
 * Holds the result of a customer insert together with the mobile and email verification flags and
 * a token, all of which can be sent through an Android Parcel.
 */
package app.consent.model3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CustomerVerifyEmailDisplay(
    private val insertStatus: String = "",
    private val mobileVerifyReq: Boolean = false,
    private val emailVerifyReq: Boolean = false,
    private val verifyToken: String? = ""
) : EmptyModule(), Parcelable {

    /**
     * Writes the fields in constructor order, with each boolean stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(insertStatus)
        parcel.writeInt(if (mobileVerifyReq) 1 else 0)
        parcel.writeInt(if (emailVerifyReq) 1 else 0)
        parcel.writeString(verifyToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerVerifyEmailDisplay> {
        override fun createFromParcel(parcel: Parcel): CustomerVerifyEmailDisplay {
            // Reads the fields in the written order. Only verifyToken is nullable, so it is the
            // one string read without !!.
            return CustomerVerifyEmailDisplay(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerVerifyEmailDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
