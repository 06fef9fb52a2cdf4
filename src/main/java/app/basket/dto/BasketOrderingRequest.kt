package app.basket.dto

import ee.c_2

/**
 * A data class, so equals, hashCode and toString cover all seven fields, including the nullable
 * basketId.
 */
data class BasketOrderingRequest(
    @c_2("shopId") private val shopId: String,
    @c_2("shopName") private val shopName: String,
    @c_2("shopLat") private val shopLat: String,
    @c_2("shopLng") private val shopLng: String,
    @c_2("service") private val service: String,
    @c_2("basketId") private val basketId: String?,
    @c_2("items") private val items: List<BasketItemRequest>
)
