package app.request

import ee.c_2

/**
 * shopId is a String here, unlike the Long ids in other requests, so callers convert it.
 */
class ShopSearchRequest(
    @c_2("searchKey") private var searchKey: String,
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String,
    @c_2("pageSize") private var pageSize: Int,
    @c_2("pageNumber") private var pageNumber: Int,
    @c_2("shopId") private var shopId: String
)
