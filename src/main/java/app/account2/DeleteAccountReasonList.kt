/*
 * Holds the mapped reasons; toReasonList always fills it with a list, possibly empty.
 */
package app.account2

data class DeleteAccountReasonList(
    val reasonList: List<DeleteAccountReason>,
)
