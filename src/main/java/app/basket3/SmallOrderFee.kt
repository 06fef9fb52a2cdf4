/*
 * Holds three nullable small-order fee values, where null means unset.
 */
package app.basket3

data class SmallOrderFee(
        val feeAmount: Double? = null,
        val maxRangePrice: Double? = null,
        val priceDifference: Double? = null
)
