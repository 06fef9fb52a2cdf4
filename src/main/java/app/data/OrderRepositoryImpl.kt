/*
 * Fetches through the remote repository, keeps only the response's data field and maps it with
 * OrderCancelMapper, all in one Single chain.
 */
package app.data

import app.order.mapper.OrderCancelMapper
import app.remote2.RemoteRepository
import domain.repository.ContactRepository
import order.OrderCancelRequest
import io.reactivex.Single
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(private val api: RemoteRepository,
                                              private val entityMapper: OrderCancelMapper) : ContactRepository {

    /**
     * The result is app.order.cancel.OrderCancelRequest, not the order.OrderCancelRequest taken as
     * input; an error from api.fetch skips both map steps.
     */
    override fun fetch(request: OrderCancelRequest): Single<app.order.cancel.OrderCancelRequest> =
        api.fetch(request)
            .map { it.data }
            .map { entityMapper.map(it) }
}
