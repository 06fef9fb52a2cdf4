/*
 * Names the modifier screen's row kinds: header, group, add-to-cart.
 */
package app.ui.model

enum class MenuModifierItemType {
    MENU_MODIFIER_HEADER,
    MENU_MODIFIER_GROUP,
    MENU_MODIFIER_ADD_TO_CART
}
