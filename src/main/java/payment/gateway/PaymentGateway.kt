/*
 * Thin delegate over PromotionApi in which each method hands its request unchanged to one API call
 * and returns that Single of DataHolder. The method names differ from their targets. basket calls
 * inquirePromotion, offers calls updateBasketPromotion, vouchers calls searchPromotions, and
 * paymentQuote calls validatePromotion. Go by the target call when tracing behaviour.
 */
package payment.gateway

import app.entity3.DataHolder
import app.menu2.PromotionCodeEntity
import promotion.api.PromotionApi
import promotion.model.BasketPromotionEntity
import promotion.model.PromoCodeValidationEntity
import promotion.model.PromotionListEntity
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest
import javax.inject.Inject
import io.reactivex.Single

class PaymentGateway @Inject constructor(private val service: PromotionApi) {
    fun basket(request: PromotionCodeInquiryRequest): Single<DataHolder<PromotionListEntity>> {
        return this.service.inquirePromotion(request)
    }

    fun offers(request: BasketPromotionRequest): Single<DataHolder<BasketPromotionEntity>> {
        return service.updateBasketPromotion(request)
    }

    fun vouchers(request: PromotionCodeSearchRequest): Single<DataHolder<PromotionCodeEntity>> {
        return service.searchPromotions(request)
    }

    fun paymentQuote(request: PromotionCodeValidationRequest): Single<DataHolder<PromoCodeValidationEntity>> {
        return service.validatePromotion(request)
    }
}
