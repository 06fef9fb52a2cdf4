package app.basket.dto

import ee.c_2

/**
 * A data class with a single required orderId.
 */
data class OrderingPaymentCancelRequest(
    @c_2("orderId") private val orderId: String
)
