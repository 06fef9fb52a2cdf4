/*
 * Gson model of small-order fee JSON; keys match the field names, and missing ones stay null.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class SmallOrderFeeEntity(
        @SerializedName("feeAmount")
        val feeAmount: Double? = null,
        @SerializedName("maxRangePrice")
        val maxRangePrice: Double? = null,
        @SerializedName("priceDifference")
        val priceDifference: Double? = null
)
