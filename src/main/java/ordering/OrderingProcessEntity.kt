package ordering

import app.response.ApiResponse2
import ee.c_2

/**
 * Every field has a default, so any field may be absent. The counts fall back to 0, and the others
 * fall back to null, which stays distinct from an empty list or false.
 */
data class OrderingProcessEntity(
    @c_2("orderLimit") val orderLimit: Int = 0,
    @c_2("numOfOrders") val numOfOrders: Int = 0,
    @c_2("orderList") val orderList: List<OrderingProcessOrderListEntity>? = null,
    @c_2("allowOrder") val allowOrder: Boolean? = null,
    @c_2("orderProcess") val orderProcess: OrderingProcessOrderProcessEntity? = null
) : ApiResponse2()
