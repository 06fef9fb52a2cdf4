/*
 * Gson model of a nation food category: a numeric id plus TH and EN name fields, all nullable.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class NationFoodCategoriesEntity(
    @SerializedName("nationFoodCategoryId") val nationFoodCategoryId: Int? = null,
    @SerializedName("nationFoodCategoryNameTH") val nationFoodCategoryNameTH: String? = null,
    @SerializedName("nationFoodCategoryNameEN") val nationFoodCategoryNameEN: String? = null
)
