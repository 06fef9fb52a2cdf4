package app.merchant.model

import json.SerializedName2

/**
 * Each annotated key sets the JSON name, and each field may be null.
 */
data class DeliveryInfoEntity(
        @SerializedName2("distance")
        val distance: String? = null,
        @SerializedName2("duration")
        val duration: String? = null,
        @SerializedName2("price")
        val price: Int? = null)
