/*
 * Holds one order's id, read by Gson from an orderList entry.
 */
package ordering

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class OrderingProcessOrderListEntity(
    @SerializedName("orderId") val orderId: String? = null
) : ApiResponse2()
