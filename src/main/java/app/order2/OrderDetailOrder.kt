/*
 * Carries the order header from the JSON response: id, state, status, note, promo code and date.
 * Each is kept as raw text, or null when its key is absent.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class OrderDetailOrder(@SerializedName("orderId") val orderId:String? = null,
                            @SerializedName("state") val state:String? = null,
                            @SerializedName("status") val status:String? = null,
                            @SerializedName("note") val note:String? = null,
                            @SerializedName("promoCode") val promoCode:String? = null,
                            @SerializedName("date") val date:String? = null) {

    /**
     * Prints the properties under fixed, prefixed labels that do not follow property renames.
     */
    override fun toString(): String {
        return "MyOrderDetailOrderEntity(orderId=$orderId, orderState=$state, orderStatus=$status, " +
                "orderNote=$note, orderPromoCode=$promoCode, orderDate=$date)"
    }
}
