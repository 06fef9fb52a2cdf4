/*
 * Gson model of a delivery point with a name and description. lat and lng are private and kept as
 * strings rather than numbers.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class MyOrderDetailDeliveryEntity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("lat") private val lat: String? = null,
    @SerializedName("lng") private val lng: String? = null
)
