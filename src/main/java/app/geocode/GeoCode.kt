/*
 * Holds a nullable list of geocoding results, each a GeoCodeDetail.
 */
package app.geocode

data class GeoCode(
    var results: List<GeoCodeDetail>? = null
)
