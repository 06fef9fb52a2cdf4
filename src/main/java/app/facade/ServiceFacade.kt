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
import pg.p_2

/**
 * Each method forwards to one TippingApi call with no mapping or error handling, so method names
 * do not reflect which endpoint is hit.
 */
class ServiceFacade @Inject constructor(private val service: TippingApi) {

    /**
     * Calls fetchCustomToken.
     */
    fun loadCategories(): p_2<DataHolder<FirebaseCustomTokenAuthenticationEntity>> {
        return service.fetchCustomToken()
    }

    /**
     * Calls fetchRatingConfig.
     */
    fun loadServices(): p_2<DataHolder<RatingConfigEntity>> = service.fetchRatingConfig()

    /**
     * Calls fetchTransaction with the tip id.
     */
    fun loadTip(tipId: String): p_2<DataHolder<TipReceiptEntity>> =
        service.fetchTransaction(tipId)

    /**
     * Unlike most calls here, the result is not wrapped in DataHolder.
     */
    fun loadServiceType(
        serviceType: String
    ): p_2<TippingConfigEntity> =
        service.fetchTippingConfig(serviceType)

    /**
     * Calls confirmRating.
     */
    fun loadPromotions(request: TippingFeedbackRequest): p_2<RiderRatingConfirmEntity> =
        service.confirmRating(request)

    /**
     * Calls cancelTipping.
     */
    fun loadProfile(request: TipPaymentCancelRequest): p_2<BaseEntity> =
        service.cancelTipping(request)


    /**
     * Calls confirmTipping.
     */
    fun loadCustomerInfo(request: PostTippingConfirmRequest): p_2<DataHolder<TippingConfirmResponse>> {
        return service.confirmTipping(request)
    }

}
