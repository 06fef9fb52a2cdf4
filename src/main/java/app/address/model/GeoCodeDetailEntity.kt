package app.address.model

import ee.c_2

/**
 * One geocoding result; the components list may be null as well as empty.
 */
data class GeoCodeDetailEntity(
    @field:c_2("address_components")
    val addressComponents: List<GeoCodeAddressComponentEntity>? = null,

    @field:c_2("formatted_address")
    val formattedAddress: String? = null
)
