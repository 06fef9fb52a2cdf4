/*
 * Describes one menu item in an order: its prices, quantity, chosen modifiers and flags for
 * exceeded limits.
 */
package app.menu2

/**
 * Equality and copy() cover every constructor field, including the mutable quantity and limit
 * flags.
 */
data class OrderMenuEntity (
    var menuId: Long? = 0L,
    var name: String? = "",
    var detail: String? = "",
    var productCapacity: String? = null,
    var isProductUnlimit: Boolean? = null,
    var purchasingAmountLimit: Int? = null,
    var photo: String = "",
    var price: Double? = null,
    var priceForMart: Double? = null,
    var note:String?="",
    var quantity: Int? = 0,
    var menuIndex: Int = 0,
    var menuModifiers: List<MenuModifierEntity>? = emptyList(),
    var isOverLimitQuantity: Boolean = false,
    var isOverLimitPrice: Boolean = false,
    var isOverLimitItem: Boolean = false,
) {

}
