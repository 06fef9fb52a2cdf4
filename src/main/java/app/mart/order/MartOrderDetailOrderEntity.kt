/*
 * Carries the order-level part of an order detail JSON payload: id, state, status, note, promo
 * code and date, all kept as raw strings. Gson fills the six nullable properties by their
 * @SerializedName keys, and absent keys stay null. equals and hashCode compare and combine all six
 * in declaration order.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

/**
 * date is a plain String, and nothing here parses or checks its format.
 */
class MartOrderDetailOrderEntity(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("promoCode") val promoCode: String? = null,
    @SerializedName("date") val date: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailOrderEntity) return false

        if (orderId != other.orderId) return false
        if (state != other.state) return false
        if (status != other.status) return false
        if (note != other.note) return false
        if (promoCode != other.promoCode) return false
        if (date != other.date) return false

        return true
    }

    /**
     * With six fields there are five multiply-by-31 steps; null contributes 0, so an entity whose
     * only value is orderId contributes orderId's hash × 31^5, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = (orderId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels printed here (orderState, orderStatus, orderNote, orderPromoCode, orderDate)
        // differ from the property names, so match log output on these labels.
        return "MartMyOrderDetailOrderEntity(" +
                "orderId=$orderId, " +
                "orderState=$state, " +
                "orderStatus=$status, " +
                "orderNote=$note, " +
                "orderPromoCode=$promoCode, " +
                "orderDate=$date" +
                ")"
    }
}
