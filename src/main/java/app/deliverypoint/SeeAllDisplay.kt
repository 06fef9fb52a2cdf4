/*
 * Parcelable value holder for a section's see-all action: its URL, section name and tracking
 * label, with equality, hashing and text form all built from those three nullable strings.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class SeeAllDisplay(
        var actionUrl: String? = "",
        var sectionName: String? = "",
        var firebaseTrack: String? = ""
) : EmptyModule(), Parcelable {

    /**
     * Two instances are equal when all three fields match, nulls included; any object that is not
     * a SeeAllDisplay, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SeeAllDisplay) {
            return false
        }

        if (actionUrl != other.actionUrl) {
            return false
        }

        if (sectionName != other.sectionName) {
            return false
        }

        if (firebaseTrack  != other.firebaseTrack) {
            return false
        }

        return true
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, null counting as 0, so equal objects
     * hash alike; with all three fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (firebaseTrack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeeAllDisplay(" +
                "actionUrl=$actionUrl, " +
                "sectionName=$sectionName, " +
                "firebaseTrack=$firebaseTrack" +
                ")"
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in CREATOR, because the parcel holds the three strings
     * by position only.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(actionUrl)
        writeString(sectionName)
        writeString(firebaseTrack)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeeAllDisplay> = object :
                Parcelable.Creator<SeeAllDisplay> {
            override fun createFromParcel(source: Parcel): SeeAllDisplay = SeeAllDisplay(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<SeeAllDisplay?> = arrayOfNulls(size)
        }
    }
}
