/*
 * Gson-mapped money breakdown of an order detail: net, delivery, discount, VAT, fee and total as
 * nullable doubles. The JSON keys va and payment map to vaAmount and paymentAmount, and coin is
 * read as a string.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class MyOrderDetailAmountEntity(
    @SerializedName("net") val net: Double? = null,
    @SerializedName("delivery") val delivery: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("deliveryPriceTotal") val deliveryPriceTotal: Double? = null,
    @SerializedName("vat") val vat: Double? = null,
    @SerializedName("va") val vaAmount: Double? = null,
    @SerializedName("payment") val paymentAmount: Double? = null,
    @SerializedName("smallOrderFee") val smallOrderFee: Double? = null,
    @SerializedName("coin") val coin: String? = null
)
