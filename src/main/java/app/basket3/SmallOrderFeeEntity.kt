package app.basket3

import json.SerializedName2

/**
 * Each key maps to a nullable field, and absent keys stay null.
 */
data class SmallOrderFeeEntity(
        @SerializedName2("feeAmount")
        val feeAmount: Double? = null,
        @SerializedName2("maxRangePrice")
        val maxRangePrice: Double? = null,
        @SerializedName2("priceDifference")
        val priceDifference: Double? = null
)
