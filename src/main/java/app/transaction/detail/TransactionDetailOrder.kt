/*
 * Immutable order record whose empty-string defaults apply only when an argument is omitted.
 */
package app.transaction.detail

data class TransactionDetailOrder(
        val orderId: String? = "",
        val date: String? = ""
)
