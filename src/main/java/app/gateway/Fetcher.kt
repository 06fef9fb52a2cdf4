package app.gateway

import app.order.retry.OrderingRetry
import ordering2.OrderingRetryRequest
import io.reactivex.Single

interface Fetcher {
    /**
     * The OrderingRetry inside the result is never null: a missing body maps to an empty order id.
     */
    fun fetch(request: OrderingRetryRequest): Single<OrderingRetry>
}
