package app.transaction.detail

import app.contract.SerializedName2

/**
 * Both fields default to null, unlike TransactionDetailOrder, whose defaults are empty strings.
 */
data class TransactionDetailOrderEntity(
        @SerializedName2("orderId")
        var orderId: String? = null,

        @SerializedName2("date")
        var date: String? = null
)
