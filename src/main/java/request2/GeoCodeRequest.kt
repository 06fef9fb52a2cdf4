package request2

import ee.c_2

/**
 * Coordinates travel as strings; resultType and locationType default to null when omitted.
 */
data class GeoCodeRequest(
    @c_2("deliveryLatitude") val deliveryLatitude: String,
    @c_2("deliveryLongitude") val deliveryLongitude: String,
    @c_2("mapsLanguage") val mapsLanguage: String,
    @c_2("resultType") val resultType: String? = null,
    @c_2("locationType") val locationType: String? = null
)
