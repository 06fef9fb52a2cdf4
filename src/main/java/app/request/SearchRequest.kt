package app.request

import ee.c_2

/**
 * pageSize and filter may be null; searchKey and both coordinates are required.
 */
class SearchRequest(
    @c_2("searchKey") private var searchKey: String,
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String,
    @c_2("pageSize") private var pageSize: Int?,
    @c_2("pageNumber") private var pageNumber: Int,
    @c_2("filter") private var filter: String?
)
