/*
 * BasketItem is only another name for Item in this package.
 */
package app.basket3

typealias BasketItem = Item
