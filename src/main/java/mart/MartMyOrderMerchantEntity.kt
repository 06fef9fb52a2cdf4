package mart

import ee.c_2

/**
 * Every key matches its property name; an absent amount stays null here, not 0.0.
 */
data class MartMyOrderMerchantEntity(
        @field:c_2("merchantCostMDR") val merchantCostMDR: Double? = null,
        @field:c_2("merchantCostLS") val merchantCostLS: Double? = null,
        @field:c_2("logisticDiscountAmt") val logisticDiscountAmt: Double? = null,
        @field:c_2("merchantCostGP") val merchantCostGP: Double? = null,
        @field:c_2("gpAmount") val gpAmount: Double? = null,
        @field:c_2("specialDiscount") val specialDiscount: Double? = null
)
