/*
 * BasketSubItems is only another name for BasketOrderingReviewSubItems, one type.
 */
package app.basket3

typealias BasketSubItems = BasketOrderingReviewSubItems
