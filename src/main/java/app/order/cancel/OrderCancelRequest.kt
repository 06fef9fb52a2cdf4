/*
 * Holds the order id to cancel, which defaults to empty.
 */
package app.order.cancel

data class OrderCancelRequest(val orderId: String? = "") {

    override fun toString(): String {
        return "OrderCancel(orderId=$orderId)"
    }
}
