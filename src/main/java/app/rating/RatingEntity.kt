/*
 * Gson model for one rating entry in the configuration payload. Each property is bound to the JSON
 * key of the same name and stays null when that key is missing. It holds the same fields that
 * RatingDisplay presents, with feedback entries kept as FeedbackListEntity objects. Equality,
 * hashing and toString cover all six fields.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class RatingEntity : BaseEntity() {


    @SerializedName("ratingId")
    var ratingId: Int? = null

    @SerializedName("ratingDescriptionEn")
    var ratingDescriptionEn: String? = null

    @SerializedName("ratingDescriptionTh")
    var ratingDescriptionTh: String? = null

    @SerializedName("feedbackHeaderEn")
    var feedbackHeaderEn: String? = null

    @SerializedName("feedbackHeaderTh")
    var feedbackHeaderTh: String? = null

    @SerializedName("feedbackList")
    var feedbackList: List<FeedbackListEntity>? = null


    /**
     * feedbackList is compared element by element through List.equals, so the result depends on
     * FeedbackListEntity.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? RatingEntity ?: return false
        if (ratingId != other.ratingId) return false
        if (ratingDescriptionEn != other.ratingDescriptionEn) return false
        if (ratingDescriptionTh != other.ratingDescriptionTh) return false
        if (feedbackHeaderEn != other.feedbackHeaderEn) return false
        if (feedbackHeaderTh != other.feedbackHeaderTh) return false
        if (feedbackList != other.feedbackList) return false
        return true
    }

    /**
     * Every property is a mutable var. Changing one after the entity is placed in a hash-based
     * collection changes this value, and the entry can then no longer be found.
     */
    override fun hashCode(): Int {
        var result = ratingId?.hashCode() ?: 0
        result = 31 * result + (ratingDescriptionEn?.hashCode() ?: 0)
        result = 31 * result + (ratingDescriptionTh?.hashCode() ?: 0)
        result = 31 * result + (feedbackHeaderEn?.hashCode() ?: 0)
        result = 31 * result + (feedbackHeaderTh?.hashCode() ?: 0)
        result = 31 * result + (feedbackList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingEntity(ratingID=$ratingId," +
            " ratingDescriptionEn=$ratingDescriptionEn," +
            " ratingDescriptionTh=$ratingDescriptionTh," +
            " feedbackHeaderEn=$feedbackHeaderEn," +
            " feedbackHeaderTh=$feedbackHeaderTh," +
            " feedbackList=$feedbackList)"
    }
}
