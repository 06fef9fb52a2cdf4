package app.address.model

import com.google.gson.annotations.SerializedName

/**
 * The GeoCodeEntity class is used to store the data related to the geo code
 */
data class GeoCodeEntity(
    @field:SerializedName("results")
    val results: List<GeoCodeDetailEntity>? = null
)
