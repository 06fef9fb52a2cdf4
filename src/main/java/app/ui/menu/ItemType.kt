/*
 * Row kinds for MenuAdapter, whose ordinals serve as view type ids.
 */
package app.ui.menu

enum class ItemType {
    HEADER_ITEM,
    MENU_ITEM
}
