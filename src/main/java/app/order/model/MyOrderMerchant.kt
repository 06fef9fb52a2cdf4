/*
 * Holds three merchant cost values in private properties, out of reach from outside the class.
 */
package app.order.model

data class MyOrderMerchant(
        private var merchantCostMDR: Double?,
        private var merchantCostLS: Double?,
        private var logisticDiscountAmt: Double?
)
