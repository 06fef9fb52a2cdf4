/*
 * Pairs one page of orders with its pagination data, both nullable.
 */
package app.order.merchant

import app.pagination.model.Pagination

data class ListMyOrder(
    val orders: List<MyOrder>?,
    val pagination: Pagination?
)
