package app.mart.reorder

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field has a default, so the entity can be built with no arguments.
 */
data class FoodReorderEntity(
    @c_2("basketId")
    val basketId: String? = null,
    @c_2("shopId")
    val shopId: Long? = null,
    @c_2("shopName")
    val shopName: String? = null,
    @c_2("shopLat")
    val shopLat: Double? = null,
    @c_2("shopLng")
    val shopLng: Double? = null,
    @c_2("items")
    val items: List<FoodReorderMenuEntity>? = listOf(),
    @c_2("errorFlag")
    val errorFlag: Boolean? = false,
    @c_2("orderItemLimit")
    private val orderItemLimit: String? = null,
    @c_2("orderAmount")
    private val orderAmount: String? = null): BaseEntity()
