package app.rating4

import app.entity3.BaseEntity
import json.JsonName

/**
 * Wire form of the landing response. RatingMerchantLandingMapper converts it to
 * RatingMerchantLanding.
 */
data class RatingMerchantLandingEntity(
  @field:JsonName("shop")
  val shop: RatingShopInfoEntity,
  @field:JsonName("feedbacks")
  val feedbacks: List<RatingFeedbackInfoEntity>
) : BaseEntity()
