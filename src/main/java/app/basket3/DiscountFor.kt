/*
 * DiscountFor is only another name for OrderType and takes the same values.
 */
package app.basket3

typealias DiscountFor = OrderType
