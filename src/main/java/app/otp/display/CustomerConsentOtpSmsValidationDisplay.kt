/*
 * Plain holder for an SMS consent validation result, not Parcelable.
 */
package app.otp.display

data class CustomerConsentOtpSmsValidationDisplay(
    val statusCode: String,
    private val refToken: String,
    private val remainTimes: Int,
    private val tokenId: String
)
