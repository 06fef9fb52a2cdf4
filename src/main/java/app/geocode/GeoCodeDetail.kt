/*
 * Pairs a nullable list of address components with a formatted address.
 */
package app.geocode

data class GeoCodeDetail(
    var addressComponents: List<GeoCodeAddressComponent>? = null,
    var formattedAddress: String? = null
)
