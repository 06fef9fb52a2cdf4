package app.order.model4

import ee.c_2

/**
 * orderId defaults to null, so an instance can be built with no arguments.
 */
class OrderRequest(

        @field:c_2("orderId")
        val orderId: String? = null
)
