package app.request

import ee.c_2

/**
 * Coordinates are nullable doubles, unlike the string coordinates elsewhere; limit defaults to 20
 * and offset to 0.
 */
class MerchantListRequest(
    @c_2("merchantListId") private var merchantListId: String,
    @c_2("lat") private var lat: Double?,
    @c_2("lng") private var lng: Double?,
    @c_2("limit") private var limit: Int = 20,
    @c_2("offset") private var offset: Int = 0
)
