package app.basket.dto

import ee.c_2

/**
 * Shop and delivery coordinates are Strings, not numbers, so nothing here checks their format or
 * range.
 */
class BasketCheckoutRequest(
    @c_2("shopId") private val shopId: String,
    @c_2("shopName") private val shopName: String,
    @c_2("shopLat") private val shopLat: String,
    @c_2("shopLng") private val shopLng: String,
    @c_2("deliveryLatitude") private val deliveryLatitude: String,
    @c_2("deliveryLongitude") private val deliveryLongitude: String,
    @c_2("service") private val service: String,
    @c_2("basketId") private val basketId: String,
    @c_2("items") private val items: List<OrderItemRequest>,
    @c_2("isCoinToggleEnabled") private val isCoinToggleEnabled: Boolean
)
