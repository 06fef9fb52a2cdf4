package app.request

import ee.c_2

/**
 * shopId may be null, while both coordinates are required strings.
 */
class ShopLocationRequest(
    @c_2("shopId") private var shopId: Long?,
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String
)
