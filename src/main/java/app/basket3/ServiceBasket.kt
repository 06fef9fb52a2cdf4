/*
 * ServiceBasket is only another name for BasketTransaction, one type.
 */
package app.basket3

typealias ServiceBasket = BasketTransaction
