/*
 * Groups modifier items under one id, name and group total price.
 */
package app.order.merchant

data class ModifierGroup(
    val groupId: String?,
    val groupName: String?,
    val groupTotalPrice: Double?,
    val subItems: List<ModifierGroupItem>?
)
