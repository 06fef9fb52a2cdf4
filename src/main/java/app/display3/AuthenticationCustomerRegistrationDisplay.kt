/*
 * Holds a user ID and four token strings as a mutable value that can travel through a Parcel. All
 * five fields are non-null Strings. equals, hashCode, toString and the parcel round trip each
 * cover all five. writeToParcel and the nested creator must keep the same field order, because the
 * creator reads the strings back by position.
 */
package app.display3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class AuthenticationCustomerRegistrationDisplay(
    var userId: String = "",
    var idToken: String = "",
    var accessToken: String = "",
    var refreshToken: String = "",
    var customToken: String = ""
) : EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationCustomerRegistrationDisplay) return false

        if (userId != other.userId) return false
        if (idToken != other.idToken) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (customToken != other.customToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is non-null, so each one hashes directly with no null fallback. Because the
        // fields are vars, changing one after the object is used as a hash key changes its hash.
        var result = userId.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + customToken.hashCode()
        return result
    }

    override fun toString(): String {
        return ("AuthenticationCustomerRegistrationDisplay(" +
                "userId=$userId, " +
                "idToken=$idToken, " +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken, " +
                "customToken=$customToken)")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(idToken)
        out.writeString(accessToken)
        out.writeString(refreshToken)
        out.writeString(customToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationCustomerRegistrationDisplay> = AuthenticationCustomerRegistrationDisplayCreator()
    }

    class AuthenticationCustomerRegistrationDisplayCreator : Parcelable.Creator<AuthenticationCustomerRegistrationDisplay> {
        override fun createFromParcel(parcel: Parcel): AuthenticationCustomerRegistrationDisplay {
            // Named arguments are evaluated in the order written, so this list reads the parcel in
            // the same sequence that writeToParcel wrote it. A null in any slot fails the non-null
            // assertion.
            return AuthenticationCustomerRegistrationDisplay(
                userId = parcel.readString()!!,
                idToken = parcel.readString()!!,
                accessToken = parcel.readString()!!,
                refreshToken = parcel.readString()!!,
                customToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenticationCustomerRegistrationDisplay?> = arrayOfNulls(size)
    }
}
