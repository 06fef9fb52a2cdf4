/*
 * Holds eleven string values for a mobile validation step and lets them travel between Android
 * components as a Parcelable. writeToParcel stores every field in constructor order, and
 * CREATOR.createFromParcel rebuilds the object by reading them back in that same order. Because
 * Parcel reads are positional, both sequences must stay identical.
 */
package app.display3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class AuthenticationMobileValidationDisplay(
        var userId: String = "",
        var idToken: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var accessToken: String = "",
        var refreshToken: String = "",
        var customToken: String = "",
        var pageType: String = "",
        var deleteCustomerPeriodDay: String = "",
        var deleteCustomerRequestDate: String = "",
        var contactNumber: String = ""
) : EmptyModule(), Parcelable {

    /**
     * Write order must match the argument order in createFromParcel; a new field has to be added
     * at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(idToken)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(customToken)
        parcel.writeString(pageType)
        parcel.writeString(deleteCustomerPeriodDay)
        parcel.writeString(deleteCustomerRequestDate)
        parcel.writeString(contactNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<AuthenticationMobileValidationDisplay> {
        override fun createFromParcel(parcel: Parcel): AuthenticationMobileValidationDisplay {
            // Strings are read back in write order; the !! fits the non-null String fields, since
            // writeString was never given null for them.
            return AuthenticationMobileValidationDisplay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Gives the framework an all-null array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<AuthenticationMobileValidationDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
