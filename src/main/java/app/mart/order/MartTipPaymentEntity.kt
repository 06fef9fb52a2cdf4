/*
 * Card details of a tip payment, read by Gson. Each field defaults to null when its key is
 * missing, and the property nickName reads the JSON key "nickname".
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

data class MartTipPaymentEntity(@SerializedName("methodId") val methodId: String? = null,
                            @SerializedName("channel") val channel: String? = null,
                            @SerializedName("type") val type: String? = null,
                            @SerializedName("cardRef") val cardRef: String? = null,
                            @SerializedName("cardMask") val cardMask: String? = null,
                            @SerializedName("cardType") val cardType: String? = null,
                            @SerializedName("nickname") val nickName: String? = null)
