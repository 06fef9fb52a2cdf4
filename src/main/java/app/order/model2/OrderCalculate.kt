/*
 * Groups the values of an order price calculation: amounts, discounts, delivery and merchant
 * costs, VA balance and toggle settings, error text and a small-order fee. Every property is
 * nullable, mutable and defaults to null, so a partly filled instance is valid, and the data class
 * gives equality, copy and toString over all fields.
 */
package app.order.model2

import app.basket3.SmallOrderFee

data class OrderCalculate(
    var orderAmount: Double? = null,
    var ddDiscount: Double? = null,
    var ddDiscountExcludeVat: Double? = null,
    var dsDiscount: Double? = null,
    var merchantCostDD: Double? = null,
    var merchantCostDS: Double? = null,
    var price: Double? = null,
    var deliveryPriceTotal: Double? = null,
    var estimatePrice: Double? = null,
    var merchantSubsidy: Double? = null,
    var discountAmount: Double? = null,
    var specialDiscount: Double? = null,
    var totalAmount: Double? = null,
    var discountFor: String? = null,
    var subsidizedPriceConfig: Int? = null,
    var priceMode: String? = null,
    var vaBalance: Double? = null,
    var vaCurrency: String? = null,
    var vaToggleOn: VaToggleOn? = null,
    var vaToggleOff: VaToggleOff? = null,
    var errorHeader: String? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null,
    var smallOrderFee: SmallOrderFee? = null
)
