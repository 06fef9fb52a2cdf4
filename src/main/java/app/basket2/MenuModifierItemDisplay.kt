/*
 * MenuModifierItemDisplay is only another name for MenuModifierItemsDisplay, one type.
 */
package app.basket2

typealias MenuModifierItemDisplay = MenuModifierItemsDisplay
