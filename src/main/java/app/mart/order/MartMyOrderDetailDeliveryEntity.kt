/*
 * Gson maps the name, desc, lat and lng JSON keys onto these nullable string fields, so
 * coordinates stay text.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

data class MartMyOrderDetailDeliveryEntity(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("lat")
    val lat: String? = null,

    @SerializedName("lng")
    val lng: String? = null,
)
