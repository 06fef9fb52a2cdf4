/*
 * One delete-account reason: a code paired with its description.
 */
package app.account2

data class DeleteAccountReason(
    val code: String,
    val desc: String,
)
