/*
 * Holds the order section of the detail response as Gson reads it.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: for example "state" fills orderState, and "date" fills
 * orderDate as a raw string.
 */
data class MyOrderDetailOrderEntity(
		@SerializedName("orderId") val orderId: String? = null,
		@SerializedName("state") val orderState: String? = null,
		@SerializedName("status") val orderStatus: String? = null,
		@SerializedName("note") val orderNote: String? = null,
		@SerializedName("promoCode") val orderPromoCode: String? = null,
		@SerializedName("date") val orderDate: String? = null,
		@SerializedName("statusText") val statusText: String? = null

)
