/*
 * Gson-mapped basket confirm response with order id, authorize URL and out-of-menu items, all
 * nullable, extending BaseEntity.
 */
package app.basket3

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

data class BasketConfirmEntity(
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("authorizeUrl") var authorizeUrl: String? = null,
    @SerializedName("items") var items: List<BasketConfirmOutOfMenuItemEntity>? = null
) : BaseEntity()
