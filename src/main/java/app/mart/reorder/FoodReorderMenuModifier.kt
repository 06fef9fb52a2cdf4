/*
 * Holds the selected sub-items of one modifier group, tagged with its group id.
 */
package app.mart.reorder

data class FoodReorderMenuModifier(
    val groupId : String? = null,
    val subItems : List<FoodReorderMenuModifierItems> = listOf())
