/*
 * Maps the response entity to the domain OrderingProcess, passing counts and allowOrder through
 * unchanged, including a null allowOrder.
 */
package app.ordering

import javax.inject.Inject

class OrderingProcessEntityMapper @Inject constructor() {

    /**
     * A null entity element still becomes an OrderList with all fields null.
     */
    private fun mapOrderList(input: OrderListEntity?): OrderList {
        return OrderList(
            orderId = input?.orderId,
            service = input?.service,
            orderDate = input?.orderDate
        )
    }

    /**
     * Always creates an OrderProcess, so the domain value is non-null even when the response omits
     * orderProcess.
     */
    private fun mapOrderProcess(input: OrderProcessEntity?): OrderProcess {
        return OrderProcess(
            code = input?.code,
            header = input?.header,
            description = input?.description
        )
    }

    fun map(model: OrderingProcessEntity): OrderingProcess {
        return OrderingProcess(
            orderLimit = model.orderLimit,
            numOfOrders = model.numOfOrders,
            orderList = model.orderList?.map { mapOrderList(it) },
            allowOrder = model.allowOrder,
            orderProcess = mapOrderProcess(model.orderProcess)
        )
    }
}
