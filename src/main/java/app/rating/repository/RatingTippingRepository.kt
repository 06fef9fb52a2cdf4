package app.rating.repository

import app.rating.FirebaseCustomTokenAuthentication
import app.rating.RatingTippingConfig
import app.rating.RiderRatingConfirm
import app.rating.TipReceipt
import app.rating.TippingConfirm
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import pg.b_2
import pg.p_2

/**
 * Rating and tipping operations. Each one returns a single deferred result. submitTipping alone
 * returns b_2 and no mapped model.
 */
interface RatingTippingRepository {

    fun getRatingState(): p_2<FirebaseCustomTokenAuthentication>

    fun getTipStatus(tipId: String): p_2<TipReceipt>

    fun confirmRiderRating(request: TippingFeedbackRequest): p_2<RiderRatingConfirm>

    fun submitTipping(request : TipPaymentCancelRequest): b_2

    fun getTippingReceipt(request: PostTippingConfirmRequest): p_2<TippingConfirm>

    fun getPelneRix(serviceType: String): p_2<RatingTippingConfig>
}
