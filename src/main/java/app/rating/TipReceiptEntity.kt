/*
 * Gson target for tip receipt JSON: every field is a nullable var with a null default, so absent
 * keys stay null, and it also carries a status that TipReceipt lacks.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class TipReceiptEntity(
    @SerializedName("tipId") var tipId: String? = null,
    @SerializedName("tipOrderId") var tipOrderId: String? = null,
    @SerializedName("shopName") var shopName: String? = null,
    @SerializedName("transactionAmount") var transactionAmount: Int? = null,
    @SerializedName("transactionDateTime") var transactionDateTime: String? = null,
    @SerializedName("paymentChannel") var paymentChannel: String? = null,
    @SerializedName("paymentInfo") var paymentInfo: TipPaymentInfoEntity? = null,
    @SerializedName("status") var status: String? = null
)
