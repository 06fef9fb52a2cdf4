/*
 * Ties a promotion's details to a basket and a shop.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

class BasketPromoRequest {
    /**
     * These are lateinit fields with no accessors, so only reflection sets them; if one is unset,
     * Gson writes no key for it.
     */
    @SerializedName("basketId") private
    lateinit var basketId: String

    @SerializedName("shopId") private
    lateinit var shopId: String

    @SerializedName("promo") private
    lateinit var promo: PromotionDetails
}
