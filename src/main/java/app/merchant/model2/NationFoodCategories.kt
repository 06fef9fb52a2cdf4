/*
 * Identifies a nation food category by id, with TH and EN names.
 */
package app.merchant.model2

data class NationFoodCategories(
    var nationFoodCategoryId: Int? = null,
    var nationFoodCategoryNameTH: String? = null,
    var nationFoodCategoryNameEN: String? = null
)
