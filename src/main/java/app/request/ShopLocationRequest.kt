/*
 * Request body pairing an optional shop id with delivery coordinates held as strings.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ShopLocationRequest(
    @SerializedName("shopId") private var shopId: Long?,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String
)
