package promotion4

import app.promotion2.BasketPromotion
import app.promotion2.PromotionCode
import app.promotion2.PromotionCodeTransaction
import app.promotion2.PromotionCodeValidation
import pg.p_2
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest

/**
 * Promotion calls on the payment gateway. Each one returns the mapped domain type inside a p_2,
 * not the raw gateway response.
 */
interface PromotionRepository {

    fun validatePromotionCode(request: PromotionCodeValidationRequest): p_2<PromotionCodeValidation>

    fun applyBasketPromotion(request: BasketPromotionRequest): p_2<BasketPromotion>

    fun getPromotionCodes(request: PromotionCodeInquiryRequest): p_2<PromotionCodeTransaction>

    fun searchPromotionCode(request: PromotionCodeSearchRequest): p_2<PromotionCode>
}
