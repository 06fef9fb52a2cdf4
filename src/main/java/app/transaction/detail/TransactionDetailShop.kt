/*
 * Immutable shop record with empty-string defaults for omitted arguments.
 */
package app.transaction.detail

data class TransactionDetailShop(
        val shopId: String? = "",
        val name: String? = ""
)
