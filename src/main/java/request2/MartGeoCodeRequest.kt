package request2

import ee.c_2

/**
 * Same fields and keys as GeoCodeRequest; edits to one do not carry to the other.
 */
data class MartGeoCodeRequest(
    @c_2("deliveryLatitude") val deliveryLatitude: String,
    @c_2("deliveryLongitude") val deliveryLongitude: String,
    @c_2("mapsLanguage") val mapsLanguage: String,
    @c_2("resultType") val resultType: String? = null,
    @c_2("locationType") val locationType: String? = null
)
