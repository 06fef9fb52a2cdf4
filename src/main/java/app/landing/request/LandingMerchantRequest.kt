/*
 * A Gson body that sends a shop id and delivery coordinates under the names given in
 * SerializedName.
 */
package app.landing.request

import com.google.gson.annotations.SerializedName

data class LandingMerchantRequest(
    @SerializedName("shopId") private var shopId: Long?,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String
)
