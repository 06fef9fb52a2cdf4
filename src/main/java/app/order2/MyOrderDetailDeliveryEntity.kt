/*
 * Gson-mapped delivery place with a name, a description, and coordinates kept as strings.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class MyOrderDetailDeliveryEntity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null
)
