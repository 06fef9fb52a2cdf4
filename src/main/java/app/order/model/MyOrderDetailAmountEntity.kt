/*
 * Gson model of an order's money amounts: net, delivery, discount, total and vat. Each is a
 * nullable Double that defaults to null.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class MyOrderDetailAmountEntity(
    @SerializedName("net") val net: Double? = null,
    @SerializedName("delivery") val delivery: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("vat") val vat: Double? = null
)
