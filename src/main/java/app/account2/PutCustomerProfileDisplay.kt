/*
 * Display form of an update result: the status and both flags are required, and the token is
 * optional.
 */
package app.account2

data class PutCustomerProfileDisplay(
    val insertStatus: String,
    val mobileVerifyReq: Boolean,
    val emailVerifyReq: Boolean,
    val verifyToken: String?,
)
