package fcm

import android.os.Parcel
import android.os.Parcelable
import ee.c_2

data class FCMTokenData constructor(

        @c_2("action") var action: String? = "",

        @c_2("userId") var userId: String? = "",

        @c_2("pushToken") var pushToken: String = "",

        @c_2("language") var language: String? = "",

        @c_2("env") var env: String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the argument order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(userId)
        out.writeString(pushToken)
        out.writeString(language)
        out.writeString(env)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCMTokenData> = object : Parcelable.Creator<FCMTokenData> {
            override fun createFromParcel(parcel: Parcel): FCMTokenData {
                // pushToken is non-null, so !! throws only on a malformed parcel; writeToParcel
                // never writes null there.
                return FCMTokenData(parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FCMTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
