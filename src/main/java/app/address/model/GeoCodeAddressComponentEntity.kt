/*
 * Holds one geocode address component: its long name and type tags.
 */
package app.address.model

import com.google.gson.annotations.SerializedName

data class GeoCodeAddressComponentEntity(
    @field:SerializedName("long_name")
    val longName: String? = null,

    @field:SerializedName("types")
    val types: List<String>? = null
)
