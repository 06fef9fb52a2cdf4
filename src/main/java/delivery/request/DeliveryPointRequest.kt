package delivery.request

import com.google.gson.annotations.SerializedName

/**
 * Point in map
 * */
data class DeliveryPointRequest(
    @SerializedName("latitude") var latitude: String,
    @SerializedName("longitude") var longitude: String
)
