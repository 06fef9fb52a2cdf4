/*
 * Gson-annotated request body naming a shop, a merchant and a service string. Equality and hashing
 * cover all three fields, so two requests built from the same values compare and hash alike.
 */
package app.order.request

import com.google.gson.annotations.SerializedName

class AddFavoriteShopRequest   constructor(@SerializedName("shopId") private val shopId: Long,
                         @SerializedName("merchantId") private val merchantId: Long,
                         @SerializedName("service") private val service: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavoriteShopRequest) return false
        if (shopId != other.shopId) return false
        if (merchantId != other.merchantId) return false
        if (service != other.service) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in equals order with multiplier 31. For example, shopId 1 and
        // merchantId 2 give 31 * 1 + 2 = 33 before service is mixed in.
        var result = shopId.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + service.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddFavoriteShopRequest(shopId=$shopId, merchantId=$merchantId, service=$service)"
    }
}
