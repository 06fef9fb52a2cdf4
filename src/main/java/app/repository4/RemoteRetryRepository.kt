/*
 * Implements OrderDataSource by posting the order id through RetryApi, taking the response's data
 * field and converting it to a Label with OrderEntityMapper.
 */
package app.repository4

import app.factories.singleton.OrderEntityMapper
import app.order.param.OrderIdParam
import app.order.source.OrderDataSource
import common.Label
import app.api6.RetryApi
import io.reactivex.Single
import javax.inject.Inject

class RemoteRetryRepository @Inject constructor(
    private val api: RetryApi,
    private val entityMapper: OrderEntityMapper,
) : OrderDataSource {
    override fun execute(request: OrderIdParam): Single<Label> {
        // The maps run only after a successful response; an error from the call or the mapper ends
        // the Single with that error.
        return api.retry(request)
            .map { it.data }
            .map { entityMapper.mapFrom(it) }
    }
}
