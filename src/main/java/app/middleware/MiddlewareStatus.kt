package app.middleware

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model.BaseModel

/**
 * Holds a nullable status code plus two nullable MiddlewareStatusData values, th and en, filled by
 * Gson from the serialized names and passed between components as a Parcel. writeToParcel and
 * MiddlewareStatusCreator must agree on the order code, th, then en, each guarded by its marker.
 */
data class MiddlewareStatus(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("th")
    val th: MiddlewareStatusData? = null,

    @SerializedName("en")
    val en: MiddlewareStatusData? = null
): BaseModel() {
    // Each nullable value is preceded by a 0/1 presence marker.
    override fun writeToParcel(out: Parcel, i: Int) {
        // For code = 5 with th and en both null, the parcel receives 1, 5, 0, 0.
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }

        if (th == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested data has no marker of its own, so its fields follow the 1 directly and its
            // creator reads them back in place.
            th.writeToParcel(out, i)
        }

        if (en == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            en.writeToParcel(out, i)
        }
    }

    class MiddlewareStatusCreator : Parcelable.Creator<MiddlewareStatus> {
        /**
         * Arguments are evaluated left to right, so each marker read is followed by its value
         * read, mirroring the write order.
         */
        override fun createFromParcel(parcel: Parcel) = MiddlewareStatus(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else MiddlewareStatusData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MiddlewareStatusData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MiddlewareStatus?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiddlewareStatus> = MiddlewareStatusCreator()
    }
}
