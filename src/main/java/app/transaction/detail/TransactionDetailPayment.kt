/*
 * Immutable payment record whose fields default to empty strings when omitted, though passing null
 * explicitly still gives null.
 */
package app.transaction.detail

data class TransactionDetailPayment(
        val methodId: String? = "",
        val channel: String? = "",
        val type: String? = "",
        val cardRef: String? = "",
        val cardMask: String? = "",
        val cardType: String? = "",
        val nickName: String? = ""
)
