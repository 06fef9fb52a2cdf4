/*
 * One chosen modifier option; its quantity is private and cannot be read outside this class.
 */
package app.mart.reorder

data class FoodReorderMenuModifierItems(
    val itemId : String? = null,
    val itemName : String? = null,
    private val quantity : Int? = null,
    val price : Double? = null)
