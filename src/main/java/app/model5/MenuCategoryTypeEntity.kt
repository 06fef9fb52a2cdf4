package app.model5

import ee.SerializedName2

/**
 * All fields are optional; the TH and EN names may each be null independently.
 */
data class MenuCategoryTypeEntity(
    @SerializedName2("menuCategoryTypeId") val menuCategoryTypeId: Int? = null,
    @SerializedName2("menuCategoryTypeNameTH") val menuCategoryTypeNameTH: String? = null,
    @SerializedName2("menuCategoryTypeNameEN") val menuCategoryTypeNameEN: String? = null
)
