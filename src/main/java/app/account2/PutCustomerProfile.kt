/*
 * Result of a profile update, with every field nullable and mutable.
 */
package app.account2

data class PutCustomerProfile(
    var insertStatus: String? = null,
    var mobileVerifyReq: Boolean? = null,
    var emailVerifyReq: Boolean? = null,
    var verifyToken: String? = null
)
