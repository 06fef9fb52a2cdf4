/*
 * Converts the domain OrderingProcess into its display form, copying the counts and filling in
 * defaults for missing values.
 */
package app.ordering

import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

class OrderingProcessDisplayMapper @Inject constructor() : MapValueReader() {

    /**
     * A null list stays null and an empty list stays empty; a null orderId becomes "".
     */
    private fun mapOrderList(input: List<OrderList>?): List<OrderListDisplay>? {
        return input?.map {
            OrderListDisplay(
                it.orderId ?: "",
                it.service,
                it.orderDate
            )
        }
    }

    /**
     * An OrderProcessDisplay is always built, with all three fields null when input is null, so
     * map never gives a null orderProcess.
     */
    private fun mapOrderProcess(input: OrderProcess?): OrderProcessDisplay {
        return OrderProcessDisplay(
            input?.code,
            input?.header,
            input?.description
        )
    }

    fun map(data: OrderingProcess): OrderingProcessDisplay {
        return OrderingProcessDisplay(
            orderLimit = data.orderLimit,
            numOfOrders = data.numOfOrders,
            orderList = mapOrderList(data.orderList),
            allowOrder = data.allowOrder ?: true,
            orderProcess = mapOrderProcess(data.orderProcess)
        )
    }
}
