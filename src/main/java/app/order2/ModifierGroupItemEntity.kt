package app.order2

import ee.c_2

/**
 * sumItemPrice and sumItemPriceOfMenu are stored separately; nothing here derives one from the
 * other.
 */
data class ModifierGroupItemEntity(
    @c_2("itemId") val itemId: String? = null,
    @c_2("itemName") val itemName: String? = null,
    @c_2("itemPrice") val itemPrice: Double? = null,
    @c_2("quantity") val quantity: Int? = null,
    @c_2("sumItemPrice") val sumItemPrice: Double? = null,
    @c_2("sumItemPriceOfMenu") val sumItemPriceOfMenu: Double? = null
)
