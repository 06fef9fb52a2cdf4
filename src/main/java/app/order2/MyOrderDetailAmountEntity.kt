package app.order2

import ee.c_2

data class MyOrderDetailAmountEntity(
    @c_2("net") val net: Double? = null,
    @c_2("delivery") val delivery: Double? = null,
    @c_2("discount") val discount: Double? = null,
    @c_2("total") val total: Double? = null,
    @c_2("deliveryPriceTotal") val deliveryPriceTotal: Double? = null,
    @c_2("vat") val vat: Double? = null,
    @c_2("va") val vaAmount: Double? = null,
    @c_2("payment") val paymentAmount: Double? = null,
    @c_2("smallOrderFee") val smallOrderFee: Double? = null,
    @c_2("coin") val coin: String? = null
)
