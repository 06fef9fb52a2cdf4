package order

import ee.c_2

/**
 * The key given to c_2 matches the property name, orderId.
 */
data class OrderCancelRequest(
    @c_2("orderId") val orderId: String)
