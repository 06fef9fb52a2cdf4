package app.search.model

import ee.c_2

/**
 * Only the coordinates and page number are required, and the page size defaults to 10.
 */
data class SearchResultRequest(
    @c_2("searchKey")
    var searchKey: String? = null,
    @c_2("id")
    var id: Long? = null,
    @c_2("deliveryLatitude")
    var deliveryLatitude: String,
    @c_2("deliveryLongitude")
    var deliveryLongitude: String,
    @c_2("pageSize")
    var pageSize: Int? = 10,
    @c_2("pageNumber")
    var pageNumber: Int,
    @c_2("sectionName")
    var sectionName: String? = null
)
