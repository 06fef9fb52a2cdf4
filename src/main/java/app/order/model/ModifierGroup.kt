/*
 * Holds one modifier group's id, name, total price and items; all private and nullable.
 */
package app.order.model

data class ModifierGroup(
    private val groupId: String?,
    private val groupName: String?,
    private val groupTotalPrice: Double?,
    private val subItems: List<ModifierGroupItem>?
)
