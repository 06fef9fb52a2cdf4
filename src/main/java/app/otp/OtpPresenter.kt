/*
 * Runs a one-time-code screen: it asks the server for a code by email or SMS for several page
 * types (new user, profile email or mobile edit, email confirmation, consent), sends the entered
 * code for checking, and passes results and errors to OtpView. startMobileFlow and startEmailFlow
 * store the target and call requestOtp, which either dispatches on pageType or, while canResend is
 * false, only marks a pending resend. Each successful request stores a mapped display state, and
 * the matching submit method later reads its tokenUUID and refToken (or sessionId), so a submit
 * carries real tokens only after its request succeeded. The view's countdown calls onCountdownTick
 * and onCountdownFinished, which show pending messages and allow resending again. Validation
 * results with statusCode "3015" go to onOtpExpired, and server error codes are handled in
 * showErrorByCode.
 */
package app.otp

import app.consent.display.ConsentInfoDisplay
import app.consent.dto.ConsentCollectionInfo
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.VerifyTokenRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.view.OtpView
import app.error2.ErrorButton
import app.mvp.BasePresenter
import app.mvp.ConsentStringIds
import app.otp.display.AuthenticationOtpEmailDisplay
import app.otp.display.AuthenticationOtpEmailValidationDisplay
import app.otp.display.AuthenticationOtpMobileDisplay
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import display.CustomerOtpSmsDisplay
import app.otp.display.CustomerConsentOtpSmsValidationDisplay
import app.otp.display.CustomerOtpEmailDisplay
import display.CustomerOtpEmailValidationDisplay
import display.CustomerOtpMobileDisplay
import display.CustomerOtpMobileValidationDisplay
import app.payment.mapper.PaymentDataMapper as AuthenticationDisplayMapper
import app.payment.mapper.RequestDataMapper as OtpDisplayMapper
import app.util.invokeIf
import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
import error.display.ErrorDisplayMapper
import th.co.selrira.domain.errors.RetrofitException
import javax.inject.Inject

/**
 * All flow state lives in mutable fields shared by the request callbacks, the submit callbacks and
 * the countdown hooks. detachView disposes the controller's work before the base class detaches
 * the view.
 */
class OtpPresenter @Inject constructor(
    private val otpController: OtpController,
    private val authenticationDisplayMapper: AuthenticationDisplayMapper,
    private val otpDisplayMapper: OtpDisplayMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<OtpView>(errorDisplayMapper) {

    // Set when an OTP was requested while resending was still blocked
    private var isResendPending = false
    /**
     * Picks the email or mobile message ids and the expiry display. Only startMobileFlow and
     * startEmailFlow set it, so mobile wording is used until one of them runs.
     */
    private var isEmailFlow = false
    // Set by error code 3013, cleared after a new customer email OTP was sent
    private var isOtpLocked = false
    /**
     * A null value makes onCountdownFinished call showRetry, and a non-null value is shown as a
     * message. Each successful OTP request clears it. onOtpExpired stores a message id here.
     */
    private var errorCode: Int? = null
    private var mobileNo = ""
    private var email = ""
    /**
     * The start methods leave this unchanged when given a null referenceId, so an earlier value is
     * kept.
     */
    private var referenceId = ""
    /**
     * Set to false only when a request succeeds with startCountdown, and set back to true only in
     * onCountdownFinished. While it is false, requestOtp does not call the server.
     */
    private var canResend = true
    /**
     * Dispatch values: "NEW_USER", "EDIT_PROFILE_EMAIL" and "CONFIRM_EMAIL" take the email path,
     * "EDIT_PROFILE_MOBILE" and "CONSENT" have their own paths, and any other string falls through
     * to authentication by mobile.
     */
    private var pageType = "NEW_USER"
    /**
     * "EXISTING" selects the customer email endpoints, which are keyed by referenceId. Any other
     * value selects authentication email, which is keyed by the email address.
     */
    private var customerType = "EXISTING"

    /**
     * Each of these states is replaced as a whole by a mapper result on success. Request states
     * give the tokens for the next submit, and validation states hold the last check result.
     */
    private var authMobileState = AuthenticationOtpMobileDisplay()
    private var authMobileValidationState = AuthenticationOtpMobileValidationDisplay()
    private var authEmailState = AuthenticationOtpEmailDisplay()
    private var authEmailValidationState = AuthenticationOtpEmailValidationDisplay()
    private var consentSmsState = CustomerOtpSmsDisplay()
    private var customerEmailState = CustomerOtpEmailDisplay()
    private var customerEmailValidationState = CustomerOtpEmailValidationDisplay()
    private var customerMobileState = CustomerOtpMobileDisplay()
    private var customerMobileValidationState = CustomerOtpMobileValidationDisplay()

    /**
     * Passes isResend false, so if the first request fails the error dialog offers to navigate
     * back. The endpoint is still chosen by the current pageType, not by this flow flag.
     */
    fun startMobileFlow(mobileNo: String, referenceId: String?) {
        this.mobileNo = mobileNo
        referenceId?.let { this.referenceId = it }
        isEmailFlow = false
        requestOtp(false)
    }

    /**
     * customerType stored here later decides both which email request is made and which validation
     * is used in submitPageOtp.
     */
    fun startEmailFlow(inputEmail: String, customerType: String, referenceId: String?) {
        email = inputEmail
        this.customerType = customerType
        referenceId?.let { this.referenceId = it }
        isEmailFlow = true
        requestOtp(false)
    }

    /**
     * Sets the pageType that later requestOtp and submitOtpCode calls dispatch on. The email pages
     * show the resend timer and all other pages show the code-sent state.
     */
    fun changePage(pageType: String) {
        setPageTypeValue(pageType)
        showPageTypeAction(pageType)
    }

    /**
     * Routes by pageType the same way requestOtpForPage does, so each submit reads the display
     * state that the matching request filled.
     */
    fun submitOtpCode(otpCode: String) {
        withView { view ->
            when (pageType) {
                "NEW_USER", "EDIT_PROFILE_EMAIL", "CONFIRM_EMAIL" -> submitPageOtp(otpCode)
                "EDIT_PROFILE_MOBILE" -> submitEditMobileOtp(otpCode)
                "CONSENT" -> {
                    // The consents are read from the view when the code is submitted, and the
                    // keyboard is hidden once the call has started.
                    submitConsent(otpCode, view.getConsents())
                    view.hideKeyboard()
                }
                else -> submitMobileOtp(otpCode)
            }
        }
    }

    /**
     * Uses the same customerType split as requestOtpByCustomerType: "EXISTING" validates through
     * the customer endpoint with referenceId, and any other value uses authentication email.
     */
    private fun submitPageOtp(otpCode: String) {
        if (customerType == "EXISTING") {
            submitEditEmailOtp(otpCode, referenceId)
        } else {
            submitEmailOtp(otpCode)
        }
    }

    /**
     * The five request methods share one pattern. Show loading, call the controller, and on
     * success store the mapped state, show the expiry, show the refToken and enable the button.
     * With startCountdown, block resending and clear the input, then clear errorCode. isResend
     * only changes error handling.
     */
    fun requestEmailVerification(startCountdown: Boolean, isResend: Boolean) {
        val request = EmailAddressRequest(getEmailAddress())
        withView { view ->
            view.showLoading()
            otpController.requestAuthenticationOtpEmail(
                request,
                onSuccess = {
                    authEmailState = authenticationDisplayMapper.toCardModel(it)
                    showOtpExpiry()
                    view.showOtpError(authEmailState.refToken)
                    view.setButtonEnabled(true)
                    invokeIf(startCountdown) {
                        // Blocks further network requests through requestOtp until the view's
                        // countdown calls onCountdownFinished.
                        canResend = false
                        view.clearInput()
                    }
                    errorCode = null
                    view.hideLoading()
                },
                onError = {
                    handleRetryableError(it, isResend)
                }
            )
        }
    }

    fun requestCustomerEmailOtp(startCountdown: Boolean, isResend: Boolean) {
        // The request is keyed by referenceId, not by the email address.
        val request = CustomerOtpEmailRequest(getReferenceIdValue())
        withView { view ->
            view.showLoading()
            otpController.requestCustomerOtpEmail(
                request,
                onSuccess = {
                    customerEmailState = otpDisplayMapper.mapBankRequest(it)
                    showOtpExpiry()
                    view.showOtpError(customerEmailState.refToken)
                    view.setButtonEnabled(true)
                    invokeIf(startCountdown) {
                        // This is the only place the lock flag is cleared. Until it runs,
                        // onCountdownFinished keeps choosing the locked message over errorCode.
                        isOtpLocked = false
                        canResend = false
                        view.clearInput()
                    }
                    errorCode = null
                    view.hideLoading()
                },
                onError = {
                    handleRetryableError(it, isResend)
                }
            )
        }
    }

    /**
     * Uses referenceId through VerifyTokenRequest. Loading is hidden before the state is mapped,
     * unlike the email requests.
     */
    fun requestEditMobileOtp(startCountdown: Boolean, isResend: Boolean) {
        val request = VerifyTokenRequest(getReferenceIdValue())
        withView { view ->
            view.showLoading()
            otpController.requestCustomerOtpMobile(
                request,
                onSuccess = {
                    view.hideLoading()
                    customerMobileState = otpDisplayMapper.mapTransferRequest(it)
                    showOtpExpiry()
                    view.showSuccessMessage(customerMobileState.refToken)
                    view.setButtonEnabled(true)
                    invokeIf(startCountdown) {
                        canResend = false
                        view.clearInput()
                    }
                    errorCode = null
                },
                onError = {
                    handleRetryableError(it, isResend)
                }
            )
        }
    }

    fun requestMobileVerification(startCountdown: Boolean, isResend: Boolean) {
        // The request carries the mobileNo set by startMobileFlow or by setMobileNo.
        val request = MobileNoRequest(getMobileNoValue())
        withView { view ->
            view.showLoading()
            otpController.requestAuthenticationOtpMobile(
                request,
                onSuccess = {
                    view.hideLoading()
                    authMobileState = authenticationDisplayMapper.toWalletModel(it)
                    showOtpExpiry()
                    view.showSuccessMessage(authMobileState.refToken)
                    view.setButtonEnabled(true)
                    invokeIf(startCountdown) {
                        canResend = false
                        view.clearInput()
                    }
                    errorCode = null
                },
                onError = {
                    handleRetryableError(it, isResend)
                }
            )
        }
    }

    /**
     * Sends no request body. The response supplies the mobile number, and it supplies the
     * sessionId and refToken that buildConsentRequest later reads.
     */
    fun requestConsentOtp(startCountdown: Boolean, isResend: Boolean) {
        withView { view ->
            view.showLoading()
            otpController.requestConsentOtpSms(
                onSuccess = {
                    view.hideLoading()
                    consentSmsState = otpDisplayMapper.mapOrderRequest(it)
                    setMobileNo(consentSmsState.mobileNo)
                    showOtpExpiry()
                    view.showSuccessMessage(consentSmsState.refToken)
                    view.setButtonEnabled(true)
                    invokeIf(startCountdown) {
                        canResend = false
                        view.clearInput()
                    }
                    errorCode = null
                },
                onError = {
                    handleRetryableError(it, isResend)
                }
            )
        }
    }

    fun setErrorCodeField(code: Int) {
        this.errorCode = code
    }

    fun setMobileNo(mobileNo: String) {
        this.mobileNo = mobileNo
    }

    fun setPageTypeValue(pageType: String) {
        this.pageType = pageType
    }

    /**
     * startCountdown is always true on this path, so every successful request here blocks
     * resending until the countdown ends. Email pages also read the customerType field.
     */
    fun requestOtpForPage(pageType: String, isResend: Boolean) {
        when (pageType) {
            "NEW_USER", "EDIT_PROFILE_EMAIL", "CONFIRM_EMAIL" -> requestOtpByCustomerType(customerType, isResend)
            "EDIT_PROFILE_MOBILE" -> requestEditMobileOtp(true, isResend)
            "CONSENT" -> requestConsentOtp(true, isResend)
            else -> requestMobileVerification(true, isResend)
        }
    }

    private fun requestOtpByCustomerType(customerType: String, isResend: Boolean) {
        if (customerType == "EXISTING") {
            requestCustomerEmailOtp(true, isResend)
        } else {
            requestEmailVerification(true, isResend)
        }
    }

    /**
     * Example: a tap on resend before the countdown ends finds canResend false. It sets
     * isResendPending and dismisses the dialog, and onCountdownTick then shows the seconds left.
     */
    fun requestOtp(isResend: Boolean) {
        if (canResend) {
            requestOtpForPage(pageType, isResend)
        } else {
            isResendPending = true
            withView(OtpView::dismissDialog)
        }
    }

    /**
     * Disposes the controller's work before the base class detaches the view.
     */
    override fun detachView() {
        otpController.dispose()
        super.detachView()
    }

    /**
     * Shows a message only when a resend was asked for while resending was blocked. Example: 4300
     * ms gives 4300/1000 = 4, plus 1, so "5". Any value from 0 to 999 ms gives "1", so 0 is never
     * shown.
     */
    fun onCountdownTick(millisUntilFinished: Long) {
        if (!canResend && isResendPending) {
            val seconds = (millisUntilFinished / 1000 + 1).toString()
            withView { view ->
                if (isEmailFlow) {
                    view.displayErrorMessage(ConsentStringIds.emailResendCountdown, seconds)
                } else {
                    view.displayErrorMessage(ConsentStringIds.mobileResendCountdown, seconds)
                }
            }
        }
    }

    /**
     * When a blocked resend is pending, a non-null errorCode shows the locked message if
     * isOtpLocked is set and the stored message otherwise. A null errorCode calls showRetry.
     */
    fun onCountdownFinished() {
        withView { view ->
            if (!canResend && isResendPending) {
                errorCode?.let { code ->
                    if (isOtpLocked) {
                        invokeIf(isEmailFlow) { showMessageCode(ConsentStringIds.emailOtpLocked) }
                            ?: showMessageCode(ConsentStringIds.mobileOtpLocked)
                    } else {
                        view.displayErrorMessage(code)
                    }
                } ?: view.showRetry()
            }
        }
        // These resets sit outside withView, so resending opens again and the pending flag clears
        // in every case.
        canResend = true
        isResendPending = false
    }

    // Email OTPs are shown with 24, mobile OTPs with 5
    private fun showOtpExpiry() {
        // Chooses by isEmailFlow, not by pageType, so the consent and edit-mobile pages get the
        // mobile display unless an email flow was started.
        if (isEmailFlow) {
            withView { it.setStep(24) }
        } else {
            withView { it.showCountdown(5) }
        }
    }

    /**
     * Clears the pending resend and enables resending. It also stores the expiry message id in
     * errorCode, so a later onCountdownFinished can show it again.
     */
    private fun onOtpExpired() {
        withView { view ->
            isResendPending = false
            view.setResendEnabled(true)
            if (isEmailFlow) {
                val messageRes = ConsentStringIds.emailOtpExpired
                setErrorCodeField(messageRes)
                view.displayErrorMessage(messageRes)
            } else {
                val messageRes = ConsentStringIds.mobileOtpExpired
                setErrorCodeField(messageRes)
                view.displayErrorMessage(messageRes)
            }
        }
    }

    /**
     * Besides showing the message, it puts the view in a loading state and disables the submit
     * button, so the user cannot submit again.
     */
    private fun showMessageCode(messageRes: Int) {
        withView { view ->
            view.displayErrorMessage(messageRes)
            view.setLoading(true)
            view.setButtonEnabled(false)
        }
    }

    private fun showPageTypeAction(pageType: String) {
        withView { view ->
            when (pageType) {
                "NEW_USER", "EDIT_PROFILE_EMAIL", "CONFIRM_EMAIL" -> view.showResendTimer()
                else -> view.showOtpSent()
            }
        }
    }

    fun getEmailAddress(): String = email

    fun getMobileNoValue(): String = mobileNo

    fun getReferenceIdValue(): String = referenceId

    /**
     * A null list gives an empty list. Otherwise each display item becomes one
     * ConsentCollectionInfo, in the same order, with its type, version and status.
     */
    fun mapConsentItems(consents: ArrayList<ConsentInfoDisplay>?): List<ConsentCollectionInfo> {
        var items: List<ConsentCollectionInfo> = emptyList()
        consents?.let { list ->
            items = list.map { ConsentCollectionInfo(it.consentType, it.consentVersion, it.consentStatus) }
        }
        return items
    }

    /**
     * sessionId and refToken come from consentSmsState, so requestConsentOtp must have succeeded
     * first, or the default display values are sent. A null updateType becomes an empty string.
     */
    private fun buildConsentRequest(
        otpCode: String,
        updateType: String?,
        consents: ArrayList<ConsentInfoDisplay>?
    ): CustomerConsentOtpSmsValidationRequest {
        val refToken = consentSmsState.refToken
        val sessionId = consentSmsState.sessionId
        val items = mapConsentItems(consents)
        return CustomerConsentOtpSmsValidationRequest(
            sessionId,
            otpCode,
            refToken,
            updateType.orEmpty(),
            items
        )
    }

    private fun submitConsent(
        otpCode: String,
        consents: ArrayList<ConsentInfoDisplay>?
    ) {
        withView { view ->
            val request = buildConsentRequest(otpCode, view.getOtpCode(), consents)
            view.showLoading()
            otpController.validateConsentOtpSms(
                request,
                onSuccess = {
                    view.hideLoading()
                    val result = otpDisplayMapper.mapCardRequest(it)
                    onConsentResult(request, result)
                },
                onError = {
                    handleRequestError(it, request)
                }
            )
        }
    }

    /**
     * A statusCode of "3015" is treated as an expired code. Other results take effect only on the
     * "CONSENT" page, where "MANAGE" reports the first consent's status and any other updateType
     * is only tracked.
     */
    private fun onConsentResult(
        request: CustomerConsentOtpSmsValidationRequest,
        result: CustomerConsentOtpSmsValidationDisplay
    ) {
        withView { view ->
            if (result.statusCode == "3015") {
                onOtpExpired()
            } else if (pageType == "CONSENT") {
                if (request.updateType == "MANAGE") {
                    // Needs at least one consent item; with an empty list, the !! throws.
                    view.onValidateSmsOtpForManageConsentSuccess(request.consentCollectionInfo.firstOrNull()!!.consentStatus)
                } else {
                    view.trackConsentOtpValidation()
                }
            }
        }
    }

    /**
     * Reads tokenUUID and refToken from authEmailState, which requestEmailVerification fills.
     */
    private fun submitEmailOtp(otpCode: String) {
        withView { view ->
            val request = OtpEmailRequest(
                authEmailState.tokenUUID,
                otpCode,
                authEmailState.refToken
            )
            view.showLoading()
            otpController.validateAuthenticationOtpEmail(
                request,
                onSuccess = {
                    view.hideLoading()
                    authEmailValidationState = authenticationDisplayMapper.toBankModel(it)
                    onEmailValidated(authEmailValidationState)
                },
                onError = {
                    handleRequestError(it)
                }
            )
        }
    }

    /**
     * A statusCode of "3015" means the code expired. Any other status counts as success, and the
     * view receives the returned tokenId.
     */
    private fun onEmailValidated(result: AuthenticationOtpEmailValidationDisplay) {
        withView { view ->
            if (result.statusCode == "3015") {
                onOtpExpired()
            } else {
                view.showTitle(result.tokenId)
            }
        }
    }

    /**
     * Reads the tokens from authMobileState, which requestMobileVerification fills.
     */
    private fun submitMobileOtp(otpCode: String) {
        withView { view ->
            val request = OtpMobileRequest(
                authMobileState.tokenUUID,
                otpCode,
                authMobileState.refToken
            )
            view.showLoading()
            otpController.validateAuthenticationOtpMobile(
                request,
                onSuccess = {
                    view.hideLoading()
                    authMobileValidationState = authenticationDisplayMapper.toTransferModel(it)
                    onMobileValidated(authMobileValidationState)
                },
                onError = {
                    handleRequestError(it)
                }
            )
        }
    }

    private fun onMobileValidated(result: AuthenticationOtpMobileValidationDisplay) {
        withView { view ->
            if (result.statusCode == "3015") {
                onOtpExpired()
            } else {
                // Passes the stored field, which at this point is the same object as result.
                view.showConsentDetails(authMobileValidationState)
            }
        }
    }

    /**
     * Sends the tokens from customerEmailState along with the referenceId, which
     * requestCustomerEmailOtp fills.
     */
    private fun submitEditEmailOtp(otpCode: String, referenceIdValue: String) {
        withView { view ->
            val request = CustomerOtpEmailValidationRequest(
                customerEmailState.tokenUUID,
                otpCode,
                customerEmailState.refToken,
                referenceIdValue
            )
            view.showLoading()
            otpController.validateCustomerOtpEmail(
                request,
                onSuccess = {
                    view.hideLoading()
                    customerEmailValidationState = otpDisplayMapper.mapWalletRequest(it)
                    onCustomerEmailValidated(customerEmailValidationState, referenceIdValue)
                },
                onError = {
                    handleRequestError(it)
                }
            )
        }
    }

    private fun onCustomerEmailValidated(result: CustomerOtpEmailValidationDisplay, referenceIdValue: String) {
        withView { view ->
            if (result.statusCode == "3015") {
                onOtpExpired()
            } else {
                // Only the two listed pages react. A "NEW_USER" page with an existing customer
                // gets no view action on success.
                when (pageType) {
                    "EDIT_PROFILE_EMAIL" -> view.finishWithResultOk()
                    "CONFIRM_EMAIL" -> view.showPhoneNumber(referenceIdValue)
                }
            }
        }
    }

    /**
     * Reads the tokens from customerMobileState, which requestEditMobileOtp fills, and adds the
     * current referenceId.
     */
    private fun submitEditMobileOtp(otpCode: String) {
        withView { view ->
            val request = OtpVerificationRequest(
                customerMobileState.tokenUUID,
                otpCode,
                customerMobileState.refToken,
                referenceId
            )
            view.showLoading()
            otpController.validateCustomerOtpMobile(
                request,
                onSuccess = {
                    view.hideLoading()
                    customerMobileValidationState = otpDisplayMapper.mapAccountRequest(it)
                    onEditMobileValidated(customerMobileValidationState)
                },
                onError = {
                    handleRequestError(it)
                }
            )
        }
    }

    private fun onEditMobileValidated(result: CustomerOtpMobileValidationDisplay) {
        withView { view ->
            if (result.statusCode == "3015") {
                onOtpExpired()
            } else {
                view.finishWithResultOk()
            }
        }
    }

    /**
     * A network failure always shows a plain dialog. Other failures on a first request offer
     * NAVIGATE_BACK, since the screen then has no code. On a resend they show a plain dialog and
     * keep the screen.
     */
    private fun handleRetryableError(e: Throwable, isResend: Boolean) {
        withView { view ->
            view.hideLoading()
            when {
                (e as? RetrofitException)?.errorType == RetrofitException.ErrorType.NETWORK -> view.showErrorDialog(errorDisplayMapper.mapError(e))
                !isResend -> view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(e, ErrorButton.ButtonAction.NAVIGATE_BACK))
                else -> view.showErrorDialog(errorDisplayMapper.mapError(e))
            }
        }
    }

    /**
     * Only a RetrofitException with an error body goes to code dispatch, and any other error shows
     * a generic dialog. request is passed only by the consent flow and is used for code "3048".
     */
    private fun handleRequestError(e: Throwable, request: CustomerConsentOtpSmsValidationRequest? = null) {
        withView { view ->
            view.hideLoading()
            if (e is RetrofitException && e.errorResponse != null && e.errorResponse?.error != null) {
                showErrorByCode(e, e.errorResponse?.error?.code, request)
                // Returning here skips the generic dialog, so exactly one error UI is shown.
                return@withView
            }
            view.showErrorDialog(errorDisplayMapper.mapError(e))
        }
    }

    /**
     * Clears the pending resend first, so onCountdownFinished shows nothing afterwards. "3013" and
     * "3014" show the locked or invalid message, chosen by isEmailFlow. "1899" navigates back with
     * the mapped error. Any other code shows a dialog.
     */
    fun showErrorByCode(e: Throwable, code: String?, request: CustomerConsentOtpSmsValidationRequest?) {
        withView { view ->
            isResendPending = false
            when (code) {
                "1899" -> view.navigateBackWhenError(errorDisplayMapper.mapError(e))
                "3013" -> {
                    invokeIf(isEmailFlow) { showMessageCode(ConsentStringIds.emailOtpLocked) }
                        ?: showMessageCode(ConsentStringIds.mobileOtpLocked)
                    // Set after the message is shown. onCountdownFinished reads it, and only
                    // requestCustomerEmailOtp clears it.
                    isOtpLocked = true
                }
                "3014" -> {
                    invokeIf(isEmailFlow) { showMessageCode(ConsentStringIds.emailOtpInvalid) }
                        ?: showMessageCode(ConsentStringIds.mobileOtpInvalid)
                }
                "3048" -> view.setResendEnabled(request?.consentCollectionInfo?.firstOrNull()?.let { !it.consentStatus })
                else -> view.showErrorDialog(errorDisplayMapper.mapError(e))
            }
        }
    }

    companion object
}
