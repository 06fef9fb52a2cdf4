/*
 * Holds an order id that is nullable and defaults to an empty string.
 */
package app.order.cancel2

data class OrderCancelEntity(
    val orderId: String? = ""
)
