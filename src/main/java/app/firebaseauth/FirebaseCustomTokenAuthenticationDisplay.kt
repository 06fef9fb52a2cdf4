/*
 * Parcelable holder for a single custom-token string that can be passed between Android
 * components. The token is its only state, so parceling, equality, hashing and toString all depend
 * on it alone.
 */
package app.firebaseauth

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class FirebaseCustomTokenAuthenticationDisplay(
    var token: String = ""
) : EmptyModule(), Parcelable {
    companion object CREATOR : Parcelable.Creator<FirebaseCustomTokenAuthenticationDisplay> {
        /**
         * Reads the one string that writeToParcel writes. The non-null assertion throws if that
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): FirebaseCustomTokenAuthenticationDisplay {
            return FirebaseCustomTokenAuthenticationDisplay(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FirebaseCustomTokenAuthenticationDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The class holds only a string, so no special contents flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseCustomTokenAuthenticationDisplay) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "FirebaseCustomTokenAuthenticationDisplay(token=$token)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }
}
