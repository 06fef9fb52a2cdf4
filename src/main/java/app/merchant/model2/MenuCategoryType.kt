/*
 * Identifies a menu category type by id, with TH and EN names.
 */
package app.merchant.model2

data class MenuCategoryType(
    var menuCategoryTypeId: Int? = null,
    var menuCategoryTypeNameTH: String? = null,
    var menuCategoryTypeNameEN: String? = null
)
