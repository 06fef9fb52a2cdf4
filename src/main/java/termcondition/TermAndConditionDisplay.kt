/*
 * Pairs a version string with a description and parcels them flat as three strings: the version,
 * then the description's en, then its th.
 */
package termcondition

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class TermAndConditionDisplay(var version: String = "", var description: TermAndConditionDescriptionDisplay = TermAndConditionDescriptionDisplay())
    : EmptyModule(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        // The description is written inline with no class marker, so createFromParcel must read it
        // from exactly this position, right after the version.
        description.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermAndConditionDisplay> {
        override fun createFromParcel(parcel: Parcel): TermAndConditionDisplay {
            return TermAndConditionDisplay(parcel.readString()!!,
                    TermAndConditionDescriptionDisplay.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TermAndConditionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
