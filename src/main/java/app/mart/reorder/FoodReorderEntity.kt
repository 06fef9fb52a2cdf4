/*
 * Holds one reorder basket as read from JSON: the shop's id, name and location, the items to
 * reorder, and an error flag.
 */
package app.mart.reorder

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check each one for null, including items and
 * errorFlag even though they have defaults; orderItemLimit and orderAmount are private and cannot
 * be read outside this class.
 */
data class FoodReorderEntity(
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
    val items: List<FoodReorderMenuEntity>? = listOf(),
    @SerializedName("errorFlag")
    val errorFlag: Boolean? = false,
    @SerializedName("orderItemLimit")
    private val orderItemLimit: String? = null,
    @SerializedName("orderAmount")
    private val orderAmount: String? = null): BaseEntity()
