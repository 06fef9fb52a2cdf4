/*
 * Holds a merchant order's cost breakdown: the fee amounts and the discounts set against them.
 * Every field is nullable, so a missing value stays null rather than becoming zero.
 */
package app.order.merchant

data class MerchantOrderCost(
    val merchantCostMDR: Double?,
    val merchantCostLS: Double?,
    val logisticDiscountAmt: Double?,
    val merchantCostDD: Double?,
    val merchantCostDS: Double?,
    val ddDiscount: Double?,
    val dsDiscount: Double?,
    val specialDiscount: Double?
){
    /**
     * Prints every cost field, with absent values shown as "null", under the MyOrderMerchant
     * prefix.
     */
    override fun toString(): String {
        return "MyOrderMerchant(merchantCostMDR=$merchantCostMDR, merchantCostLS=$merchantCostLS, logisticDiscountAmt=$logisticDiscountAmt, merchantCostDD=$merchantCostDD, merchantCostDS=$merchantCostDS, ddDiscount=$ddDiscount, dsDiscount=$dsDiscount, specialDiscount=$specialDiscount)"
    }
}
