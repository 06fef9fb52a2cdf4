/*
 * Gson model of a driver's name, image and phone, each null when absent.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class DriverEntity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("phone") val phone: String? = null
)
