/*
 * Parcelable display model wrapping an optional rating confirmation status. writeToParcel writes a
 * presence flag and then hands the parcel to the status, and CREATOR reads that flag back before
 * anything else, so both sides must keep the same order.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class RiderRatingConfirmDisplay(
        val ratingConfirmStatusDisplay: RiderRatingConfirmStatusDisplay?
): BaseModel() {
    // A leading 0 marks a missing status, 1 a status that follows
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (ratingConfirmStatusDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The status writes its own fields straight after the flag, which is where
            // createFromParcel expects to find them.
            ratingConfirmStatusDisplay.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RiderRatingConfirmDisplay> {
        override fun createFromParcel(parcel: Parcel): RiderRatingConfirmDisplay =
            RiderRatingConfirmDisplay(
                if (parcel.readInt() != 0)
                    RiderRatingConfirmStatusDisplay.CREATOR.createFromParcel(parcel)
                else null
            )

        override fun newArray(size: Int): Array<RiderRatingConfirmDisplay?> = arrayOfNulls(size)
    }
}
