/*
 * Gson model of one food category: nullable numeric id plus separate Thai and English names.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class FoodCategoriesEntity(
    @SerializedName("foodCategoryId") val foodCategoryId : Int? = null,
    @SerializedName("foodCategoryNameTH") val foodCategoryNameTH : String? = null,
    @SerializedName("foodCategoryNameEN") val foodCategoryNameEN : String? = null
)
