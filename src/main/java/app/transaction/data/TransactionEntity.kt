/*
 * Transaction record mapped by Gson, whose nested attribute object carries the type, service,
 * reference and coupon details. Every field defaults to null.
 */
package app.transaction.data

import com.google.gson.annotations.SerializedName

data class TransactionEntity(
    @SerializedName("transactionId")
    var transactionId: String? = null,
    @SerializedName("transactionDate")
    var transactionDate: String? = null,
    @SerializedName("coinValue")
    var coinValue: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("attribute")
    var attribute: TransactionAttributeEntity? = null
) {
    /**
     * The output labels the attribute field as transactionAttribute, which differs from the
     * property name.
     */
    override fun toString(): String {
        return "TransactionEntity(transactionId=${transactionId}, transactionDate=${transactionDate}, coinValue=$coinValue, note=$note, transactionAttribute=${attribute})"
    }
}
