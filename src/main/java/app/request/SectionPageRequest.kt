package app.request

import ee.c_2

/**
 * Unlike the other page requests, the coordinates come first and sectionName comes last.
 */
class SectionPageRequest(
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String,
    @c_2("pageSize") private var pageSize: Int,
    @c_2("pageNumber") private var pageNumber: Int,
    @c_2("sectionName") private var sectionName: String
)
