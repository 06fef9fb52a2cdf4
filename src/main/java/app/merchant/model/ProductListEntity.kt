/*
 * Maps a page of ProductEntity items and a total count from JSON with Gson; both are nullable, and
 * the class extends BaseEntity.
 */
package app.merchant.model

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class ProductListEntity(
    @SerializedName("products")
    val products: List<ProductEntity>? = null,
    @SerializedName("totalItems")
    val totalItems: Int? = null
): BaseEntity()
