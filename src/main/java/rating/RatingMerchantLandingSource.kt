/*
 * Declares the two rating operations: submitting a merchant rating, which completes without a
 * value, and loading the merchant landing model once.
 */
package rating

import app.rating4.RatingMerchantLanding
import io.reactivex.Completable
import io.reactivex.Single
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest

interface RatingMerchantLandingSource {

	fun submitRating(request: RatingMerchantConfirmRequest): Completable

	fun getMerchantLanding(request: RatingMerchantLandingRequest): Single<RatingMerchantLanding>
}
