package app.ordering.api

import app.ordering.retry.OrderingRetryEntity
import app.response.DataResponse
import ordering2.OrderingRetryRequest
import io.reactivex.Single
import si.a_2
import si.o_2

/**
 * One retry call. The response wraps an OrderingRetryEntity in DataResponse.
 */
interface OrderingApi {
    /**
     * Retries submitting an order.
     */
    @o_2("ordering/v1/ordering/retry")
    fun submitRetry(@a_2 request: OrderingRetryRequest): Single<DataResponse<OrderingRetryEntity>>
}
