package app.basket.dto

import ee.c_2

/**
 * Not a data class, so two instances with equal fields are not equal.
 */
class OrderItemRequest(
    @c_2("itemId") private val itemId: Long,
    @c_2("itemPrice") private val itemPrice: Double?,
    @c_2("itemNote") private val itemNote: String?,
    @c_2("itemQuantity") private val itemQuantity: Int,
)
