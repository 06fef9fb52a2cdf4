package app.basket3

import app.entity3.BaseEntity
import ee.c_2

/**
 * Each property is bound through c_2 to the key of the same name. basket is a list here.
 */
data class BasketTransactionEntity(
    @c_2("service") val service: String? = null,
    @c_2("basket") val basket: List<BasketEntity>? = null,
    @c_2("orderItemLimit") val orderItemLimit: String? = null,
    @c_2("orderAmount") val orderAmount: String? = null
) : BaseEntity()
