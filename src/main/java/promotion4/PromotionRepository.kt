package promotion4

import app.promotion2.BasketPromotion
import app.promotion2.PromotionCode
import app.promotion2.PromotionCodeTransaction
import app.promotion2.PromotionCodeValidation
import io.reactivex.Single
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest

/**
 * Promotion calls on the payment gateway. Each one returns the mapped domain type inside a Single,
 * not the raw gateway response.
 */
interface PromotionRepository {

    fun validatePromotionCode(request: PromotionCodeValidationRequest): Single<PromotionCodeValidation>

    fun applyBasketPromotion(request: BasketPromotionRequest): Single<BasketPromotion>

    fun getPromotionCodes(request: PromotionCodeInquiryRequest): Single<PromotionCodeTransaction>

    fun searchPromotionCode(request: PromotionCodeSearchRequest): Single<PromotionCode>
}
