/*
 * Holds a reorder payload decoded by Gson, with each JSON key named explicitly through
 * SerializedName.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep these defaults, such as an empty items list.
 */
data class MartReorderEntity(
    @SerializedName("basketId")
    val basketId: String? = null,
    @SerializedName("shopId")
    val shopId: Long? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopLat")
    val shopLat: Double? = null,
    @SerializedName("shopLng")
    val shopLng: Double? = null,
    @SerializedName("items")
    val items: List<MartReorderMenuEntity>? = emptyList(),
    @SerializedName("errorFlag")
    val errorFlag: Boolean? = false,
    @SerializedName("orderItemLimit")
    val orderItemLimit: String? = null,
    @SerializedName("orderAmount")
    val orderAmount: String? = null
) : BaseEntity()
