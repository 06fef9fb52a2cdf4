/*
 * Builds a ListMyOrder from a ListMyOrderEntity. Each OrderEntity becomes a MyOrder carrying its
 * shop, delivery location, amount and status fields, and pagination is copied field by field. No
 * state is kept, so one injected instance can serve every call.
 */
package app.consent.mapping

import app.order3.ListMyOrder
import app.order3.ListMyOrderEntity
import app.order3.MyOrder
import app.order3.OrderEntity
import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import javax.inject.Inject

class ConsentItemMapper @Inject constructor() {

    /**
     * A null input stays null, and an empty list maps to an empty list, with element order kept.
     * Fields not named here stay at MyOrder's defaults.
     */
    private fun mapItems(list: List<OrderEntity>?): List<MyOrder>? {
        return list?.map {
            MyOrder(
                orderId = it.orderId,
                shopId = it.shopId,
                shopName = it.shopName,
                deliveryLat = it.deliveryLat,
                deliveryLng = it.deliveryLng,
                deliveryName = it.deliveryName,
                deliveryDesc = it.deliveryDesc,
                totalAmount = it.totalAmount,
                itemQuantity = it.itemQuantity,
                orderDate = it.orderDate,
                orderStatus = it.orderStatus,
                currentState = it.currentState,
                currentStatus = it.currentStatus,
            )
        }
    }

    /**
     * For a null pagination entity this still builds a PaginationValues whose four fields are all
     * null.
     */
    private fun mapAddress(pagination: PaginationEntity?): PaginationValues {
        return PaginationValues(
            currentPage = pagination?.currentPage,
            pageSize = pagination?.pageSize,
            hasNextPage = pagination?.hasNextPage,
            hasPreviousPage = pagination?.hasPreviousPage,
        )
    }

    fun map(entity: ListMyOrderEntity): ListMyOrder {
        return ListMyOrder(
            orders = mapItems(entity.orders),
            pagination = mapAddress(entity.pagination)
        )
    }
}
