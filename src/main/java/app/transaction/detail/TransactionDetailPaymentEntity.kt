/*
 * Gson target for the payment section, where each property reads the JSON key of the same name
 * except nickName, which reads the lowercase key nickname; a missing key leaves its property null.
 */
package app.transaction.detail

import com.google.gson.annotations.SerializedName

data class TransactionDetailPaymentEntity(
        @SerializedName("methodId")
        var methodId: String? = null,

        @SerializedName("channel")
        var channel: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("cardRef")
        var cardRef: String? = null,

        @SerializedName("cardMask")
        var cardMask: String? = null,

        @SerializedName("cardType")
        var cardType: String? = null,

        @SerializedName("nickname")
        var nickName: String? = null
)
