/*
 * Describes one modifier group of a menu item, with its selection bounds and flags.
 */
package app.order4

/**
 * A MenuModifier built without items gets one default MenuModifierItems rather than an empty list.
 */
data class MenuModifier(
        var groupId: Long = 0L,
        var groupName: String = "",
        var groupMin: Int = 0,
        var groupMax: Int = 0,
        var isRequired: Boolean = false,
        var isSelectOne: Boolean = false,
        var isOffline: Boolean = false,
        var items: List<MenuModifierItems> = listOf(MenuModifierItems()),
        var menuGroupCondition: String = ""

)
