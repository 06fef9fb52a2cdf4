/*
 * Builds customer OTP display objects from their matching response types, one method per pairing,
 * and passes every value positionally to the display constructor. Missing strings become empty and
 * missing status values become "1000" through the elvis operator. For a String?, `?: ""` gives the
 * same result as orEmpty. Numeric fields go through orZero.
 */
package app.payment.mapper

import app.mapping.MapValueReader
import app.otp.display.CustomerConsentOtpSmsValidationDisplay
import app.otp.display.CustomerOtpEmailDisplay
import display.CustomerOtpEmailValidationDisplay as OtpEmailValidationDisplay
import display.CustomerOtpMobileDisplay as OtpMobileDisplay
import display.CustomerOtpMobileValidationDisplay as OtpMobileValidationDisplay
import display.CustomerOtpSmsDisplay as OtpSmsDisplay
import app.util2.orZero
import customer.otp.CustomerConsentOtpSmsValidation
import customer.otp.CustomerOtpEmail
import customer.otp.CustomerOtpEmailValidation
import customer.otp.CustomerOtpMobileValidation
import customer.otp.CustomerOtpSms
import customer.otp.OtpToken
import javax.inject.Inject

class RequestDataMapper @Inject constructor(): MapValueReader() {

  fun mapCardRequest(data: CustomerConsentOtpSmsValidation) =
    CustomerConsentOtpSmsValidationDisplay(data.statusCode ?: "1000",
      data.refToken.orEmpty(),
      data.remainTimes.orZero(),
      data.tokenId.orEmpty()
    )

  /**
   * Arguments are positional, so their order must follow the display constructor's parameters. Two
   * String fields swapped here would still compile and would silently mix the values.
   */
  fun mapBankRequest(data: CustomerOtpEmail) =
    CustomerOtpEmailDisplay(
      data.refToken.orEmpty(),
      data.tokenUUID.orEmpty(),
      data.expireDateTime ?: "",
      data.issueDateTime.orEmpty(),
      data.validDuration.orZero()
    )

  fun mapWalletRequest(data: CustomerOtpEmailValidation) =
    OtpEmailValidationDisplay(data.successStatus ?: "1000",
      data.refToken.orEmpty(),
      data.remainTimes.orZero()
    )

  fun mapTransferRequest(data: OtpToken) =
    OtpMobileDisplay(
      data.refToken.orEmpty(),
      data.tokenUUID.orEmpty(),
      data.expireDateTime.orEmpty(),
      data.issueDateTime.orEmpty(),
      data.validDuration.orZero()
    )

  fun mapAccountRequest(data: CustomerOtpMobileValidation) =
    OtpMobileValidationDisplay(
      data.successStatus ?: "1000",
      data.refToken.orEmpty(),
      data.remainTimes.orZero()
    )

  /**
   * Maps seven fields from an SMS OTP response. The first argument is sessionId, whereas the other
   * OTP displays here start with refToken.
   */
  fun mapOrderRequest(data: CustomerOtpSms) =
    OtpSmsDisplay(
      data.sessionId.orEmpty(),
      data.expireDateTime.orEmpty(),
      data.sentDateTime.orEmpty(),
      data.refToken.orEmpty(),
      data.validDuration.orZero(),
      data.createDateTime.orEmpty(),
      data.mobileNo.orEmpty()
    )

  companion object
}
