/*
 * Implements PromotionRepository by calling one PaymentGateway method per operation, taking the
 * data field of the response and passing it through an injected mapper. Any error from the gateway
 * Single passes through both map steps unchanged and reaches the subscriber.
 */
package promotion4

import app.promotion.mapper.EntityWrapperMapper
import app.promotion.mapper.PromotionCodeMapper
import app.promotion.mapper.PromotionListMapper
import app.promotion.mapper.SimpleEntityMapper
import app.promotion2.BasketPromotion
import app.promotion2.PromotionCode
import app.promotion2.PromotionCodeTransaction
import app.promotion2.PromotionCodeValidation
import javax.inject.Inject
import payment.gateway.PaymentGateway
import io.reactivex.Single
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest

class PromotionRepositoryImpl @Inject constructor(
        private val api: PaymentGateway,
        private val promotionCodeMapper: PromotionListMapper,
        private val promotionCodeValidationMapper: EntityWrapperMapper,
        private val promotionCodeSearchMapper: PromotionCodeMapper,
        private val basketPromotionMapper: SimpleEntityMapper
) : PromotionRepository {
    /**
     * The gateway methods have different names from the repository methods: validation calls
     * paymentQuote, basket promotion calls offers, code inquiry calls basket and search calls
     * vouchers. If data is null, the RxJava 2 map fails the Single with a NullPointerException
     * before the mapper runs.
     */
    override fun validatePromotionCode(request: PromotionCodeValidationRequest): Single<PromotionCodeValidation> {
        return api.paymentQuote(request)
                .map { it.data }
                .map(promotionCodeValidationMapper::mapEntity)
    }

    override fun applyBasketPromotion(request: BasketPromotionRequest): Single<BasketPromotion> {
        return api.offers(request)
                .map { it.data }
                .map(basketPromotionMapper::mapEntity)
    }

    /**
     * This is the only operation that maps through PromotionListMapper's mapPromotionList instead
     * of a mapEntity call.
     */
    override fun getPromotionCodes(request: PromotionCodeInquiryRequest): Single<PromotionCodeTransaction> {
        return api.basket(request)
                .map { it.data }
                .map(promotionCodeMapper::mapPromotionList)
    }

    override fun searchPromotionCode(request: PromotionCodeSearchRequest): Single<PromotionCode> {
        return api.vouchers(request)
                .map { it.data }
                .map(promotionCodeSearchMapper::mapPromotionCode)
    }
}
