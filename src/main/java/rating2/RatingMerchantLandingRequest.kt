/*
 * Request body naming a shop by numeric id and a service.
 */
package rating2

import com.google.gson.annotations.SerializedName

data class RatingMerchantLandingRequest(
    @SerializedName("shopId") var shopId: Long,
    @SerializedName("service") var service: String,
)
