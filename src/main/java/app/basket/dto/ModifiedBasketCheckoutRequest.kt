/*
 * Carries the same shop, delivery point, service, basket id and coin toggle as
 * BasketCheckoutRequest, but its items are ModifiedOrderItemRequest, so each line can carry priced
 * modifier groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * The fields are private with no accessors; Gson serializes them by reflection under the listed
 * keys.
 */
class ModifiedBasketCheckoutRequest(
    @SerializedName("shopId") private val shopId: String,
    @SerializedName("shopName") private val shopName: String,
    @SerializedName("shopLat") private val shopLat: String,
    @SerializedName("shopLng") private val shopLng: String,
    @SerializedName("deliveryLatitude") private val deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private val deliveryLongitude: String,
    @SerializedName("service") private val service: String,
    @SerializedName("basketId") private val basketId: String,
    @SerializedName("items") private val items: List<ModifiedOrderItemRequest>,
    @SerializedName("isCoinToggleEnabled") private val isCoinToggleEnabled: Boolean,
)
