package ordering2

import ee.c_2

/**
 * The single orderId field is annotated with c_2 under the same name.
 */
data class OrderingRetryRequest(@c_2("orderId") val orderId: String)
