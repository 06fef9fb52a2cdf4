/*
 * BasketItemModel is only another name for BasketOrderingReviewItem, one type.
 */
package app.basket3

typealias BasketItemModel = BasketOrderingReviewItem
