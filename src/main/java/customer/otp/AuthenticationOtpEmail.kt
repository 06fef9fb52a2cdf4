package customer.otp

/**
 * Every field defaults to null, so a missing value stays null.
 */
data class AuthenticationOtpEmail(
    // Reference Token
    var refToken: String? = null,
    // Token UUID
    var tokenUUID: String? = null,
    // Expire Date & Time
    var expireDateTime: String? = null,
    // Issue Date & Time
    var issueDateTime: String? = null,
    // Valid Duration
    var validDuration: Int? = null
)
