/*
 * Holds two strings, en and th, and parcels them as two consecutive strings in that order.
 */
package termcondition

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class TermAndConditionDescriptionDisplay(var en: String = "", var th: String = "") : EmptyModule(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(en)
        parcel.writeString(th)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermAndConditionDescriptionDisplay> {
        override fun createFromParcel(parcel: Parcel): TermAndConditionDescriptionDisplay {
            // The !! assertions throw if either string read back is null.
            return TermAndConditionDescriptionDisplay(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TermAndConditionDescriptionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
