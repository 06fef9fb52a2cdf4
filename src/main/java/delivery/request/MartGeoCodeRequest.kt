package delivery.request

import com.google.gson.annotations.SerializedName

/**
 * In order to get address from mart
 * */
data class MartGeoCodeRequest(
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("mapsLanguage") private var mapsLanguage: String,
    @SerializedName("resultType") private var resultType: String? = null,
    @SerializedName("locationType") private var locationType: String? = null
)
