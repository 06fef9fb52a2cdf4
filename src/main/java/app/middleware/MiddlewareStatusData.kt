/*
 * Carries a nullable header and description, mapped from JSON by Gson and parcelled as two strings
 * in a fixed order.
 */
package app.middleware

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model.BaseModel

data class MiddlewareStatusData(
    @SerializedName("header")
    val header: String? = null,

    @SerializedName("description")
    val description: String? = null
): BaseModel() {
    /**
     * No presence markers are needed because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(header)
        out.writeString(description)
    }

    class MiddlewareStatusDataCreator : Parcelable.Creator<MiddlewareStatusData> {
        /**
         * Reads must follow the write order, header first and then description.
         */
        override fun createFromParcel(parcel: Parcel) =
            MiddlewareStatusData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<MiddlewareStatusData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiddlewareStatusData> = MiddlewareStatusDataCreator()
    }
}
