/*
 * Domain result for the merchant rating landing: shop details plus the feedback options.
 */
package app.rating4

data class RatingMerchantLanding(
  val shop: RatingShopInfo,
  val feedbacks: List<RatingFeedbackInfo>
)
