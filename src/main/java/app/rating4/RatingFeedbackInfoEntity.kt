/*
 * Holds one feedback option parsed by Gson from the JSON keys in its annotations.
 * RatingMerchantLandingMapper copies each of its fields unchanged into RatingFeedbackInfo.
 */
package app.rating4

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class RatingFeedbackInfoEntity(
  @field:SerializedName("feedbackId")
  val feedbackId: Int,
  @field:SerializedName("feedbackTextTh")
  val feedbackTextTh: String,
  @field:SerializedName("feedbackTextEn")
  val feedbackTextEn: String,
  @field:SerializedName("feedbackCategoryId")
  val feedbackCategoryId: Int
) : BaseEntity()
