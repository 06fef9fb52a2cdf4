/*
 * Gson model of a single menu item with its price, photo, status and offline flag.
 */
package app.model5

import com.google.gson.annotations.SerializedName

/**
 * Properties default to null, so a key absent from the JSON stays null.
 */
data class MenuEntity(
    @SerializedName("menuId") val menuId: Long? = null,
    @SerializedName("menuName") val menuName: String? = null,
    @SerializedName("menuDescription") val menuDescription: String? = null,
    @SerializedName("menuPhoto") val menuPhoto: String? = null,
    @SerializedName("menuPrice") val menuPrice: Double? = null,
    @SerializedName("menuStatus") val menuStatus: String? = null,
    @SerializedName("isOffline") val isOffline: Boolean? = null,
)
