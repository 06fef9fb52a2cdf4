/*
 * One geocode result: address components plus formatted address, each null when absent from the
 * JSON.
 */
package app.address.model

import com.google.gson.annotations.SerializedName

data class GeoCodeDetailEntity(
    @field:SerializedName("address_components")
    val addressComponents: List<GeoCodeAddressComponentEntity>? = null,

    @field:SerializedName("formatted_address")
    val formattedAddress: String? = null
)
