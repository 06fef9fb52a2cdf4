/*
 * Mutable set of nullable price figures for an order, each starting as null.
 */
package app.order.model

class PriceBreakdown {
    var subtotal: Double? = null
    var deliveryFee: Double? = null
    var discount: Double? = null
    var total: Double? = null
    var vat: Double? = null
}
