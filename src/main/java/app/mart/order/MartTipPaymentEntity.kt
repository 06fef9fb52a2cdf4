package app.mart.order

import app.annotation.SerializedName2

/**
 * The JSON key "nickname" maps to property nickName. Any key absent from the response leaves its
 * field null.
 */
data class MartTipPaymentEntity(@SerializedName2("methodId") val methodId: String? = null,
                            @SerializedName2("channel") val channel: String? = null,
                            @SerializedName2("type") val type: String? = null,
                            @SerializedName2("cardRef") val cardRef: String? = null,
                            @SerializedName2("cardMask") val cardMask: String? = null,
                            @SerializedName2("cardType") val cardType: String? = null,
                            @SerializedName2("nickname") val nickName: String? = null)
