/*
 * Mutable set of nullable price amounts, and nothing here derives any total from the other fields.
 */
package app.order.merchant

class PriceSummary {
    var basePrice: Double? = null
    var discount: Double? = null
    var tax: Double? = null
    var deliveryFee: Double? = null
    var serviceFee: Double? = null
    var tip: Double? = null
var totalPrice: Double? = null
    var subtotal: Double? = null
    var finalPrice: Double? = null
    var grandTotal: Double? = null
}
