/*
 * Request body naming the order to reorder, its basket, and whether that order failed.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

data class FoodReorderRequest(
    @SerializedName("orderId")
    private var orderId: String,
    @SerializedName("basketId")
    private var basketId: String?,
    @SerializedName("isOrderFailed")
    private var isOrderFailed: Boolean?)
