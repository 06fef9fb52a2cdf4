/*
 * Has the same fields and JSON keys as GeoCodeRequest, but as a separate type for Gson to
 * serialise.
 */
package request2

import com.google.gson.annotations.SerializedName

/**
 * Only the three location fields are required, while result type and location type may be omitted.
 */
data class MartGeoCodeRequest(
    @SerializedName("deliveryLatitude") val deliveryLatitude: String,
    @SerializedName("deliveryLongitude") val deliveryLongitude: String,
    @SerializedName("mapsLanguage") val mapsLanguage: String,
    @SerializedName("resultType") val resultType: String? = null,
    @SerializedName("locationType") val locationType: String? = null
)
