package app.model5

import ee.SerializedName2

/**
 * All fields default to null, so a no-argument instance is valid.
 */
data class NationFoodCategoriesEntity(
    @SerializedName2("nationFoodCategoryId") val nationFoodCategoryId: Int? = null,
    @SerializedName2("nationFoodCategoryNameTH") val nationFoodCategoryNameTH: String? = null,
    @SerializedName2("nationFoodCategoryNameEN") val nationFoodCategoryNameEN: String? = null
)
