/*
 * Holds a delivery coordinate as strings, plus the maps language, for sending as JSON under its
 * @SerializedName keys.
 */
package delivery.request

import com.google.gson.annotations.SerializedName

/**
 * resultType and locationType are optional and default to null.
 */
data class GeoCodeRequest(
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("mapsLanguage") private var mapsLanguage: String,
    @SerializedName("resultType") private var resultType: String? = null,
    @SerializedName("locationType") private var locationType: String? = null
)
