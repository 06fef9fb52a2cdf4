package rating

import app.rating4.RatingMerchantLanding
import pg.Completable
import pg.p_2
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest

/**
 * Contract for submitting a merchant rating and loading the merchant landing data.
 */
interface RatingMerchantLandingSource {

	fun submitRating(request: RatingMerchantConfirmRequest): Completable

	fun getMerchantLanding(request: RatingMerchantLandingRequest): p_2<RatingMerchantLanding>
}
