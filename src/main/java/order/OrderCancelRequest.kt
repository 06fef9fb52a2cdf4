package order

import com.google.gson.annotations.SerializedName

/**
 * The key given to SerializedName matches the property name, orderId.
 */
data class OrderCancelRequest(
    @SerializedName("orderId") val orderId: String)
