package app.search.model

import ee.c_2

/**
 * Coordinates are sent as strings, and the section name and guest flag may be null.
 */
data class FoodLandingSectionRequest(
    @c_2("deliveryLatitude")
    var deliveryLatitude: String,
    @c_2("deliveryLongitude")
    var deliveryLongitude: String,
    @c_2("sectionName")
    var sectionName: String?,
    @c_2("isGuestUser")
    var isGuestUser: Boolean?
)
