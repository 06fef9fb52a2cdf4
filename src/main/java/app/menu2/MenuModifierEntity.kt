/*
 * Describes one menu modifier group: its name, min and max bounds, flags and choosable items.
 */
package app.menu2

/**
 * By default items holds one blank item, not an empty list.
 */
data class MenuModifierEntity(
    var groupId: Long = 0L,
    var groupName: String = "",
    var groupMin: Int = 0,
    var groupMax: Int = 0,
    var isRequired: Boolean = false,
    var isSelectOne: Boolean = false,
    var isOffline: Boolean = false,
    var items: List<MenuModifierItemsEntity> = listOf<MenuModifierItemsEntity>(MenuModifierItemsEntity()),
    var menuGroupCondition: String = ""
)
