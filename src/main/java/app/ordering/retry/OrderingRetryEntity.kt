package app.ordering.retry

import app.json.SerializedName2
import app.response.ApiResponse2

/**
 * orderId defaults to an empty string, but a null can still be set.
 */
data class OrderingRetryEntity(
    @SerializedName2("orderId")
    val orderId: String? = ""
): ApiResponse2()
