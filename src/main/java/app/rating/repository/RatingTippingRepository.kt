package app.rating.repository

import app.rating.FirebaseCustomTokenAuthentication
import app.rating.RatingTippingConfig
import app.rating.RiderRatingConfirm
import app.rating.TipReceipt
import app.rating.TippingConfirm
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Rating and tipping operations. Each one returns a single deferred result. submitTipping alone
 * returns Completable and no mapped model.
 */
interface RatingTippingRepository {

    fun getRatingState(): Single<FirebaseCustomTokenAuthentication>

    fun getTipStatus(tipId: String): Single<TipReceipt>

    fun confirmRiderRating(request: TippingFeedbackRequest): Single<RiderRatingConfirm>

    fun submitTipping(request : TipPaymentCancelRequest): Completable

    fun getTippingReceipt(request: PostTippingConfirmRequest): Single<TippingConfirm>

    fun getRatingAndTipping(serviceType: String): Single<RatingTippingConfig>
}
