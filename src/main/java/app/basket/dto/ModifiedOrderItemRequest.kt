package app.basket.dto

import ee.c_2

/**
 * Order line with optional modifier groups; both itemPrice and modifierGroups may be null.
 */
class ModifiedOrderItemRequest(
    @c_2("itemId") private val itemId: Long,
    @c_2("itemPrice") private val itemPrice: Double?,
    @c_2("itemNote") private val itemNote: String?,
    @c_2("itemQuantity") private val itemQuantity: Int,
    @c_2("modifierGroup") private val modifierGroups: List<ModifierGroupItem>?,
)
