/*
 * Holds the merchant landing response parsed by Gson, with its shop object and feedback list;
 * RatingMerchantLandingMapper turns it into RatingMerchantLanding.
 */
package app.rating4

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class RatingMerchantLandingEntity(
  @field:SerializedName("shop")
  val shop: RatingShopInfoEntity,
  @field:SerializedName("feedbacks")
  val feedbacks: List<RatingFeedbackInfoEntity>
) : BaseEntity()
