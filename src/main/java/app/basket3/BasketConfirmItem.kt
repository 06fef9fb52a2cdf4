/*
 * BasketConfirmItem is only another name for BasketConfirmOutOfMenuItem, one type.
 */
package app.basket3

typealias BasketConfirmItem = BasketConfirmOutOfMenuItem
