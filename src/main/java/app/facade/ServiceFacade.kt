/*
 * Forwards each call directly to the injected TippingApi and returns its Single unchanged, with no
 * caching, mapping or scheduling added. loadCategories fetches a custom token, and loadServices
 * fetches the rating config. loadTip fetches a transaction by id, and loadServiceType fetches the
 * tipping config for a service type. loadPromotions confirms a rating, loadProfile cancels a
 * tipping payment, and loadCustomerInfo confirms a tipping.
 */
package app.facade

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.rating.FirebaseCustomTokenAuthenticationEntity
import app.rating.RatingConfigEntity
import app.rating.RiderRatingConfirmEntity
import app.rating.TipReceiptEntity
import app.rating.TippingConfigEntity
import app.rating.TippingConfirmResponse
import app.tipping.api.TippingApi
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import javax.inject.Inject
import io.reactivex.Single

class ServiceFacade @Inject constructor(private val service: TippingApi) {

    fun loadCategories(): Single<DataHolder<FirebaseCustomTokenAuthenticationEntity>> {
        return service.fetchCustomToken()
    }

    fun loadServices(): Single<DataHolder<RatingConfigEntity>> = service.fetchRatingConfig()

    fun loadTip(tipId: String): Single<DataHolder<TipReceiptEntity>> =
        service.fetchTransaction(tipId)

    fun loadServiceType(
        serviceType: String
    ): Single<TippingConfigEntity> =
        service.fetchTippingConfig(serviceType)

    fun loadPromotions(request: TippingFeedbackRequest): Single<RiderRatingConfirmEntity> =
        service.confirmRating(request)

    fun loadProfile(request: TipPaymentCancelRequest): Single<BaseEntity> =
        service.cancelTipping(request)


    fun loadCustomerInfo(request: PostTippingConfirmRequest): Single<DataHolder<TippingConfirmResponse>> {
        return service.confirmTipping(request)
    }

}
