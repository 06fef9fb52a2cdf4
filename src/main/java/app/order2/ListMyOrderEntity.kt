package app.order2

import ee.c_2
import pagination2.PaginationEntity
import app.response.ApiResponse2

/**
 * Both fields are nullable, so callers must handle missing orders or pagination.
 */
data class ListMyOrderEntity(
    @c_2("orders") val orders: List<OrderSummary>?,
    @c_2("pagination") val pagination: PaginationEntity?
) : ApiResponse2()
