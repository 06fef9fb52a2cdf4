package app.request

import ee.c_2

/**
 * pageSize may be null, but pageNumber and itemId are required.
 */
class ItemPageRequest(
    @c_2("id") private var itemId: Long,
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String,
    @c_2("pageSize") private var pageSize: Int?,
    @c_2("pageNumber") private var pageNumber: Int
)
