package app.request

import ee.c_2

/**
 * By default limit is 20 and offset is 0. offset is private, so it cannot be read back.
 */
class ProductListRequest(
    @c_2("shopId") val shopId: Long,
    @c_2("productId") val productIds: List<Long>? = null,
    @c_2("productCategoryId") val productCategoryId: Long? = null,
    @c_2("limit") val limit: Int = 20,
    @c_2("offset") private val offset: Int = 0
)
