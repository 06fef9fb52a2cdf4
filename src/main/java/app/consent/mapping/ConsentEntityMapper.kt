/*
 * Turns a page of express activity entities into a ListMyOrder by mapping each activity to a
 * MyOrder and copying its pagination fields. The mapper keeps no state.
 */
package app.consent.mapping

import app.order3.ExpressActivitiesEntity
import app.order3.ExpressActivityEntity
import app.order3.ListMyOrder
import app.order3.MyOrder
import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import javax.inject.Inject

class ConsentEntityMapper @Inject constructor() {

    /**
     * A null list stays null rather than becoming empty, so readers of orders must handle null.
     * Only six fields are set on each MyOrder, and the rest keep their defaults.
     */
    private fun mapItems(list: List<ExpressActivityEntity>?): List<MyOrder>? {
        return list?.map {
            MyOrder(
                orderId = it.orderId,
                orderDate = it.orderDate,
                orderStatusCode = it.orderStatusCode,
                orderStatus = it.orderStatus,
                totalAmount = it.totalAmount,
                addressDetail = it.addressDetail
            )
        }
    }

    /**
     * Always returns a PaginationValues; for a null entity all four of its fields are null.
     */
    private fun mapAddress(pagination: PaginationEntity?): PaginationValues {
        return PaginationValues(
            currentPage = pagination?.currentPage,
            pageSize = pagination?.pageSize,
            hasNextPage = pagination?.hasNextPage,
            hasPreviousPage = pagination?.hasPreviousPage,
        )
    }

    fun map(entity: ExpressActivitiesEntity): ListMyOrder {
        return ListMyOrder(
            orders = mapItems(entity.expressList),
            pagination = mapAddress(entity.pagination)
        )
    }
}
