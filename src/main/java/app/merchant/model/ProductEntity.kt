package app.merchant.model

import ee.c_2
import mart.search2.MartProductAmountLimitEntity

/**
 * Every field is nullable with a null default, so a missing value reaches callers as null and must
 * be handled before display.
 */
data class ProductEntity(
    @c_2("productId")
    val productId: Long? = null,
    @c_2("productName")
    val productName: String? = null,
    @c_2("productDescription")
    val productDescription: String? = null,
    @c_2("productCapacity")
    val productCapacity: String? = null,
    @c_2("productAmountLimit")
    val productAmountLimit: MartProductAmountLimitEntity? = null,
    @c_2("productPhoto")
    val productPhoto: String? = null,
    @c_2("productPrice")
    val productPrice: Double? = null,
    @c_2("originalProductPrice")
    val originalProductPrice: Double? = null,
    @c_2("percentDiscountPrice")
    val percentDiscountPrice: Int? = null,
    @c_2("productStatus")
    val productStatus: String? = null,
    @c_2("isOffline")
    val isOffline: Boolean? = null
)
