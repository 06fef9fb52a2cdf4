package app.address.model

import ee.c_2

/**
 * Serialized keys keep the response's snake_case names; properties use camelCase.
 */
data class GeoCodeAddressComponentEntity(
    @field:c_2("long_name")
    val longName: String? = null,

    @field:c_2("types")
    val types: List<String>? = null
)
