/*
 * Turns an OrderingRetry into an OrderingRetryDisplay that carries only its orderId.
 */
package app.ordering.retry2

import app.mapping.MapValueReader
import app.order.retry.OrderingRetry
import javax.inject.Inject
import ordering.retry.OrderingRetryDisplay

class OrderingRetryViewModel @Inject constructor() : MapValueReader() {

    fun toDisplay(orderingRetry: OrderingRetry) = OrderingRetryDisplay(
        orderingRetry.orderId
    )
}
