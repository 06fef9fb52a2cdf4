/*
 * Delivery coordinates and the maps language, all held as strings, which Gson serialises under
 * JSON keys identical to the property names.
 */
package request2

import com.google.gson.annotations.SerializedName

/**
 * The two optional filters default to null, and Gson leaves null fields out unless serializeNulls
 * is set.
 */
data class GeoCodeRequest(
    @SerializedName("deliveryLatitude") val deliveryLatitude: String,
    @SerializedName("deliveryLongitude") val deliveryLongitude: String,
    @SerializedName("mapsLanguage") val mapsLanguage: String,
    @SerializedName("resultType") val resultType: String? = null,
    @SerializedName("locationType") val locationType: String? = null
)
