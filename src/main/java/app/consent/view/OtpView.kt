/*
 * Screen contract for an OTP consent flow, covering countdown and resend state, consent detail
 * display, OTP input, errors and finishing with a result. Presenters also read input back from the
 * screen through getOtpCode and getConsents.
 */
package app.consent.view

import app.consent.display.ConsentInfoDisplay
import app.mvp.BaseView
import app.otp.display.AuthenticationOtpMobileValidationDisplay

interface OtpView : BaseView {

    /**
     * message defaults to an empty string when a caller passes only errorCode.
     */
    fun displayErrorMessage(errorCode: Int, message: String? = "")
    fun showCountdown(seconds: Int)
    fun showOtpSent()
    fun dismissDialog()
    fun showConsentDetails(details: AuthenticationOtpMobileValidationDisplay)
    fun setButtonEnabled(enabled: Boolean)
    fun clearInput()
    fun getOtpCode(): String?
    fun showSuccessMessage(message: String)
    fun finishWithResultOk()
    fun trackConsentOtpValidation()
    fun showOtpError(error: String)
    fun showRetry()
    fun onValidateSmsOtpForManageConsentSuccess(success: Boolean? = null)
    fun getConsents(): ArrayList<ConsentInfoDisplay>?
    fun hideKeyboard()
    fun showResendTimer()
    fun setResendEnabled(Enabled: Boolean?)
    fun showEmpty()
    fun showTitle(title: String)
    fun setStep(step: Int)
    fun showPhoneNumber(phone: String)
    fun setLoading(loading: Boolean)
}
