/*
 * Holds a feedback id and two description strings, each of which may be null.
 */
package app.rating

data class FeedbackList(
        val feedbackId: Long?,
        val feedbackDescriptionEn: String?,
        val feedbackDescriptionTh: String?
)
