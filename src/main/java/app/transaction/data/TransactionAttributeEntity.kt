package app.transaction.data

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null; each SerializedName string equals its property name and is set apart from it.
 */
data class TransactionAttributeEntity(
    @SerializedName("transactionId")
    var transactionId: String? = null,
    @SerializedName("transactionType")
    var transactionType: String? = null,
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @SerializedName("referenceId")
    var referenceId: String? = null,
    @SerializedName("coinRate")
    var coinRate: String? = null,
    @SerializedName("coinAmount")
    var coinAmount: String? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null
) {

}
