package customer.otp

/**
 * Same fields as the email token, in a different order, so positional arguments differ.
 */
data class AuthenticationOtpMobile(
    // Reference Token
    var refToken: String? = null,
    // Expire Date & Time
    var expireDateTime: String? = null,
    // Valid Duration
    var validDuration: Int? = null,
    // Issue Date & Time
    var issueDateTime: String? = null,
    // Token UUID
    var tokenUUID: String? = null
)
