package domain.repository

import order.OrderCancelRequest
import io.reactivex.Single
import response.OrderCancelResponse

/**
 * One fetch per OrderCancelRequest, yielding Single of OrderCancelResponse.
 */
interface ContactRepository {
    fun fetch(request: OrderCancelRequest): Single<OrderCancelResponse>
}
