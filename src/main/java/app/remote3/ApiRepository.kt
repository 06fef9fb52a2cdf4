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
import app.otp2.OtpApi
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
import repository2.BasketRepository
import chat.ErrorCallAdapterFactory as ErrorHandlingCallAdapterFactory
import javax.inject.Inject

/**
 * Implements BasketRepository by forwarding each OTP call to OtpApi and converting the
 * response with EntityMapper.
 */
class ApiRepository @Inject constructor(
    private val api: OtpApi,
    private val mapper: EntityMapper
) : BasketRepository {
    /**
     * Clears the ignored error codes held by the shared ErrorHandlingCallAdapterFactory. It serves
     * as the doFinally step of validateEmailOtp.
     */
    private fun hideLoadingSummary() {
        ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
    }

    /**
     * Unwraps the response's data field and converts it with toItemDto. Under RxJava 2, a null
     * data value makes map emit an error instead of a result.
     */
    override fun requestEmailOtp(request: EmailAddressRequest): Single<AuthenticationOtpEmail> {
        return api.requestEmailOtp(request).map { it.data }.map(mapper::toItemDto)
    }

    /**
     * Every validation call follows one pattern: register "3015" as ignored, call the API, map the
     * status code and data, then reset in doFinally.
     */
    override fun validateMobileOtp(request: OtpMobileRequest): Single<AuthenticationOtpMobileValidation> {
        // The code is registered on the factory, not on this instance, so it is shared state. It
        // is added when this method runs, before the returned Single is subscribed.
        ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3015")
        // status?.code passes null when the response has no status. data!! throws inside map, so a
        // missing payload reaches the subscriber as an error emission, and doFinally still resets
        // the codes.
        return api.validateMobileOtp(request).map { mapper.toDetailDto(it.status?.code, it.data!!) }
            .doFinally(::hideLoadingRecord)
    }

    /**
     * Calls the same reset as the other hideLoading helpers. It runs when the returned Single
     * succeeds, fails or is disposed.
     */
    private fun hideLoadingRecord() {
        ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
    }

    /**
     * Uses the same ignore-then-reset pattern, converting with toBulkDto and resetting through
     * hideLoadingSummary.
     */
    override fun validateEmailOtp(request: OtpEmailRequest): Single<AuthenticationOtpEmailValidation> {
        ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3015")
        return api.validateEmailOtp(request).map { mapper.toBulkDto(it.status?.code, it.data!!) }
            .doFinally(::hideLoadingSummary)
    }
    private fun hideLoadingAll() {
        ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
    }

    /**
     * Has the same unwrap-and-convert shape as requestEmailOtp, using toStatusDto. Nothing is
     * added to the ignored codes here.
     */
    override fun requestCustomerEmailOtp(request: CustomerOtpEmailRequest): Single<CustomerOtpEmail> {
        return api.requestCustomerEmailOtp(request).map { it.data }.map(mapper::toStatusDto)
    }

    override fun requestMobileOtp(request: MobileNoRequest): Single<AuthenticationOtpMobile> {
        return api.requestMobileOtp(request).map { it.data }.map(mapper::toSummaryDto)
    }
    /**
     * Ignores "3015" for this call and resets through hideLoadingSettings once the Single
     * terminates.
     */
    override fun validateCustomerMobileOtp(request: OtpVerificationRequest): Single<CustomerOtpMobileValidation> {
        ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3015")
        return api.validateCustomerMobileOtp(request).map { mapper.toTagDto(it.status?.code, it.data!!) }
            .doFinally(::hideLoadingSettings)
    }

    override fun requestCustomerMobileOtp(request: VerifyTokenRequest): Single<OtpToken> {
        return api.requestCustomerMobileOtp(request).map { it.data }.map(mapper::toGroupDto)
    }
    private fun hideLoadingSettings() {
        ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
    }

    /**
     * Uses the same pattern, converting with toLinkDto and resetting via hideLoadingHistory.
     */
    override fun validateCustomerEmailOtp(request: CustomerOtpEmailValidationRequest): Single<CustomerOtpEmailValidation> {
        ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3015")
        return api.validateCustomerEmailOtp(request).map { mapper.toLinkDto(it.status?.code, it.data!!) }
            .doFinally(::hideLoadingHistory)
    }

    /**
     * Applies the same pattern to the consent SMS check, converting with toCodeDto and resetting
     * via hideLoadingAll.
     */
    override fun validatePdpaOtp(request: CustomerConsentOtpSmsValidationRequest): Single<CustomerConsentOtpSmsValidation> {
        ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3015")
        return api.validatePdpaOtp(request).map { mapper.toCodeDto(it.status?.code, it.data!!) }
            .doFinally(::hideLoadingAll)
    }
    private fun hideLoadingHistory() {
        ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
    }

    companion object {}

    /**
     * Takes no request. It unwraps data and converts it with toOrderDto, leaving the ignored error
     * codes untouched.
     */
    override fun getSmsOtp(): Single<CustomerOtpSms> {
        return api.getSmsOtp().map { it.data }.map(mapper::toOrderDto)
    }

}
