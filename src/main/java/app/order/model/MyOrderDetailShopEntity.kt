/*
 * Holds the shop section of the order detail response.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" fills shopName, and lat and lng stay strings, so any numeric use must parse
 * them first.
 */
data class MyOrderDetailShopEntity(
		@SerializedName("shopId") val shopId: String? = null,
		@SerializedName("name") val shopName: String? = null,
		@SerializedName("address") val address: String? = null,
		@SerializedName("lat") val lat: String? = null,
		@SerializedName("lng") val lng: String? = null,
		@SerializedName("phone") val phone: String? = null
)
