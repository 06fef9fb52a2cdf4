/*
 * Holds a modifier sub-item's id and quantity, both null by default.
 */
package app.basket3

data class ModifierSubItem(
    val itemId: String? = null,
    val quantity: Int? = null
)
