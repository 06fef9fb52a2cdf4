/*
 * One rating feedback option with Thai and English text; every field has a zero or empty default.
 */
package app.rating4

data class RatingFeedbackInfo(
  val feedbackId: Int = 0,
  val feedbackTextTh: String = "",
  val feedbackTextEn: String = "",
  val feedbackCategoryId: Int = 0
)
