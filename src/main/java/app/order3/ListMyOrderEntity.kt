package app.order3

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import ee.c_2

/**
 * Same shape as ExpressActivitiesEntity but extends BaseEntity. Both fields default to null.
 */
data class ListMyOrderEntity(
    @c_2("orders")
    var orders: List<OrderEntity>? = null,
    @c_2("pagination")
    var pagination: PaginationEntity? = null,
) : BaseEntity()
