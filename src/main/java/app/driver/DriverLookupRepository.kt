/*
 * Adapts a LandingRepository call to the Fetcher contract, turning its wrapped response into an
 * OrderingRetry through AddressEntityMapper.
 */
package app.driver

import app.gateway.Fetcher
import app.injection.wrapped.LandingRepository
import app.mapper6.AddressEntityMapper
import app.order.retry.OrderingRetry
import app.ordering.retry.OrderingRetryEntity
import app.response.DataResponse
import javax.inject.Inject
import ordering2.OrderingRetryRequest
import io.reactivex.Single

class DriverLookupRepository @Inject constructor(
        private val findingDriverApi: LandingRepository,
        private val orderingRetryEntityMapper: AddressEntityMapper) : Fetcher {


    override fun fetch(request:OrderingRetryRequest): Single<OrderingRetry> {
        // A null data field falls back to a default OrderingRetryEntity, so the mapper always
        // receives an entity; request errors still pass through the Single.
        return findingDriverApi.fetch(request).map { it: DataResponse<OrderingRetryEntity> -> orderingRetryEntityMapper.toAddress(it.data ?: OrderingRetryEntity()) }
    }
}
