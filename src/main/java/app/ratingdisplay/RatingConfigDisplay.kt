/*
 * Wraps an optional CommonConfigsDisplay for parceling, prefixing a presence int so that a null
 * value survives the round trip.
 */
package app.ratingdisplay

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class RatingConfigDisplay(
    val commonConfigs: CommonConfigsDisplay?
) : BaseModel() {

    class RatingConfigDisplayCreator : Parcelable.Creator<RatingConfigDisplay> {
        override fun createFromParcel(parcel: Parcel): RatingConfigDisplay {
            // A flag of 0 gives null; otherwise CommonConfigsDisplay.CREATOR reads the nested
            // fields from the same parcel position.
            return RatingConfigDisplay(
                if (parcel.readInt() == 0) null else CommonConfigsDisplay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RatingConfigDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RatingConfigDisplay> = RatingConfigDisplayCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commonConfigs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written straight into this parcel after the flag, in the
            // layout the creator expects.
            commonConfigs.writeToParcel(parcel, flags)
        }
    }
}
