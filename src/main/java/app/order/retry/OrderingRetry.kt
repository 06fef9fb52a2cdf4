/*
 * Immutable holder of an order id string with data-class equality.
 */
package app.order.retry

data class OrderingRetry(
  val orderId:String
)
