/*
 * Gson-mapped page of orders and its pagination data; a key missing from the JSON leaves its field
 * null.
 */
package app.order2

import com.google.gson.annotations.SerializedName
import pagination2.PaginationEntity
import app.response.ApiResponse2

data class ListMyOrderEntity(
    @SerializedName("orders") val orders: List<OrderSummary>?,
    @SerializedName("pagination") val pagination: PaginationEntity?
) : ApiResponse2()
