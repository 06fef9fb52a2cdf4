package domain.repository

import order.OrderCancelRequest
import pg.p_2
import response.OrderCancelResponse

/**
 * One fetch per OrderCancelRequest, yielding p_2 of OrderCancelResponse.
 */
interface ContactRepository {
    fun fetch(request: OrderCancelRequest): p_2<OrderCancelResponse>
}
