/*
 * Mutable holder for an order's details: its id, restaurant, item count, driver, delivery,
 * payment, prices, items, status, cancellation text, rating, note and address. Every reference
 * field starts null and both flags start false, so readers must handle values that were never set.
 */
package app.order.model

class OrderDetailState {
    var orderId: String? = null
    var restaurantName: String? = null
    var itemCount: Int? = null

    var driver: DriverInfo? = null
    var delivery: StringTriple? = null
    var payment: OrderDetailStrings? = null
    var priceBreakdown: PriceBreakdown? = null
    var items: List<OrderDetailItem>? = null

    var status: String? = null
    var statusText: String? = null
    var cancelReason: String? = null
    var cancelTitle: String? = null
    var rating: OrderDetailMerchant? = null
    var note: String? = null
    var address: String? = null
    var hasPromo: Boolean = false
    var cancellable: Boolean = false
}
