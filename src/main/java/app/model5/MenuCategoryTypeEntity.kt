/*
 * Gson model for a menu category type: an id plus names in TH and EN fields, each nullable.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class MenuCategoryTypeEntity(
    @SerializedName("menuCategoryTypeId") val menuCategoryTypeId: Int? = null,
    @SerializedName("menuCategoryTypeNameTH") val menuCategoryTypeNameTH: String? = null,
    @SerializedName("menuCategoryTypeNameEN") val menuCategoryTypeNameEN: String? = null
)
