package app.order2

import com.google.gson.annotations.SerializedName

/**
 * The merchant's costs and discounts on an order, as the order detail response carries them.
 */
data class Merchant(
    @SerializedName("merchantCostMDR") val merchantCostMDR: Double? = null,
    @SerializedName("merchantCostLS") val merchantCostLS: Double? = null,
    @SerializedName("logisticDiscountAmt") val logisticDiscountAmt: Double? = null,
    @SerializedName("merchantCostDD") val merchantCostDD: Double? = null,
    @SerializedName("merchantCostDS") val merchantCostDS: Double? = null,
    @SerializedName("ddDiscount") val ddDiscount: Double? = null,
    @SerializedName("dsDiscount") val dsDiscount: Double? = null,
    @SerializedName("specialDiscount") val specialDiscount: Double? = null
)
