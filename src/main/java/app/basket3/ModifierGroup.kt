/*
 * Pairs a modifier group id with its list of sub-items; both are nullable and default to null.
 */
package app.basket3

data class ModifierGroup(
    val groupId: String? = null,
    val subItems: List<ModifierSubItem>? = null
)
