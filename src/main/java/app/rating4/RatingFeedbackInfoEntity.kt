package app.rating4

import app.entity3.BaseEntity
import json.JsonName

/**
 * Fields are declared non-null. The mapper copies each one unchanged into RatingFeedbackInfo.
 */
data class RatingFeedbackInfoEntity(
  @field:JsonName("feedbackId")
  val feedbackId: Int,
  @field:JsonName("feedbackTextTh")
  val feedbackTextTh: String,
  @field:JsonName("feedbackTextEn")
  val feedbackTextEn: String,
  @field:JsonName("feedbackCategoryId")
  val feedbackCategoryId: Int
) : BaseEntity()
