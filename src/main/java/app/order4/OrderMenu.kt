/*
 * Mutable data holder for one ordered menu item: its quantity, note, modifiers, prices and limit
 * flags. The prices are nullable, so an absent price is not the same as zero.
 */
package app.order4

import mart.search2.MartProductAmountLimit

data class OrderMenu(
    var menuId: Long = 0,
    var name: String = "",
    var detail: String = "",
    var productCapacity: String = "",
    var productAmountLimit: MartProductAmountLimit? = null,
    var photo: String = "",
    var price: Double? = null,
    var priceForMart: Double? = null,
    var note: String = "",
    var quantity: Int = 0,
    var menuIndex: Int = 0,
    var menuModifiers: List<MenuModifier> = emptyList(),
    var isOverLimitQuantity: Boolean = false,
    var isOverLimitPrice: Boolean = false,
    var originalProductPrice: Double? = null,
    var percentDiscountPrice: Int? = null,
)
