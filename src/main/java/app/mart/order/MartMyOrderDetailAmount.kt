/*
 * Holds thirteen order-detail amounts as mutable nullable Doubles, each defaulting to null, so a
 * caller can build it empty and fill in fields one at a time.
 */
package app.mart.order

data class MartMyOrderDetailAmount(
    var net: Double? = null,
    var delivery: Double? = null,
    var discount: Double? = null,
    var total: Double? = null,
    var vat: Double? = null,
    var smallOrderFee: Double? = null,
    var deliveryPriceTotal: Double? = null,
    var va: Double? = null,
    var payment: Double? = null,
    var reject: Double? = null,
    var coin: Double? = null,
    var coinRefund: Double? = null,
    var originalDiscount: Double? = null
)
