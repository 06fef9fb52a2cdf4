/*
 * Maps an order-process entity to the MartOrderProcess domain model. Order limit and order count
 * pass through orZeroInt, the nested process goes through toRatingSummary, and the order entries
 * go through toOverlays.
 */
package app.mart

import app.order9.MartOrderProcess
import app.order9.MartOrderProcessEntity
import app.order9.OrderList
import app.order9.OrderListEntity
import app.order9.OrderProcess
import app.order9.OrderProcessEntity
import app.util.orZeroInt
import javax.inject.Inject

/**
 * Maps ordering process entities to their display models.
 */
class MartLandingSectionMapper @Inject constructor() {

    /**
     * The arguments are positional, so their order must match the MartOrderProcess constructor:
     * limit, count, allowOrder, process, then order list.
     */
    fun toLandingSection(entity: MartOrderProcessEntity): MartOrderProcess {
        return MartOrderProcess(
            orZeroInt(entity.orderLimit),
            orZeroInt(entity.numOfOrders),
            entity.allowOrder,
            toRatingSummary(entity.orderProcess),
            toOverlays(entity.orderList)
        )
    }

    /**
     * Maps every order list entry; a null list gives an empty list.
     */
    fun toOverlays(list: List<OrderListEntity>?): List<OrderList> {
        return if (list != null) {
            val size = list.size
            // The list is sized to the input up front so adding every entry needs no regrowth; for
            // example, three entries give a list of three in input order.
            val result = ArrayList<OrderList>(size)
            for (item in list) {
                result.add(
                    OrderList(
                        orderId = item.orderId,
                        orderDate = item.orderDate
                    )
                )
            }
            result
        } else {
            emptyList()
        }
    }

    fun toRatingSummary(entity: OrderProcessEntity?): OrderProcess? {
        // A null entity yields null rather than an empty process, so whatever reads the resulting
        // MartOrderProcess has to handle a missing process.
        return if (entity != null) {
            OrderProcess(
                code = entity.code,
                header = entity.header,
                description = entity.description
            )
        } else {
            null
        }
    }

}
