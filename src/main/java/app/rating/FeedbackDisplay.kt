/*
 * Carries one feedback option (an id and two description strings) between Android components by
 * writing it into a Parcel and rebuilding it from one. writeToParcel and the Parcel constructor
 * must keep the same field order, and CREATOR is what the platform uses to call that constructor.
 * equals, hashCode and toString cover all three fields.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class FeedbackDisplay(
        val feedbackId: Long,
        val feedbackDescriptionEn: String,
        val feedbackDescriptionTh: String
) : BaseModel() {
    /**
     * Reads in the order writeToParcel wrote: a Long, then the two strings. A null string read
     * back fails at the !! with a NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString()!!
    )

    /**
     * Any change to this order, or any added field, must be matched in the Parcel constructor, or
     * later values are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(feedbackId)
        writeString(feedbackDescriptionEn)
        writeString(feedbackDescriptionTh)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackDisplay) return false

        if (feedbackId != other.feedbackId) return false
        if (feedbackDescriptionEn != other.feedbackDescriptionEn) return false
        if (feedbackDescriptionTh != other.feedbackDescriptionTh) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with feedbackId 5 the seed is 5, then each string's hash is added after
        // multiplying the running total by 31.
        var result = feedbackId.hashCode()
        result = 31 * result + feedbackDescriptionEn.hashCode()
        result = 31 * result + feedbackDescriptionTh.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackDisplay(feedbackID=$feedbackId, feedbackDescriptionEn=$feedbackDescriptionEn, feedbackDescriptionTh=$feedbackDescriptionTh)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackDisplay> = FeedbackDisplayCreator()
    }

    class FeedbackDisplayCreator : Parcelable.Creator<FeedbackDisplay> {
        override fun createFromParcel(source: Parcel): FeedbackDisplay {
            return FeedbackDisplay(source)
        }

        /**
         * Returns an array of nulls sized for the platform to fill with instances built by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<FeedbackDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
