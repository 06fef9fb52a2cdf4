/*
 * Turns a paged order-list entity into ListMyOrder by copying each OrderSummary into a MyOrder
 * field by field and carrying the pagination data over. The mapper keeps no state.
 */
package app.landing.mapper

import app.order.merchant.ListMyOrder
import app.order.merchant.MyOrder
import app.order2.ListMyOrderEntity
import app.order2.OrderSummary
import app.pagination.model.Pagination
import javax.inject.Inject
import pagination2.PaginationEntity

class MenuResponseMapper @Inject constructor() {
    /**
     * A null orders list stays null rather than becoming empty. Each element maps one to one, so
     * the list keeps its order and size.
     */
    private fun mapProducts(products: List<OrderSummary>?): List<MyOrder>? = products?.map {
        MyOrder(
            it.orderId,
            it.shopId,
            it.shopName,
            it.deliveryLat,
            it.deliveryLng,
            it.deliveryName,
            it.deliveryDesc,
            it.totalAmount,
            it.itemQuantity,
            it.orderDate,
            it.orderStatus,
            it.currentState,
            it.currentStatus
        )
    }

    /**
     * Never returns null: a missing meta yields a Pagination whose four values are all null.
     */
    private fun mapMeta(meta: PaginationEntity?): Pagination = Pagination(
        meta?.currentPage,
        meta?.pageSize,
        meta?.hasNextPage,
        meta?.hasPreviousPage
    )

    fun toDomain(data: ListMyOrderEntity): ListMyOrder = ListMyOrder(
        mapProducts(data.orders),
        mapMeta(data.pagination)
    )
}
