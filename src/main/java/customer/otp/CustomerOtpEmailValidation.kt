package customer.otp

/**
 * Holds only status, token and retries, with no tokenId or scope.
 */
data class CustomerOtpEmailValidation (
    // Success Status
    var successStatus: String? = null,
    // Reference Token
    var refToken: String? = null,
    // Retry Count
    var remainTimes: Int? = null
)
