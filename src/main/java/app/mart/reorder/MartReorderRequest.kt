/*
 * Gson request body where orderId is required, while basketId and isOrderFailed may be null.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

data class MartReorderRequest(
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("basketId")
    var basketId: String?,
    @SerializedName("isOrderFailed")
    var isOrderFailed: Boolean?
)
