/*
 * Gson form of MyOrderMerchant, whose properties are public and mutable, with each one null when
 * its JSON key is missing.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class MyOrderMerchantEntity(
        @SerializedName("merchantCostMDR") var merchantCostMDR: Double? = null,
        @SerializedName("merchantCostLS") var merchantCostLS: Double? = null,
        @SerializedName("logisticDiscountAmt") var logisticDiscountAmt: Double? = null
)
