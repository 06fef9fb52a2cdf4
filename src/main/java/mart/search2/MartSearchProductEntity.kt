package mart.search2

import ee.c_2

/**
 * All properties default to null, so a no-argument constructor exists. The two price fields are
 * Strings here, unlike MartSearchProductDisplay's Double and Int.
 */
data class MartSearchProductEntity(
    @c_2("productId") var productId: Long? = null,
    @c_2("productName") var productName: String? = null,
    @c_2("productDescription") var productDescription: String? = null,
    @c_2("productCapacity") var productCapacity: String? = null,
    @c_2("productAmountLimit") var productAmountLimit: MartProductAmountLimitEntity? = null,
    @c_2("productPhoto") var productPhoto: String? = null,
    @c_2("productPrice") var productPrice: Double? = null,
    @c_2("productStatus") var productStatus :String? = null,
    @c_2("isOffline") var isOffline :Boolean? = null,
    @c_2("productCategoryId") var productCategoryId :Long? = null,
    @c_2("originalProductPrice") var originalProductPrice :String? = null,
    @c_2("percentDiscountPrice") var percentDiscountPrice :String? = null
)
