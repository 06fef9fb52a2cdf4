/*
 * Gson model of a menu category that nests its category type and its menu items.
 */
package app.model5

import com.google.gson.annotations.SerializedName

/**
 * Both the menus list and each entry in it may be null.
 */
data class MenuCategoriesEntity(
    @SerializedName("menuCategoryType") val menuCategoryType: MenuCategoryTypeEntity? = null,
    @SerializedName("menuCategoryId") val menuCategoryId: Int? = null,
    @SerializedName("menuCategoryName") val menuCategoryName: String? = null,
    @SerializedName("menuCategoryStatus") val menuCategoryStatus: String? = null,
    @SerializedName("menus") val menus: List<MenuEntity?>? = null
)
