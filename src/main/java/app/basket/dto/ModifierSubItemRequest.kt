package app.basket.dto

import ee.c_2

/**
 * itemId is a String here, whereas order items use Long ids.
 */
data class ModifierSubItemRequest(
    @c_2("itemId") private val itemId: String,
    @c_2("quantity") private val quantity: Int
)
