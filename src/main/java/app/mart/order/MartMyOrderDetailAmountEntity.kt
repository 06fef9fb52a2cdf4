package app.mart.order

import ee.c_2

data class MartMyOrderDetailAmountEntity(
    @c_2("net")
    val net: Double? = null,
    @c_2("delivery")
    val delivery: Double? = null,
    @c_2("discount")
    val discount: Double? = null,
    @c_2("total")
    val total: Double? = null,
    @c_2("vat")
    val vat: Double? = null,
    @c_2("smallOrderFee")
    val smallOrderFee: Double? = null,
    @c_2("deliveryPriceTotal")
    val deliveryPriceTotal: Double? = null,
    @c_2("va")
    val va: Double? = null,
    @c_2("payment")
    val payment: Double? = null,
    @c_2("reject")
    val reject: Double? = null,
    @c_2("coin")
    val coin: String? = null,
    @c_2("coinRefund")
    val coinRefund: String? = null,
    @c_2("originalDiscount")
    val originalDiscount: Double? = null
)
