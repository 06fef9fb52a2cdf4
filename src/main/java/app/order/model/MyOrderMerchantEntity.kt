package app.order.model

import ee.c_2

/**
 * Fields are var, so changing one after creation also changes hashCode.
 */
data class MyOrderMerchantEntity(
        @c_2("merchantCostMDR") var merchantCostMDR: Double? = null,
        @c_2("merchantCostLS") var merchantCostLS: Double? = null,
        @c_2("logisticDiscountAmt") var logisticDiscountAmt: Double? = null
)
