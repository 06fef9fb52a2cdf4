package app.rating.mapper

import javax.inject.Inject
import orders.cancel.display.OrderCancelDisplay
import response.OrderCancelResponse

/**
 * Turns a cancel result into what the cancel screen shows: the cancelled order's id.
 */
class RateOrderDisplayMapper @Inject constructor() {
    fun toDisplay(response: OrderCancelResponse): OrderCancelDisplay = OrderCancelDisplay(response.orderId)
}
