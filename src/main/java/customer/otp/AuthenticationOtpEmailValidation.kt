package customer.otp

/**
 * Every field defaults to null; a null remainTimes does not mean zero.
 */
data class AuthenticationOtpEmailValidation (
    // Success Status
    var successStatus: String? = null,
    // Reference Token
    var refToken: String? = null,
    // Retry Count
    var remainTimes: Int? = null,
    // Token ID
    var tokenId: String? = null,
    // Scope
    var scope: String? = null
)
