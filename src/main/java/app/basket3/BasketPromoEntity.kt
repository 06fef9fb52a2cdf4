/*
 * BasketPromoEntity is only another name for BasketOrderingReviewPromoEntity, one type.
 */
package app.basket3

typealias BasketPromoEntity = BasketOrderingReviewPromoEntity
