/*
 * Domain model of order limits, counts, orders and process details.
 */
package app.ordering

data class OrderingProcess(
    val orderLimit: Int = 0,
    val numOfOrders: Int = 0,
    val orderList: List<OrderList>? = emptyList(),
    val allowOrder: Boolean? = true,
    val orderProcess: OrderProcess? = null
)
