/*
 * Model form of one reordered menu item: its price, note, quantity and chosen modifier groups.
 */
package app.mart.reorder

data class FoodReorderMenu(
    var itemId: String? = null,
    var itemName: String? = null,
    var itemPrice: Double? = null,
    var itemNote: String? = null,
    var itemQuantity: Int = 0,
    var modifierGroup: List<FoodReorderMenuModifier> = listOf())
