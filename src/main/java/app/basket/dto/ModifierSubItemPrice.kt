package app.basket.dto

import ee.c_2

/**
 * sumItemPrice is stored as given; it is not computed from itemPrice and quantity here.
 */
class ModifierSubItemPrice(
    @c_2("itemId") private val itemId: String,
    @c_2("itemPrice") private val itemPrice: Double,
    @c_2("quantity") private val quantity: Int,
    @c_2("sumItemPrice") private val sumItemPrice: Double
)
