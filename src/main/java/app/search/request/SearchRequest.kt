package app.search.request

import ee.c_2

/**
 * One page of the super-app search: the keyword, the delivery coordinates, the ordering filter and
 * the services (BannerType names) to search in.
 */
data class SearchRequest(
    @c_2("searchKey") val searchKey: String,
    @c_2("latitude") val lat: String,
    @c_2("longitude") val long: String,
    @c_2("filterName") val filterName: String,
    @c_2("bannerType") val bannerType: List<String>,
    @c_2("limit") val limit: Int,
    @c_2("pageNumber") val pageNumber: Int
)
