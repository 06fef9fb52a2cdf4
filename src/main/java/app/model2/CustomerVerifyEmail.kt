/*
 * Holds the result of a customer insert and which verifications it needs.
 */
package app.model2

data class CustomerVerifyEmail(
    val insertStatus: String,
    val mobileVerifyReq: Boolean,
    val emailVerifyReq: Boolean,
    val verifyToken: String
)
