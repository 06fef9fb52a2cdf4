/*
 * Holds a push token along with action, userId, language and env. The fields use Gson key names
 * for JSON and are also Parcelable so the object can pass between Android components. Every
 * parameter defaults to an empty string, which gives Kotlin a no-arg constructor. writeToParcel
 * and CREATOR must handle the five strings in the same fixed order.
 */
package fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCMTokenData constructor(

        @SerializedName("action") var action: String? = "",

        @SerializedName("userId") var userId: String? = "",

        @SerializedName("pushToken") var pushToken: String = "",

        @SerializedName("language") var language: String? = "",

        @SerializedName("env") var env: String? = "") : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * This order must match the reads in createFromParcel. The four nullable fields may be written
     * as null.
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
                // Reads the strings back in write order. pushToken was written from a non-null
                // String, so the !! can only throw if the Parcel holds other data.
                return FCMTokenData(parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FCMTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
