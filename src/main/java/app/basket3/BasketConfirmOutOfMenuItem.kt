/*
 * Pairs a menu id with its index, with nulls already defaulted.
 */
package app.basket3

data class BasketConfirmOutOfMenuItem(val menuId: String, val menuIndex: Int)
