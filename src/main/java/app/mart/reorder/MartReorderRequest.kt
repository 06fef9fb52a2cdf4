package app.mart.reorder

import app.contract.SerializedName2

/**
 * orderId is required. basketId and isOrderFailed may be null and have no defaults.
 */
data class MartReorderRequest(
    @SerializedName2("orderId")
    var orderId: String,
    @SerializedName2("basketId")
    var basketId: String?,
    @SerializedName2("isOrderFailed")
    var isOrderFailed: Boolean?
)
