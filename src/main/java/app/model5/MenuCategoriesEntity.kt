package app.model5

import ee.SerializedName2

/**
 * Every field defaults to null; both the menus list and each of its entries may be null.
 */
data class MenuCategoriesEntity(
    @SerializedName2("menuCategoryType") val menuCategoryType: MenuCategoryTypeEntity? = null,
    @SerializedName2("menuCategoryId") val menuCategoryId: Int? = null,
    @SerializedName2("menuCategoryName") val menuCategoryName: String? = null,
    @SerializedName2("menuCategoryStatus") val menuCategoryStatus: String? = null,
    @SerializedName2("menus") val menus: List<MenuEntity?>? = null
)
