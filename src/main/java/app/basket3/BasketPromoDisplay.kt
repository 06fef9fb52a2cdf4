/*
 * BasketPromoDisplay is only another name for BasketOrderingReviewPromoDisplay, one type.
 */
package app.basket3

typealias BasketPromoDisplay = BasketOrderingReviewPromoDisplay
