package app.order.model

import ee.c_2

/**
 * Every amount defaults to null, so a missing field stays null, not 0.0.
 */
data class MyOrderDetailAmountEntity(
    @c_2("net") val net: Double? = null,
    @c_2("delivery") val delivery: Double? = null,
    @c_2("discount") val discount: Double? = null,
    @c_2("total") val total: Double? = null,
    @c_2("vat") val vat: Double? = null
)
