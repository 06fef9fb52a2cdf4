/*
 * Describes a basket's shop, service and BasketItemRequest items for the ordering call; as a data
 * class, equal field values make equal requests.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null basketId leaves the key out of the JSON.
 */
data class BasketOrderingRequest(
    @SerializedName("shopId") private val shopId: String,
    @SerializedName("shopName") private val shopName: String,
    @SerializedName("shopLat") private val shopLat: String,
    @SerializedName("shopLng") private val shopLng: String,
    @SerializedName("service") private val service: String,
    @SerializedName("basketId") private val basketId: String?,
    @SerializedName("items") private val items: List<BasketItemRequest>
)
