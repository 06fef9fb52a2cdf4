package app.order2

import com.google.gson.annotations.SerializedName

/**
 * The promotion applied to an order, as the order detail response carries it.
 */
data class Promotion(
    @SerializedName("promotionId") val promotionId: Int? = null,
    @SerializedName("promotionCode") val promotionCode: String? = null,
    @SerializedName("promotionType") val promotionType: String? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("discountFor") val discountFor: String? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("voucherCode") val voucherCode: String? = null
)
