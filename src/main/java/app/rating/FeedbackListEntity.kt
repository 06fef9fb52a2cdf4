/*
 * Maps one feedback entry from JSON through Gson, with keys matching the property names.
 * feedbackId falls back to 0 when its key is missing. The two descriptions are lateinit, so
 * equals, hashCode and toString all read them and throw if Gson left them unset.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class FeedbackListEntity : BaseEntity() {

    /**
     * Stays 0 when the JSON has no feedbackId key, so a real id of 0 and a missing one look the
     * same.
     */
    @SerializedName("feedbackId")
    var feedbackId: Long = 0
        private set

    /**
     * If the key is missing or null in the JSON, the backing field stays null and any read throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("feedbackDescriptionEn")
    lateinit var feedbackDescriptionEn: String
        private set

    @SerializedName("feedbackDescriptionTh")
    lateinit var feedbackDescriptionTh: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackListEntity) return false

        if (feedbackId != other.feedbackId) return false
        if (feedbackDescriptionEn != other.feedbackDescriptionEn) return false
        if (feedbackDescriptionTh != other.feedbackDescriptionTh) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feedbackId.hashCode()
        result = 31 * result + feedbackDescriptionEn.hashCode()
        result = 31 * result + feedbackDescriptionTh.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackListEntity(feedbackID=$feedbackId, feedbackDescriptionEn=$feedbackDescriptionEn, feedbackDescriptionTh=$feedbackDescriptionTh)"
    }


}
