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
import pg.p_2

/**
 * Each call returns a p_2 typed by its response. Choose a method by its request and response
 * types; the method names don't reflect them.
 */
interface BasketRepository {

    fun fetchBasket(body: CustomerConsentOtpSmsValidationRequest) : p_2<CustomerConsentOtpSmsValidation>
    fun fetchMenu(body: EmailAddressRequest) : p_2<AuthenticationOtpEmail>
    fun submitOrder(body: OtpEmailRequest) : p_2<AuthenticationOtpEmailValidation>
    fun checkout(body: MobileNoRequest) : p_2<AuthenticationOtpMobile>
    /**
     * The only call that takes no request body.
     */
    fun fetchConfig() : p_2<CustomerOtpSms>
    fun fetchPrice(body: VerifyTokenRequest) : p_2<OtpToken>
    fun fetchItem(body: CustomerOtpEmailValidationRequest) : p_2<CustomerOtpEmailValidation>
    fun fetchDelivery(body: OtpMobileRequest) : p_2<AuthenticationOtpMobileValidation>
    fun fetchCoupon(body: CustomerOtpEmailRequest) : p_2<CustomerOtpEmail>
    fun fetchPayment(body: OtpVerificationRequest) : p_2<CustomerOtpMobileValidation>

}
