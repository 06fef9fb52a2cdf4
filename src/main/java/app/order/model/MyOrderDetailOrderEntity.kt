package app.order.model

import ee.c_2

/**
 * Property names add an order prefix the annotation strings lack; date stays unparsed text.
 */
data class MyOrderDetailOrderEntity(
		@c_2("orderId") val orderId: String? = null,
		@c_2("state") val orderState: String? = null,
		@c_2("status") val orderStatus: String? = null,
		@c_2("note") val orderNote: String? = null,
		@c_2("promoCode") val orderPromoCode: String? = null,
		@c_2("date") val orderDate: String? = null,
		@c_2("statusText") val statusText: String? = null

)
