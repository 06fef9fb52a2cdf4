/*
 * Gson delivery data: distance and duration as text, price as nullable int.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class DeliveryInfoEntity(
    @SerializedName("distance") val distance : String? = null,
    @SerializedName("duration") val duration : String? = null,
    @SerializedName("price") val price : Int? = null
)
