/*
 * Declares the Retrofit endpoints for promotion codes: three POST calls under the promotion-engine
 * v2 path to inquire, search and validate, and a PUT that sets the basket's promotion. Each call
 * emits one DataHolder-wrapped result or an error.
 */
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
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PromotionApi {
    @POST("promotion-engine/v2/promoengine/inquiry")
    fun inquirePromotion(@Body request: PromotionCodeInquiryRequest): Single<DataHolder<PromotionListEntity>>

    @POST("promotion-engine/v2/promoengine/search")
    fun searchPromotions(@Body request: PromotionCodeSearchRequest): Single<DataHolder<PromotionCodeEntity>>

    @POST("promotion-engine/v2/promoengine/validate")
    fun validatePromotion(@Body promotionRequest: PromotionCodeValidationRequest): Single<DataHolder<PromoCodeValidationEntity>>

    /**
     * Unlike the other three calls, this one goes to the basket service path and uses PUT.
     */
    @PUT("basket/v1/basket/promotion")
    fun updateBasketPromotion(@Body request: BasketPromotionRequest): Single<DataHolder<BasketPromotionEntity>>
}
