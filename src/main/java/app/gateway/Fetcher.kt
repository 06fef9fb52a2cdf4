package app.gateway

import app.order.retry.OrderingRetry
import ordering2.OrderingRetryRequest
import pg.p_2

interface Fetcher {
    /**
     * The OrderingRetry inside the result is never null: a missing body maps to an empty order id.
     */
    fun fetch(request: OrderingRetryRequest): p_2<OrderingRetry>
}
