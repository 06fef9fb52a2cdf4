package app.injection.wrapped

import app.ordering.api.OrderingApi
import app.ordering.retry.OrderingRetryEntity
import app.response.DataResponse
import ordering2.OrderingRetryRequest
import pg.p_2
import javax.inject.Inject

/**
 * The request goes straight to submitRetry with no mapping or error handling, so the caller
 * handles the response.
 */
class LandingRepository @Inject constructor(private val service: OrderingApi) {
    fun fetch(request: OrderingRetryRequest): p_2<DataResponse<OrderingRetryEntity>> {
        return service.submitRetry(request)
    }
}
