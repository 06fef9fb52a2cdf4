/*
 * A reason as shown to the user, with a mutable selected flag that starts false.
 */
package app.account2

data class DeleteAccountReasonDisplay(
    val code: String,
    val desc: String,
    var selected: Boolean = false,
)
