/*
 * Request body naming a rating score, chosen feedback ids, order, service and shop; the fields are
 * private, so Gson reads them reflectively.
 */
package rating2

import com.google.gson.annotations.SerializedName

data class RatingMerchantConfirmRequest(
    @SerializedName("ratingScore") private var ratingScore: Int,
    @SerializedName("feedbackIds") private var feedbackIds: List<Int>,
    @SerializedName("orderId") private var orderId: String,
    @SerializedName("service") private var service: String,
    @SerializedName("shopId") private var shopId: String,
)
