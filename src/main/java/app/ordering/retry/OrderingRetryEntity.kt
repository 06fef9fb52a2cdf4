/*
 * API response parsed by Gson that carries orderId, which defaults to an empty string.
 */
package app.ordering.retry

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse2

data class OrderingRetryEntity(
    @SerializedName("orderId")
    val orderId: String? = ""
): ApiResponse2()
