/*
 * Holds one custom token string so it can travel through an Android Parcel, where the token is the
 * only value written and the only value read back.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.common.model.BaseModel

data class FirebaseCustomTokenAuthenticationDisplay(var token: String = "") : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseCustomTokenAuthenticationDisplay> =
            FirebaseCustomTokenAuthenticationDisplayCreator()
    }

    class FirebaseCustomTokenAuthenticationDisplayCreator :
        Parcelable.Creator<FirebaseCustomTokenAuthenticationDisplay> {
        override fun createFromParcel(parcel: Parcel): FirebaseCustomTokenAuthenticationDisplay {
            // The !! expects the one string that writeToParcel wrote; the non-null token type
            // means the writer never writes null there.
            return FirebaseCustomTokenAuthenticationDisplay(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FirebaseCustomTokenAuthenticationDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
