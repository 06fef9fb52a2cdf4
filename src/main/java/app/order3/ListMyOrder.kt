/*
 * Groups a nullable list of orders with nullable pagination values.
 */
package app.order3

import app.pagination.PaginationValues

data class ListMyOrder(
    val orders: List<MyOrder>?,
    val pagination: PaginationValues?,
)
