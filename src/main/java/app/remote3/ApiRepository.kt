package app.remote3

import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.dto.VerifyTokenRequest
import mapper.EntityMapper
import network.ApiService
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
import repository2.BasketRepository
import app.rxerrors.ErrorHandlingCallAdapterFactory
import javax.inject.Inject

/**
 * Implements BasketRepository by forwarding each OTP call to ApiService and converting the
 * response with EntityMapper.
 */
class ApiRepository @Inject constructor(
    private val api: ApiService,
    private val mapper: EntityMapper
) : BasketRepository {
    /**
     * The hideLoading helpers all do the same thing. Each one serves as the doFinally callback for
     * a validation call.
     */
    private fun hideLoadingSummary() {
        ErrorHandlingCallAdapterFactory.hideLoading()
    }

    override fun requestEmailOtp(request: EmailAddressRequest): p_2<AuthenticationOtpEmail> {
        // Request calls show no loading indicator. They keep only the data part of the response
        // and map it.
        return api.emailOtp(request).map { it.data }.map(mapper::toItemDto)
    }

    override fun validateMobileOtp(request: OtpMobileRequest): p_2<AuthenticationOtpMobileValidation> {
        // The indicator is shown as soon as this method runs, before the request is built.
        // doFinally on the returned stream hides it again whether the call succeeds or fails.
        ErrorHandlingCallAdapterFactory.showLoading("3015")
        // Validation results pass the status code along with the payload. When the status is
        // absent, the mapper receives a null code.
        return api.mobileOtpValidation(request).map { mapper.toDetailDto(it.status?.code, it.data) }
            .doFinally(::hideLoadingRecord)
    }

    private fun hideLoadingRecord() {
        ErrorHandlingCallAdapterFactory.hideLoading()
    }

    override fun validateEmailOtp(request: OtpEmailRequest): p_2<AuthenticationOtpEmailValidation> {
        ErrorHandlingCallAdapterFactory.showLoading("3015")
        return api.emailOtpValidation(request).map { mapper.toBulkDto(it.status?.code, it.data) }
            .doFinally(::hideLoadingSummary)
    }
    private fun hideLoadingAll() {
        ErrorHandlingCallAdapterFactory.hideLoading()
    }

    override fun requestCustomerOtpEmail(request: CustomerOtpEmailRequest): p_2<CustomerOtpEmail> {
        return api.customerOtpEmail(request).map { it.data }.map(mapper::toStatusDto)
    }

    override fun requestMobileOtp(request: MobileNoRequest): p_2<AuthenticationOtpMobile> {
        return api.mobileOtp(request).map { it.data }.map(mapper::toSummaryDto)
    }
    override fun validateCustomerOtpMobile(request: OtpVerificationRequest): p_2<CustomerOtpMobileValidation> {
        ErrorHandlingCallAdapterFactory.showLoading("3015")
        return api.customerOtpMobileValidation(request).map { mapper.toTagDto(it.status?.code, it.data) }
            .doFinally(::hideLoadingSettings)
    }

    override fun verifyOtpToken(request: VerifyTokenRequest): p_2<OtpToken> {
        return api.otpTokenVerification(request).map { it.data }.map(mapper::toGroupDto)
    }
    private fun hideLoadingSettings() {
        ErrorHandlingCallAdapterFactory.hideLoading()
    }

    override fun validateCustomerOtpEmail(request: CustomerOtpEmailValidationRequest): p_2<CustomerOtpEmailValidation> {
        ErrorHandlingCallAdapterFactory.showLoading("3015")
        return api.customerOtpEmailValidation(request).map { mapper.toLinkDto(it.status?.code, it.data) }
            .doFinally(::hideLoadingHistory)
    }

    override fun validateCustomerConsentOtpSms(request: CustomerConsentOtpSmsValidationRequest): p_2<CustomerConsentOtpSmsValidation> {
        ErrorHandlingCallAdapterFactory.showLoading("3015")
        return api.customerConsentOtpSmsValidation(request).map { mapper.toCodeDto(it.status?.code, it.data) }
            .doFinally(::hideLoadingAll)
    }
    private fun hideLoadingHistory() {
        ErrorHandlingCallAdapterFactory.hideLoading()
    }

    companion object {}

    override fun requestCustomerOtpSms(): p_2<CustomerOtpSms> {
        return api.customerOtpSms().map { it.data }.map(mapper::toOrderDto)
    }

}
