/*
 * Callbacks an order list raises to show, add or remove order items and to cancel orders,
 * extending BaseListener typed to OrderDisplay.
 */
package ui.common

import app.order3.OrderDisplay
import app.order6.MyOrderItemType
import listener.BaseListener

interface ItemListener : BaseListener<OrderDisplay> {
    fun showItem(
        id: String,
        orderDisplay: OrderDisplay
    )

    fun showItemWithOptions(
        id: String,
        orderDisplay: OrderDisplay,
        type: MyOrderItemType
    )

    fun removeItem(orderDisplay: OrderDisplay)
    fun removeById(id: String)
    fun cancelOrder(orderId: String)
    fun addItem(orderDisplay: OrderDisplay)

}
