/*
 * Holds a terms document's path, version and effective date as non-null Gson-bound fields with
 * defaults, and writes them to a Parcel so that CREATOR can rebuild them in the same order.
 */
package terms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermAndConditionEntity(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("effectiveDate")
    var effectiveDate: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ETDATermAndConditionEntity(path=$path, version=$version, effectiveDate=$effectiveDate)"
    }

    /**
     * The version is written as is with no presence flag, because its type is not nullable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeInt(version)
        out.writeString(effectiveDate)
    }

    class TermAndConditionEntityCreator : Parcelable.Creator<TermAndConditionEntity> {
        /**
         * The !! holds for parcels written by writeToParcel, which always writes a non-null path
         * and date; a null string in either place would throw.
         */
        override fun createFromParcel(parcel: Parcel) = TermAndConditionEntity(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TermAndConditionEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermAndConditionEntity> =
            TermAndConditionEntityCreator()
    }
}
