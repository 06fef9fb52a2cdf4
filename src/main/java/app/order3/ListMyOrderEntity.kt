/*
 * Gson model pairing a nullable OrderEntity list under orders with pagination, extending
 * BaseEntity.
 */
package app.order3

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class ListMyOrderEntity(
    @SerializedName("orders")
    var orders: List<OrderEntity>? = null,
    @SerializedName("pagination")
    var pagination: PaginationEntity? = null,
) : BaseEntity()
