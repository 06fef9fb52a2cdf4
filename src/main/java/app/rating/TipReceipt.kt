/*
 * Holds a tip receipt with its amount as an Int and every field non-null.
 */
package app.rating

data class TipReceipt(
    val tipId: String,
    val tipOrderId: String,
    val shopName: String,
    val transactionAmount: Int,
    val transactionDateTime: String,
    val paymentChannel: String,
    val paymentInfo: TipPaymentInfo,
)
