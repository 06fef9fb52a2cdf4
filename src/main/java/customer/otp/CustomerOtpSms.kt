/*
 * Holds one OTP SMS session record; all seven fields are mutable and default to null.
 */
package customer.otp

data class CustomerOtpSms(
    var sessionId: String? = null,
    var expireDateTime: String? = null,
    var sentDateTime: String? = null,
    var refToken: String? = null,
    var validDuration: Int? = null,
    var createDateTime: String? = null,
    var mobileNo: String? = null,
)
