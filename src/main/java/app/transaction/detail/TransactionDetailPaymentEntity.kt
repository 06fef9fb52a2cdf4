package app.transaction.detail

import app.contract.SerializedName2

/**
 * The nickName property is annotated with key "nickname", all lower case. Every field here
 * defaults to null, not empty.
 */
data class TransactionDetailPaymentEntity(
        @SerializedName2("methodId")
        var methodId: String? = null,

        @SerializedName2("channel")
        var channel: String? = null,

        @SerializedName2("type")
        var type: String? = null,

        @SerializedName2("cardRef")
        var cardRef: String? = null,

        @SerializedName2("cardMask")
        var cardMask: String? = null,

        @SerializedName2("cardType")
        var cardType: String? = null,

        @SerializedName2("nickname")
        var nickName: String? = null
)
