package app.request

import ee.c_2

/**
 * Coordinates are strings, so the caller fixes their format; guestUser may be null.
 */
class GuestSectionRequest(
    @c_2("isGuestUser") private var guestUser: Boolean?,
    @c_2("sectionName") private var sectionName: String,
    @c_2("deliveryLatitude") private var deliveryLatitude: String,
    @c_2("deliveryLongitude") private var deliveryLongitude: String
)
