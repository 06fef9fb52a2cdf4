/*
 * Holds a payment method's identifiers and card details as nullable strings mapped by Gson, each
 * null when missing.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The JSON key nickname maps to the property nickName.
 */
data class PaymentEntity(
    @SerializedName("methodId")
    val methodId: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("cardRef")
    val cardRef: String? = null,

    @SerializedName("cardMask")
    val cardMask: String? = null,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("nickname")
    val nickName: String? = null
)
