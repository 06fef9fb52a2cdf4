/*
 * Holds one menu category: its type, id, name, status and the menus under it.
 */
package app.merchant.model2

data class MenuCategories(
    var menuCategoryType: MenuCategoryType? = null,
    var menuCategoryId: Int? = null,
    var menuCategoryName: String? = null,
    var menuCategoryStatus: String? = null,
    var menus: MutableList<Menu>? = null
)
