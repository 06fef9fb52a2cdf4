package ordering

import app.response.ApiResponse2
import ee.c_2

/**
 * orderId is null when absent, so callers must handle an order with no id.
 */
data class OrderingProcessOrderListEntity(
    @c_2("orderId") val orderId: String? = null
) : ApiResponse2()
