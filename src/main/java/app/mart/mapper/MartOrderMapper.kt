/*
 * Converts a MartOrderProcess into its display model. The order limit, order count and allow flag
 * are copied as they are. A null orderProcess stays null, but a null orderList becomes an empty
 * list.
 */
package app.mart.mapper

import app.order9.MartOrderProcess
import app.order9.MartOrderProcessDisplay
import app.order9.OrderList
import app.order9.OrderListDisplay
import app.order9.OrderProcess
import app.order9.OrderProcessDisplay
import javax.inject.Inject

class MartOrderMapper @Inject constructor() {

    private fun mapItems(models: List<OrderList>?): List<OrderListDisplay> {
        // Only the id and date of each order are kept.
        return models?.map { OrderListDisplay(it.orderId, it.orderDate) }.orEmpty()
    }

    private fun mapAddress(display: OrderProcess?): OrderProcessDisplay? {
        return display?.let {
            OrderProcessDisplay(it.code, it.header, it.description)
        }
    }

    fun map(dataModel: MartOrderProcess): MartOrderProcessDisplay {
        return MartOrderProcessDisplay(dataModel.orderLimit, dataModel.numOfOrders, dataModel.allowOrder, mapAddress(dataModel.orderProcess), mapItems(dataModel.orderList))
    }
}
