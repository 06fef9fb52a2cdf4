package promotion.api

import app.menu2.PromotionCodeEntity
import promotion.model.BasketPromotionEntity
import promotion.model.PromoCodeValidationEntity
import promotion.model.PromotionListEntity
import app.entity3.DataHolder
import io.reactivex.Single
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest
import si.a_2
import si.o_2

/**
 * The three promoengine calls are all v2. updateBasketPromotion targets the basket path under v1
 * instead.
 */
interface PromotionApi {
    @o_2("promotion-engine/v2/promoengine/inquiry")
    fun inquirePromotion(@a_2 request: PromotionCodeInquiryRequest): Single<DataHolder<PromotionListEntity>>

    @o_2("promotion-engine/v2/promoengine/search")
    fun searchPromotions(@a_2 request: PromotionCodeSearchRequest): Single<DataHolder<PromotionCodeEntity>>

    @o_2("promotion-engine/v2/promoengine/validate")
    fun validatePromotion(@a_2 promotionRequest: PromotionCodeValidationRequest): Single<DataHolder<PromoCodeValidationEntity>>

    @si.p_2("basket/v1/basket/promotion")
    fun updateBasketPromotion(@a_2 request: BasketPromotionRequest): Single<DataHolder<BasketPromotionEntity>>
}
