package customer.otp

/**
 * Plain class, not a data class: equality is by reference and there is no copy().
 */
class OtpToken(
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
