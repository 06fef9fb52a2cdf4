/*
 * Shop-scoped basket request that lists items with modifiers. basketId is nullable, so the request
 * can be built without an existing basket id.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class BasketOrderingModifierRequest(
        @SerializedName("shopId") val shopId: String,
        @SerializedName("shopName") val shopName: String,
        @SerializedName("shopLat") val shopLat: String,
        @SerializedName("shopLng") val shopLng: String,
        @SerializedName("service") val service: String,
        @SerializedName("basketId") val basketId: String?,
        @SerializedName("items") val items: List<BasketItemModifierRequest>
)
