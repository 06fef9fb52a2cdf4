package app.model5

import app.serialization.SerializedName2

/**
 * Names are kept per language, TH and EN, matching Language.
 */
data class FoodCategoriesEntity(
    @SerializedName2("foodCategoryId") val foodCategoryId : Int? = null,
    @SerializedName2("foodCategoryNameTH") val foodCategoryNameTH : String? = null,
    @SerializedName2("foodCategoryNameEN") val foodCategoryNameEN : String? = null
)
