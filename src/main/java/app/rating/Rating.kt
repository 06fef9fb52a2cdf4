/*
 * Holds one rating's id, English and Thai texts and feedback list, all nullable.
 */
package app.rating

data class Rating(
    val ratingId: Int?,
    val ratingDescriptionEn: String?,
    val ratingDescriptionTh: String?,
    val feedbackHeaderEn: String?,
    val feedbackHeaderTh: String?,
    val feedbackList: List<FeedbackList>?
)
