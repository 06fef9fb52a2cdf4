/*
 * Read-only, nullable result fields, each defaulting to null when omitted.
 */
package customer.otp

data class CustomerConsentOtpSmsValidation(
    val statusCode: String? = null,
    val refToken: String? = null,
    val remainTimes: Int? = null,
    val tokenId: String? = null
)
