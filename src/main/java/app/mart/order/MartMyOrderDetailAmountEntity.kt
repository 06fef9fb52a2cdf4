/*
 * Gson maps the JSON order-amount object onto this class by the @SerializedName keys, which equal
 * the property names; any key absent from the payload leaves its property null.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

/**
 * coin and coinRefund are Strings here but Doubles in the other two amount models, so any mapping
 * between them must convert those two values and handle null or non-numeric text.
 */
data class MartMyOrderDetailAmountEntity(
    @SerializedName("net")
    val net: Double? = null,
    @SerializedName("delivery")
    val delivery: Double? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("vat")
    val vat: Double? = null,
    @SerializedName("smallOrderFee")
    val smallOrderFee: Double? = null,
    @SerializedName("deliveryPriceTotal")
    val deliveryPriceTotal: Double? = null,
    @SerializedName("va")
    val va: Double? = null,
    @SerializedName("payment")
    val payment: Double? = null,
    @SerializedName("reject")
    val reject: Double? = null,
    @SerializedName("coin")
    val coin: String? = null,
    @SerializedName("coinRefund")
    val coinRefund: String? = null,
    @SerializedName("originalDiscount")
    val originalDiscount: Double? = null
)
