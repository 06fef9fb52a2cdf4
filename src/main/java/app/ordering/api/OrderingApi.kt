/*
 * Declares a Retrofit service whose one call POSTs an OrderingRetryRequest as the request body and
 * emits the wrapped retry result through a Single.
 */
package app.ordering.api

import app.ordering.retry.OrderingRetryEntity
import app.response.DataResponse
import ordering2.OrderingRetryRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderingApi {
    /**
     * Retries submitting an order.
     */
    @POST("ordering/v1/ordering/retry")
    fun submitRetry(@Body request: OrderingRetryRequest): Single<DataResponse<OrderingRetryEntity>>
}
