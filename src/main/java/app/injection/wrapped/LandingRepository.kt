/*
 * Forwards an ordering retry request to the injected OrderingApi and returns its Single untouched,
 * adding no mapping, error handling or threading.
 */
package app.injection.wrapped

import app.ordering.api.OrderingApi
import app.ordering.retry.OrderingRetryEntity
import app.response.DataResponse
import ordering2.OrderingRetryRequest
import io.reactivex.Single
import javax.inject.Inject

class LandingRepository @Inject constructor(private val service: OrderingApi) {
    fun fetch(request: OrderingRetryRequest): Single<DataResponse<OrderingRetryEntity>> {
        return service.submitRetry(request)
    }
}
