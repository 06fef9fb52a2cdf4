/*
 * MartConfirmDisplay is only another name for MartOrderConfirmDisplay, one type.
 */
package app.basket3

typealias MartConfirmDisplay = MartOrderConfirmDisplay
