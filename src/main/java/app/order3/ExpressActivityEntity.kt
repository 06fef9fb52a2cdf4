package app.order3

import ee.c_2

/**
 * Every field defaults to null. orderDate stays a raw String, and totalAmount is a Double with
 * binary rounding.
 */
data class ExpressActivityEntity(
    @c_2("orderId")
    var orderId: String? = null,
    @c_2("orderStatusCode")
    var orderStatusCode: String? = null,
    @c_2("orderStatus")
    var orderStatus: String? = null,
    @c_2("addressDetail")
    var addressDetail: String? = null,
    @c_2("orderDate")
    var orderDate: String? = null,
    @c_2("totalAmount")
    var totalAmount: Double? = null
)
