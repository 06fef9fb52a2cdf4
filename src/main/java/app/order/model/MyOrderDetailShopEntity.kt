package app.order.model

import ee.c_2

/**
 * lat and lng are strings, so callers must parse them before numeric use.
 */
data class MyOrderDetailShopEntity(
		@c_2("shopId") val shopId: String? = null,
		@c_2("name") val shopName: String? = null,
		@c_2("address") val address: String? = null,
		@c_2("lat") val lat: String? = null,
		@c_2("lng") val lng: String? = null,
		@c_2("phone") val phone: String? = null
)
