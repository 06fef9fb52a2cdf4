/*
 * Six nullable merchant amounts, all required at construction; only specialDiscount is read-only.
 */
package mart

data class MartMyOrderMerchant(
        var merchantCostMDR: Double?,
        var merchantCostLS: Double?,
        var logisticDiscountAmt: Double?,
        var merchantCostGP: Double?,
        var gpAmount: Double?,
        val specialDiscount: Double?
)
