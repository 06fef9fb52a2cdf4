/*
 * Implements ConsentRepository on top of the order service: it requests the order, takes the
 * response's data field and converts it to a TextHolder with the injected mapper.
 */
package app.ordering.data

import app.consent7.ConsentRepository
import app.mapper9.EntityToModelMapper
import app.order.service.OrderService
import app.order8.OrderRequest
import app.text2.TextHolder
import io.reactivex.Single
import javax.inject.Inject

class OrderCancelRepository @Inject constructor(
    private val api: OrderService,
    private val entityMapper: EntityToModelMapper
) : ConsentRepository {

    /**
     * A failed service call skips both map steps and errors the Single; a null data value makes
     * RxJava's map emit an error.
     */
    override fun fetch(request: OrderRequest): Single<TextHolder> {
        return api.fetchOrder(request)
            .map { it.data }
            .map { entityMapper.map(it) }
    }
}
