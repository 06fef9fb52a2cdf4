package app.entity3

import com.google.gson.annotations.SerializedName

/**
 * One recently used delivery point as stored on the device (app.common.prefs.DeliveryPointStore);
 * the entity of app.order.DeliveryPointCache, with the same defaults.
 */
data class DeliveryPointCacheEntity(
    @SerializedName("latitude") var latitude: String? = "0.00",
    @SerializedName("longitude") var longitude: String? = "0.00",
    @SerializedName("deliveryPointName") var deliveryPointName: String? = "",
    @SerializedName("deliveryPointDesc") var deliveryPointDesc: String? = "",
    @SerializedName("timestamp") var timestamp: Long = 0L
)
