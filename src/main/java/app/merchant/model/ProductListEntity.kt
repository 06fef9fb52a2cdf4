package app.merchant.model

import app.entity3.BaseEntity
import ee.c_2

/**
 * Both fields are nullable; callers must handle a null product list.
 */
data class ProductListEntity(
    @c_2("products")
    val products: List<ProductEntity>? = null,
    @c_2("totalItems")
    val totalItems: Int? = null
): BaseEntity()
