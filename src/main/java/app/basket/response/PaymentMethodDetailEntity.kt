/*
 * Holds one saved payment method as parsed by Gson, where each SerializedName key is the same as
 * its property name. Every field is nullable and defaults to null, so a key missing from the JSON
 * leaves that property null.
 */
package app.basket.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class PaymentMethodDetailEntity(
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
    @SerializedName("sortSequence")
    val sortSequence: Int? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("cardRef")
    val cardRef: String? = null,
    @SerializedName("cardMask")
    val cardMask: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("defaultMethodFlag")
    val defaultMethodFlag: Boolean? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("cardBank")
    val cardBank: String? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: String? = null
)
