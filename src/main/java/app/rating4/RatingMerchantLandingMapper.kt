/*
 * Converts the parsed merchant landing entity into the domain model by copying the shop and each
 * feedback field by field. The mapper holds no state, so one injected instance can be reused.
 */
package app.rating4

import javax.inject.Inject

class RatingMerchantLandingMapper @Inject constructor() {
  fun map(input: RatingMerchantLandingEntity): RatingMerchantLanding =
    RatingMerchantLanding(
      shop = shop(input.shop),
      feedbacks = feedbacks(input.feedbacks)
    )

  /**
   * Copies only the name and photo URL; the non-null entity URL goes into a nullable domain field.
   */
  private fun shop(input: RatingShopInfoEntity): RatingShopInfo =
    with(input) {
      RatingShopInfo(
        shopName = shopName,
        shopPhotoUrl = shopPhotoUrl
      )
    }

  /**
   * Keeps list order and size, so an empty list maps to an empty list.
   */
  private fun feedbacks(input: List<RatingFeedbackInfoEntity>): List<RatingFeedbackInfo> =
    input.map { fe ->
      RatingFeedbackInfo(
        feedbackId = fe.feedbackId,
        feedbackTextTh = fe.feedbackTextTh,
        feedbackTextEn = fe.feedbackTextEn,
        feedbackCategoryId = fe.feedbackCategoryId
      )
    }
}
