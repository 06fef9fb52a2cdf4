/*
 * Declares OTP operations as RxJava Singles: requesting and validating codes by email and by
 * mobile number, customer variants of those, validating an SMS OTP for consent, and fetching an
 * SMS OTP. Requesting and validating are separate calls, each with its own request body and
 * response type. Only the contract is declared here; the network behaviour lies in an implementing
 * class.
 */
package repository2

import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.dto.VerifyTokenRequest
import customer.otp.AuthenticationOtpEmail
import customer.otp.AuthenticationOtpEmailValidation
import customer.otp.AuthenticationOtpMobile
import customer.otp.AuthenticationOtpMobileValidation
import customer.otp.CustomerConsentOtpSmsValidation
import customer.otp.CustomerOtpEmail
import customer.otp.CustomerOtpEmailValidation
import customer.otp.CustomerOtpMobileValidation
import customer.otp.CustomerOtpSms
import customer.otp.OtpToken
import io.reactivex.Single

/**
 * Each call returns a Single typed by its response, and is named after the OtpApi call it forwards
 * to.
 */
interface BasketRepository {

    fun validatePdpaOtp(body: CustomerConsentOtpSmsValidationRequest) : Single<CustomerConsentOtpSmsValidation>
    fun requestEmailOtp(body: EmailAddressRequest) : Single<AuthenticationOtpEmail>
    fun validateEmailOtp(body: OtpEmailRequest) : Single<AuthenticationOtpEmailValidation>
    fun requestMobileOtp(body: MobileNoRequest) : Single<AuthenticationOtpMobile>
    /**
     * This is the only call that takes no request body.
     */
    fun getSmsOtp() : Single<CustomerOtpSms>
    /**
     * This call returns an OtpToken, not a customer-specific OTP response.
     */
    fun requestCustomerMobileOtp(body: VerifyTokenRequest) : Single<OtpToken>
    fun validateCustomerEmailOtp(body: CustomerOtpEmailValidationRequest) : Single<CustomerOtpEmailValidation>
    fun validateMobileOtp(body: OtpMobileRequest) : Single<AuthenticationOtpMobileValidation>
    fun requestCustomerEmailOtp(body: CustomerOtpEmailRequest) : Single<CustomerOtpEmail>
    fun validateCustomerMobileOtp(body: OtpVerificationRequest) : Single<CustomerOtpMobileValidation>

}
