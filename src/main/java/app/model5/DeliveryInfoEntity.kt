package app.model5

import app.serialization.SerializedName2

/**
 * Distance and duration come as strings, while price is an Int.
 */
data class DeliveryInfoEntity(
    @SerializedName2("distance") val distance : String? = null,
    @SerializedName2("duration") val duration : String? = null,
    @SerializedName2("price") val price : Int? = null
)
