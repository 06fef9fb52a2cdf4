/*
 * Carries the ordering-process reply that Gson fills from the JSON keys named in each annotation:
 * a limit, a count, order ids, an allow flag and a process status.
 */
package ordering

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class OrderingProcessEntity(
    @SerializedName("orderLimit") val orderLimit: Int = 0,
    @SerializedName("numOfOrders") val numOfOrders: Int = 0,
    @SerializedName("orderList") val orderList: List<OrderingProcessOrderListEntity>? = null,
    @SerializedName("allowOrder") val allowOrder: Boolean? = null,
    @SerializedName("orderProcess") val orderProcess: OrderingProcessOrderProcessEntity? = null
) : ApiResponse2()
