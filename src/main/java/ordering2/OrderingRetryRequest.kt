package ordering2

import com.google.gson.annotations.SerializedName

/**
 * The single orderId field is annotated with SerializedName under the same name.
 */
data class OrderingRetryRequest(@SerializedName("orderId") val orderId: String)
