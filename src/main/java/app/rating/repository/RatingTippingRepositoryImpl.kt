/*
 * Implements RatingTippingRepository over ServiceFacade, converting each facade response into a
 * domain model with one of four injected mappers. Most methods make one facade call followed by a
 * map. submitTipping keeps only completion, getTippingReceipt wraps its call in ignored error
 * codes, and getRatingAndTipping combines two calls.
 */
package app.rating.repository

import app.facade.ServiceFacade
import app.rating.FirebaseCustomTokenAuthentication
import app.rating.RatingTippingConfig
import app.rating.RiderRatingConfirm
import app.rating.RiderRatingConfirmMapper
import app.rating.TipReceipt
import app.rating.TippingConfirm
import app.rating.TippingConfirmEntityMapper
import app.rating.TippingConfirmMapper
import app.rating.TippingConfirmRequestMapper
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import chat.ErrorCallAdapterFactory
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class RatingTippingRepositoryImpl @Inject constructor(
    private val api: ServiceFacade,
    private val ratingTippingMapper: TippingConfirmMapper,
    private val riderRatingConfirmEntityMapper: RiderRatingConfirmMapper,
    private val tippingConfirmMapper: TippingConfirmRequestMapper,
    private val tipReceiptEntityMapper: TippingConfirmEntityMapper,
) : RatingTippingRepository {

    /**
     * Maps the response's data field, whereas getTipStatus and confirmRiderRating hand the whole
     * response to their mappers.
     */
    override fun getRatingState(): Single<FirebaseCustomTokenAuthentication> =
        api.loadCategories()
            .map {
                tippingConfirmMapper.toModel(it.data)
            }

    override fun getTipStatus(tipId: String): Single<TipReceipt> =
        api.loadTip(tipId).map { tipReceiptEntityMapper.map(it) }

    override fun confirmRiderRating(request: TippingFeedbackRequest): Single<RiderRatingConfirm> =
        api.loadPromotions(request)
            .map { riderRatingConfirmEntityMapper.map(it) }

    /**
     * Completes when the facade Single succeeds, dropping its value; an error from the Single is
     * passed on.
     */
    override fun submitTipping(request: TipPaymentCancelRequest): Completable =
        Completable.fromSingle(api.loadProfile(request))

    override fun getTippingReceipt(request: PostTippingConfirmRequest): Single<TippingConfirm> {
        // These codes are registered as soon as this method runs, before any subscription;
        // doFinally clears them only after the returned Single succeeds, fails or is disposed.
        ErrorCallAdapterFactory.addIgnoredErrorCode("1899")
        ErrorCallAdapterFactory.addIgnoredErrorCode("1999")
        return api.loadCustomerInfo(request)
            .map { it }
            .map { tippingConfirmMapper.map(it) }
            .doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    override fun getRatingAndTipping(serviceType: String): Single<RatingTippingConfig> {
        val ratingObservable = api.loadServices().map { it.data }

        val tippingObservable = api.loadServiceType(serviceType).map { it.data }

        // Emits one mapped config once both calls succeed; if either call fails, the zipped Single
        // fails.
        return Single.zip(
            ratingObservable,
            tippingObservable
        ) { rating, tipping ->
            ratingTippingMapper.map(rating, tipping)
        }
    }

    companion object
}
