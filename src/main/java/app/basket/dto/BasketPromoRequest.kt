package app.basket.dto

import ee.c_2

/**
 * These are lateinit, so reading one before it is set throws UninitializedPropertyAccessException.
 */
class BasketPromoRequest {
    @c_2("basketId") private
    lateinit var basketId: String

    @c_2("shopId") private
    lateinit var shopId: String

    @c_2("promo") private
    lateinit var promo: PromotionDetails
}
