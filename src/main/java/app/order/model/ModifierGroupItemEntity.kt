package app.order.model

import ee.c_2

/**
 * Keys carry an item prefix (itemId, itemName, itemPrice), which ModifierGroupItem drops.
 */
data class ModifierGroupItemEntity(
    @c_2("itemId") val itemId: String? = null,
    @c_2("itemName") val itemName: String? = null,
    @c_2("itemPrice") val itemPrice: Double? = null,
    @c_2("quantity") val quantity: Int? = null,
    @c_2("sumItemPrice") val sumItemPrice: Double? = null,
    @c_2("sumItemPriceOfMenu") val sumItemPriceOfMenu: Double? = null
)
