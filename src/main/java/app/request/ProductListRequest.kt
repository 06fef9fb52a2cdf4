/*
 * Product request for one shop, optionally narrowed by ids or category; defaults ask 20 items from
 * offset 0.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ProductListRequest(
    @SerializedName("shopId") val shopId: Long,
    @SerializedName("productId") val productIds: List<Long>? = null,
    @SerializedName("productCategoryId") val productCategoryId: Long? = null,
    @SerializedName("limit") val limit: Int = 20,
    @SerializedName("offset") private val offset: Int = 0
)
