/*
 * Carries a terms document's path, version and effective date for display, compares instances by
 * all three and moves across a Parcel through CREATOR. The private setters fix the values once the
 * object is built.
 */
package terms

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

class TermAndConditionDisplay(
    path: String? = "",
    version: Int? = 0,
    effectiveDate: String? = ""
) : BaseModel() {

    var path: String? = path
        private set

    /**
     * It has no accessor, so it is used only by equals, hashCode, toString and the parcel code.
     */
    private var version: Int? = version

    var effectiveDate: String? = effectiveDate
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermAndConditionDisplay) return false

        if (path != other.path) return false
        if (version != other.version) return false
        if (effectiveDate != other.effectiveDate) return false

        return true
    }

    /**
     * Each null field counts as 0; with path and date null and version 2 the result is 31 * (31 *
     * 0 + 2) + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (effectiveDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ETDATermAndConditionDisplay(path=$path, version=$version, effectiveDate=$effectiveDate)"
    }

    /**
     * Field order must match createFromParcel: path, flag, optional version, then date.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // A presence flag precedes the nullable version
        val version = version
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version)
        }
        out.writeString(effectiveDate)
    }

    class TermAndConditionDisplayCreator : Parcelable.Creator<TermAndConditionDisplay> {
        /**
         * Arguments are evaluated left to right, so the flag is read before the version and both
         * are read before the date.
         */
        override fun createFromParcel(parcel: Parcel) = TermAndConditionDisplay(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TermAndConditionDisplay>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermAndConditionDisplay> = TermAndConditionDisplayCreator()
    }
}
