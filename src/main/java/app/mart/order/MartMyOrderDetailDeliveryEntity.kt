package app.mart.order

import json.SerializedName2

/**
 * All fields are nullable, so callers must handle any missing value.
 */
data class MartMyOrderDetailDeliveryEntity(
    @SerializedName2("name")
    val name: String? = null,

    @SerializedName2("desc")
    val desc: String? = null,

    @SerializedName2("lat")
    val lat: String? = null,

    @SerializedName2("lng")
    val lng: String? = null,
)
