package app.payment

import app.json.SerializedName2

/**
 * Every field defaults to null, so a missing JSON key leaves it null. nickName maps to the key
 * "nickname".
 */
data class PaymentEntity(
    @SerializedName2("methodId")
    val methodId: String? = null,

    @SerializedName2("channel")
    val channel: String? = null,

    @SerializedName2("type")
    val type: String? = null,

    @SerializedName2("cardRef")
    val cardRef: String? = null,

    @SerializedName2("cardMask")
    val cardMask: String? = null,

    @SerializedName2("cardType")
    val cardType: String? = null,

    @SerializedName2("nickname")
    val nickName: String? = null
)
