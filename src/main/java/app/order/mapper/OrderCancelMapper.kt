package app.order.mapper

import app.order.cancel.OrderCancelRequest
import app.order.cancel2.OrderCancelEntity
import javax.inject.Inject

/**
 * Turns the cancel endpoint's data into the cancel result; a null order id stays null.
 */
class OrderCancelMapper @Inject constructor() {
    fun map(entity: OrderCancelEntity?): OrderCancelRequest = OrderCancelRequest(entity?.orderId)
}
