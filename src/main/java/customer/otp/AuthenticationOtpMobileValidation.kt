package customer.otp

/**
 * Same fields as the email validation; success status is a String, not a Boolean.
 */
data class AuthenticationOtpMobileValidation(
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
