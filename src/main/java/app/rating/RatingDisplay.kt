/*
 * Parcelable view model for one rating option, holding its texts in two languages and an optional
 * list of FeedbackDisplay entries. writeToParcel and RatingDisplayCreator must agree field for
 * field. The nullable ratingID and feedbackList are each preceded by a 0/1 presence int, and the
 * list also writes its size before the entries. The four strings rely on the Parcel's own null
 * handling. The platform looks up the static CREATOR field to rebuild instances.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class RatingDisplay(
    private val ratingID: Int?,
    val ratingDescriptionEn: String?,
    val ratingDescriptionTh: String?,
    val feedbackHeaderEn: String?,
    val feedbackHeaderTh: String?,
    val feedbackList: List<FeedbackDisplay>?
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? RatingDisplay ?: return false
        if (ratingID != other.ratingID) return false
        if (ratingDescriptionEn != other.ratingDescriptionEn) return false
        if (ratingDescriptionTh != other.ratingDescriptionTh) return false
        if (feedbackHeaderEn != other.feedbackHeaderEn) return false
        if (feedbackHeaderTh != other.feedbackHeaderTh) return false
        if (feedbackList != other.feedbackList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ratingID?.hashCode() ?: 0
        result = 31 * result + (ratingDescriptionEn?.hashCode() ?: 0)
        result = 31 * result + (ratingDescriptionTh?.hashCode() ?: 0)
        result = 31 * result + (feedbackHeaderEn?.hashCode() ?: 0)
        result = 31 * result + (feedbackHeaderTh?.hashCode() ?: 0)
        result = 31 * result + (feedbackList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingDisplay(ratingID=$ratingID," +
            " ratingDescriptionEn=$ratingDescriptionEn," +
            " ratingDescriptionTh=$ratingDescriptionTh," +
            " feedbackHeaderEn=$feedbackHeaderEn," +
            " feedbackHeaderTh=$feedbackHeaderTh, " +
            "feedbackList=$feedbackList)"
    }


    /**
     * Example: ratingID 5 with two feedback entries writes ints 1 and 5, then four strings, then
     * ints 1 and 2, then both entries back to back. A null list writes only 0, and an empty list
     * writes 1 and 0, so null and empty stay distinct after reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (ratingID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ratingID)
        }
        out.writeString(ratingDescriptionEn)
        out.writeString(ratingDescriptionTh)
        out.writeString(feedbackHeaderEn)
        out.writeString(feedbackHeaderTh)
        if (feedbackList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(feedbackList.size)
            // Entries carry no marker of their own. FeedbackDisplay.CREATOR must read exactly what
            // FeedbackDisplay.writeToParcel writes, or every later read shifts.
            feedbackList.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDisplay> = RatingDisplayCreator()
    }

    class RatingDisplayCreator : Parcelable.Creator<RatingDisplay> {
        /**
         * Constructor arguments are evaluated left to right, so the reads consume the parcel in
         * the order writeToParcel wrote it. The first readInt in each if is the presence flag.
         */
        override fun createFromParcel(parcel: Parcel): RatingDisplay = RatingDisplay(
            if (parcel.readInt() == 0) null
            else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<FeedbackDisplay>(size).apply {
                    repeat(size) {
                        this.add(FeedbackDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<RatingDisplay?> = arrayOfNulls(size)
    }
}
