package app.gateway

import app.order.retry.OrderingRetry
import ordering2.OrderingRetryRequest
import pg.p_2

interface Fetcher {
    /**
     * The OrderingRetry inside the result is nullable, so callers must handle null.
     */
    fun fetch(request: OrderingRetryRequest): p_2<OrderingRetry?>
}
