/*
 * Wraps a basket id, a shop id and an optional promotion into one JSON request body.
 */
package promotion5

import com.google.gson.annotations.SerializedName

class BasketPromotionRequest(
    @SerializedName("basketId")
    private val basketId: String,
    @SerializedName("shopId")
    private val shopId: String,
    @SerializedName("promo")
    private val promo: BasketPromotionPromoRequest?,
) {
    /**
     * promo is compared with BasketPromotionPromoRequest.equals, so two requests match only if
     * every promotion field matches or both promos are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketPromotionRequest) return false

        if (basketId != other.basketId) return false
        if (shopId != other.shopId) return false
        if (promo != other.promo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = basketId.hashCode()
        result = 31 * result + shopId.hashCode()
        // A null promo adds 0, so the result becomes 31 * (31 * basketId.hashCode() +
        // shopId.hashCode()).
        result = 31 * result + (promo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasketPromotionRequest(basketId=$basketId, shopId=$shopId, promo=$promo)"
    }
}
