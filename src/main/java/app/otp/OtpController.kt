/*
 * Runs the OTP requests and checks for authentication, customer and consent flows. Each method
 * wraps its request in the parameter type of one injected use case and calls execute with the
 * caller's two callbacks and the disposables inherited from DisposableHolder. Every subscription
 * therefore goes into that one shared container, the only state the class holds. The use case's
 * class name does not tell which OTP step it performs, so only the constructor parameter each
 * method uses links the two.
 */
package app.otp

import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.dto.VerifyTokenRequest
import app.mvp.DisposableHolder
import app.usecase3.UseCase
import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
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
import usecase3.HistoryClearUseCase
import usecase3.HistoryDetailUseCase
import usecase3.HistoryExportUseCase
import usecase3.HistoryFilterUseCase
import usecase3.HistoryListUseCase
import usecase3.HistoryStatusUseCase
import usecase3.ProcessDetailUseCase
import usecase3.ProcessExportUseCase
import usecase3.ProcessListUseCase
import usecase3.ProcessStatusUseCase
import javax.inject.Inject

/** OtpPresenter's requests, each run through its OTP use case; dispose drops the pending ones. */
class OtpController @Inject constructor(
    private val requestAuthEmail: ProcessListUseCase,
    private val validateAuthEmail: ProcessDetailUseCase,
    private val requestAuthMobile: ProcessStatusUseCase,
    private val validateAuthMobile: HistoryListUseCase,
    private val requestCustomerEmail: HistoryStatusUseCase,
    private val validateCustomerEmail: HistoryExportUseCase,
    private val requestCustomerMobile: ProcessExportUseCase,
    private val validateCustomerMobile: HistoryFilterUseCase,
    private val requestConsentSms: HistoryClearUseCase,
    private val validateConsentSms: HistoryDetailUseCase,
) : DisposableHolder() {
    /**
     * The email address request goes to requestAuthEmail as a ProcessListRequest, and onSuccess
     * receives AuthenticationOtpEmail.
     */
    fun requestAuthenticationOtpEmail(request: EmailAddressRequest, onSuccess: (AuthenticationOtpEmail) -> Unit, onError: (Throwable) -> Unit) =
        requestAuthEmail.execute(onSuccess, onError, ProcessListUseCase.ProcessListRequest(request), disposables)

    /**
     * The code check for the email path goes to validateAuthEmail as a ProcessDetailRequest.
     */
    fun validateAuthenticationOtpEmail(request: OtpEmailRequest, onSuccess: (AuthenticationOtpEmailValidation) -> Unit, onError: (Throwable) -> Unit) =
        validateAuthEmail.execute(onSuccess, onError, ProcessDetailUseCase.ProcessDetailRequest(request), disposables)

    /**
     * The mobile number request goes to requestAuthMobile as a ProcessStatusRequest.
     */
    fun requestAuthenticationOtpMobile(request: MobileNoRequest, onSuccess: (AuthenticationOtpMobile) -> Unit, onError: (Throwable) -> Unit) =
        requestAuthMobile.execute(onSuccess, onError, ProcessStatusUseCase.ProcessStatusRequest(request), disposables)

    /**
     * The mobile code check goes to validateAuthMobile, wrapped as a HistoryListRequest.
     */
    fun validateAuthenticationOtpMobile(request: OtpMobileRequest, onSuccess: (AuthenticationOtpMobileValidation) -> Unit, onError: (Throwable) -> Unit) =
        validateAuthMobile.execute(onSuccess, onError, HistoryListUseCase.HistoryListRequest(request), disposables)

    /**
     * The customer email request goes to requestCustomerEmail as a HistoryStatusRequest, and
     * onSuccess receives CustomerOtpEmail.
     */
    fun requestCustomerOtpEmail(request: CustomerOtpEmailRequest, onSuccess: (CustomerOtpEmail) -> Unit, onError: (Throwable) -> Unit) =
        requestCustomerEmail.execute(onSuccess, onError, HistoryStatusUseCase.HistoryStatusRequest(request), disposables)

    /**
     * The customer email check goes to validateCustomerEmail as a HistoryExportRequest.
     */
    fun validateCustomerOtpEmail(request: CustomerOtpEmailValidationRequest, onSuccess: (CustomerOtpEmailValidation) -> Unit, onError: (Throwable) -> Unit) =
        validateCustomerEmail.execute(onSuccess, onError, HistoryExportUseCase.HistoryExportRequest(request), disposables)

    /**
     * Takes a VerifyTokenRequest and gives back an OtpToken, unlike the other request calls, whose
     * result type names the OTP kind.
     */
    fun requestCustomerOtpMobile(request: VerifyTokenRequest, onSuccess: (OtpToken) -> Unit, onError: (Throwable) -> Unit) =
        requestCustomerMobile.execute(onSuccess, onError, ProcessExportUseCase.ProcessExportRequest(request), disposables)

    /**
     * The customer mobile check goes to validateCustomerMobile as a HistoryFilterRequest.
     */
    fun validateCustomerOtpMobile(request: OtpVerificationRequest, onSuccess: (CustomerOtpMobileValidation) -> Unit, onError: (Throwable) -> Unit) =
        validateCustomerMobile.execute(onSuccess, onError, HistoryFilterUseCase.HistoryFilterRequest(request), disposables)

    /**
     * This is the only call without a caller's request: it passes UseCase.NoParams(), so the use
     * case gets no input.
     */
    fun requestConsentOtpSms(onSuccess: (CustomerOtpSms) -> Unit, onError: (Throwable) -> Unit) =
        requestConsentSms.execute(onSuccess, onError, UseCase.NoParams(), disposables)

    /**
     * The consent SMS check goes to validateConsentSms as a HistoryDetailRequest, and onSuccess
     * receives CustomerConsentOtpSmsValidation.
     */
    fun validateConsentOtpSms(request: CustomerConsentOtpSmsValidationRequest, onSuccess: (CustomerConsentOtpSmsValidation) -> Unit, onError: (Throwable) -> Unit) =
        validateConsentSms.execute(onSuccess, onError, HistoryDetailUseCase.HistoryDetailRequest(request), disposables)
}
