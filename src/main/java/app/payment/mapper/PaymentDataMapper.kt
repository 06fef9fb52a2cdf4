/*
 * Turns OTP and preload/resume-check responses into display objects, one method per response type,
 * each building a fresh display from a single response. Nullable strings fall back to empty
 * through orEmpty, numeric fields go through orZero, and status codes go through orDefault with
 * "1000". Two methods fill constructor parameters by name. The others create an empty display and
 * set its properties inside also, which returns that same filled instance.
 */
package app.payment.mapper

import app.mapping.MapValueReader
import app.display3.PreloadAndResumeCheckDisplay
import app.otp.display.AuthenticationOtpEmailDisplay
import app.otp.display.AuthenticationOtpEmailValidationDisplay
import app.otp.display.AuthenticationOtpMobileDisplay
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.util2.orDefault
import app.util2.orZero
import auth.PreloadAndResumeCheck
import customer.otp.AuthenticationOtpEmail
import customer.otp.AuthenticationOtpEmailValidation
import customer.otp.AuthenticationOtpMobile
import customer.otp.AuthenticationOtpMobileValidation
import javax.inject.Inject

class PaymentDataMapper @Inject constructor(): MapValueReader() {

  /**
   * Maps an email OTP response, whatever the method name suggests. Named arguments keep all five
   * fields matched even if the constructor's parameter order changes.
   */
  fun toCardModel(response: AuthenticationOtpEmail) =
    AuthenticationOtpEmailDisplay(
      refToken = response.refToken.orEmpty(),
      tokenUUID = response.tokenUUID.orEmpty(),
      expireDateTime = response.expireDateTime.orEmpty(),
      issueDateTime = response.issueDateTime.orEmpty(),
      validDuration = response.validDuration.orZero()
    )

  /**
   * The response's successStatus becomes statusCode, so a missing status is handed on as "1000"
   * rather than as an empty string.
   */
  fun toBankModel(response: AuthenticationOtpEmailValidation) =
    AuthenticationOtpEmailValidationDisplay(
      statusCode = response.successStatus.orDefault("1000"),
      refToken = response.refToken.orEmpty(),
      remainTimes = response.remainTimes.orZero(),
      tokenId = response.tokenId.orEmpty(),
      scope = response.scope.orEmpty()
    )

  fun toWalletModel(response: AuthenticationOtpMobile): AuthenticationOtpMobileDisplay =
    AuthenticationOtpMobileDisplay().also {
      it.refToken = response.refToken.orEmpty()
      it.expireDateTime = response.expireDateTime.orEmpty()
      it.validDuration = response.validDuration.orZero()
      it.issueDateTime = response.issueDateTime.orEmpty()
      it.tokenUUID = response.tokenUUID.orEmpty()
    }

  fun toTransferModel(response: AuthenticationOtpMobileValidation): AuthenticationOtpMobileValidationDisplay =
    AuthenticationOtpMobileValidationDisplay().also {
      it.statusCode = response.successStatus.orDefault("1000")
      it.refToken = response.refToken.orEmpty()
      it.remainTimes = response.remainTimes.orZero()
      it.tokenId = response.tokenId.orEmpty()
      it.scope = response.scope.orEmpty()
    }

  /**
   * The three flags arrive as numbers and become true only when they equal exactly 1, so 0, 2 or a
   * missing value all give false. The remaining fields are assigned as they come, with no empty or
   * zero fallback.
   */
  fun toSettingsModel(response: PreloadAndResumeCheck): PreloadAndResumeCheckDisplay =
    PreloadAndResumeCheckDisplay().also {
      it.tcAcceptRequired = response.tcAcceptRequired == 1
      it.categoryRequired = response.categoryRequired == 1
      it.categoryRequiredMart = response.categoryRequiredMart == 1
      it.title= response.title
      it.userStatus= response.userStatus
      it.firstName = response.firstName
      it.middleName = response.middleName
      it.language = response.language
      it.lastName = response.lastName
      it.imageUrl = response.imageUrl
      it.email = response.email
      it.isVerifiedEmail = response.isVerifiedEmail
      it.requestDeleteFlag= response.requestDeleteFlag
      it.termAndConditionList = response.termAndConditionList
    }

  companion object
}
