package app.model5

import ee.SerializedName2

/**
 * Every field may be null; menuPrice is a Double, so summed prices can carry binary rounding
 * error.
 */
data class MenuEntity(
    @SerializedName2("menuId") val menuId: Long? = null,
    @SerializedName2("menuName") val menuName: String? = null,
    @SerializedName2("menuDescription") val menuDescription: String? = null,
    @SerializedName2("menuPhoto") val menuPhoto: String? = null,
    @SerializedName2("menuPrice") val menuPrice: Double? = null,
    @SerializedName2("menuStatus") val menuStatus: String? = null,
    @SerializedName2("isOffline") val isOffline: Boolean? = null,
)
