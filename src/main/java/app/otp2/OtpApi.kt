package app.otp2

import app.response.DataResponse
import authentication.AuthenticationOtpMobileEntity
import authentication.AuthenticationOtpMobileValidationEntity
import authentication.AuthenticationOtpTokenScopeEntity
import authentication.AuthenticationRemainTimesInfoEntity
import authentication.AuthenticationTokenDetailsEntity
import authentication.AuthenticationTokenEntity
import authentication.AuthenticationTokenInfoEntity
import authentication.CustomerConsentOtpSmsValidationEntity
import authentication.CustomerDetailEntity
import authentication.CustomerOtpSmsEntity
import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.dto.VerifyTokenRequest
import io.reactivex.Single
import si.a_2
import si.f_2
import si.o_2

/**
 * Paths fall under two prefixes, authentication/v1/authentication and
 * customer-profile/v1/customer. Each call returns Single wrapping a DataResponse of its own entity
 * type.
 */
interface OtpApi {
    /**
     * This is the only endpoint with no request parameter and the f_2 annotation. Every other one
     * uses o_2 with an a_2 request.
     */
    @f_2("customer-profile/v1/customer/otp/sms")
    fun getSmsOtp(): Single<DataResponse<CustomerOtpSmsEntity>>

    /**
     * Mobile and email OTP each pair a request call with a ".../validation" call, and each side
     * has its own request and response types.
     */
    @o_2("authentication/v1/authentication/otp/mobile")
    fun requestMobileOtp(@a_2 request: MobileNoRequest): Single<DataResponse<AuthenticationOtpMobileEntity>>

    @o_2("authentication/v1/authentication/otp/mobile/validation")
    fun validateMobileOtp(@a_2 request: OtpMobileRequest): Single<DataResponse<AuthenticationOtpMobileValidationEntity>>

    @o_2("customer-profile/v1/customer/otp/mobile/validation")
    fun validateCustomerMobileOtp(@a_2 request: OtpVerificationRequest): Single<DataResponse<AuthenticationRemainTimesInfoEntity>>

    @o_2("authentication/v1/authentication/otp/email/validation")
    fun validateEmailOtp(@a_2 request: OtpEmailRequest): Single<DataResponse<AuthenticationOtpTokenScopeEntity>>

    @o_2("authentication/v1/authentication/otp/email")
    fun requestEmailOtp(@a_2 request: EmailAddressRequest): Single<DataResponse<AuthenticationTokenEntity>>

    /**
     * The fully qualified types below name the same app.consent.dto classes that are imported
     * above.
     */
    @o_2("customer-profile/v1/customer/pdpa/otp/validate")
    fun validatePdpaOtp(@a_2 request: app.consent.dto.CustomerConsentOtpSmsValidationRequest): Single<DataResponse<CustomerConsentOtpSmsValidationEntity>>

    @o_2("customer-profile/v1/customer/otp/mobile")
    fun requestCustomerMobileOtp(@a_2 request: app.consent.dto.VerifyTokenRequest): Single<DataResponse<AuthenticationTokenInfoEntity>>

    @o_2("customer-profile/v1/customer/otp/email/validation")
    fun validateCustomerEmailOtp(@a_2 request: app.consent.dto.CustomerOtpEmailValidationRequest): Single<DataResponse<CustomerDetailEntity>>

    @o_2("customer-profile/v1/customer/otp/email")
    fun requestCustomerEmailOtp(@a_2 request: app.consent.dto.CustomerOtpEmailRequest): Single<DataResponse<AuthenticationTokenDetailsEntity>>

}
