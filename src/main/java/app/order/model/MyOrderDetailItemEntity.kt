package app.order.model

import ee.c_2

/**
 * Matches MyOrderDetailItem field for field, but modifierGroup holds ModifierGroupEntity and every
 * field defaults to null, so it can be built empty.
 */
data class MyOrderDetailItemEntity(
        @c_2("menuId") val menuId: String? = null,
        @c_2("quantity") val quantity: Int? = null,
        @c_2("menuName") val menuName: String? = null,
        @c_2("menuTotalPrice") val menuTotalPrice: Double? = null,
        @c_2("menuNote") val menuNote: String? = null,
        @c_2("menuPrice") val menuPrice: Double? = null,
        @c_2("sumMenuPrice") val sumMenuPrice: Double? = null,
        @c_2("itemsTotalPrice") val itemsTotalPrice: Double? = null,
        @c_2("modifierGroup") val modifierGroup: List<ModifierGroupEntity>? = null
)
