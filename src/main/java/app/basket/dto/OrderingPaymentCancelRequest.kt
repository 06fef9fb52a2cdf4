/*
 * Cancels an ordering payment by order id; the body is a single orderId string.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class OrderingPaymentCancelRequest(
    @SerializedName("orderId") private val orderId: String
)
