package customer.otp

/**
 * Plain class with no generated equals, hashCode or copy; compare fields directly.
 */
class CustomerOtpMobileValidation(
    // Success Status
    var successStatus: String? = null,
    // Reference Token
    var refToken: String? = null,
    // Retry Count
    var remainTimes: Int? = null
)
