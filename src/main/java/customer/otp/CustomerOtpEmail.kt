package customer.otp

/**
 * Times stay raw strings; nothing here parses them or checks expiry.
 */
data class CustomerOtpEmail (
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
