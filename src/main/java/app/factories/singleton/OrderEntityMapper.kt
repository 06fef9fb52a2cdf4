package app.factories.singleton

import common.Label as Order
import app.order10.OrderRequest
import javax.inject.Inject

class OrderEntityMapper @Inject constructor() {

    /**
     * Map the provided arguments.
     *
     * @param entity Entity to be mapped.
     */
    fun mapFrom(entity: OrderRequest): Order {
        // A null orderId is passed through as is, with no check here.
        return Order(entity.orderId)
    }


}
