package app.order.model2

import app.basket3.SmallOrderFee

/**
 * Every field is nullable, so any amount, toggle or error field may be absent. Callers must supply
 * their own defaults.
 */
data class OrderCalculate(
    val orderAmount: Double?,
    val ddDiscount: Double?,
    val ddDiscountExcludeVat: Double?,
    val dsDiscount: Double?,
    val merchantCostDD: Double?,
    val merchantCostDS: Double?,
    val price: Double?,
    val deliveryPriceTotal: Double?,
    val estimatePrice: Double?,
    val merchantSubsidy: Double?,
    val discountAmount: Double?,
    val specialDiscount: Double?,
    val totalAmount: Double?,
    val discountFor: String?,
    val subsidizedPriceConfig: Int?,
    val priceMode: String?,
    val vaBalance: Double?,
    val vaCurrency: String?,
    val vaToggleOn: VaToggleOn?,
    val vaToggleOff: VaToggleOff?,
    val errorHeader: String?,
    val errorMessage: String?,
    val errorCode: String?,
    val smallOrderFee: SmallOrderFee?
)
