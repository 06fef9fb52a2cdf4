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
 * Each call returns a Single typed by its response. Choose a method by its request and response
 * types; the method names don't reflect them.
 */
interface BasketRepository {

    fun fetchBasket(body: CustomerConsentOtpSmsValidationRequest) : Single<CustomerConsentOtpSmsValidation>
    fun fetchMenu(body: EmailAddressRequest) : Single<AuthenticationOtpEmail>
    fun submitOrder(body: OtpEmailRequest) : Single<AuthenticationOtpEmailValidation>
    fun checkout(body: MobileNoRequest) : Single<AuthenticationOtpMobile>
    /**
     * The only call that takes no request body.
     */
    fun fetchConfig() : Single<CustomerOtpSms>
    fun fetchPrice(body: VerifyTokenRequest) : Single<OtpToken>
    fun fetchItem(body: CustomerOtpEmailValidationRequest) : Single<CustomerOtpEmailValidation>
    fun fetchDelivery(body: OtpMobileRequest) : Single<AuthenticationOtpMobileValidation>
    fun fetchCoupon(body: CustomerOtpEmailRequest) : Single<CustomerOtpEmail>
    fun fetchPayment(body: OtpVerificationRequest) : Single<CustomerOtpMobileValidation>

}
