package app.address.model

import ee.c_2

/**
 * The GeoCodeEntity class is used to store the data related to the geo code
 */
data class GeoCodeEntity(
    @field:c_2("results")
    val results: List<GeoCodeDetailEntity>? = null
)
