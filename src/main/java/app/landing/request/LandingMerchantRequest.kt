package app.landing.request

import serialization.SerializedName2

/**
 * Serialized under the keys given; coordinates are sent as strings and shopId may be null.
 */
data class LandingMerchantRequest(
    @SerializedName2("shopId") private var shopId: Long?,
    @SerializedName2("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName2("deliveryLongitude") private var deliveryLongitude: String
)
