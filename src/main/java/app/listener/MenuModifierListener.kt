package app.listener

import app.basket2.OrderMenuDisplay

/**
 * What the menu-options screen (FoodMenuModifierFragment) hears from its list: the modifier and quantity
 * callbacks of [SessionListener], a menu picked, a note typed and the items chosen.
 */
interface MenuModifierListener : SessionListener {
    fun onMenuItemSelected(selectedMenuDisplay: OrderMenuDisplay)
    fun onNoteInserted(note: String)
    fun onItemsSelected(itemsSelected: String)
}
