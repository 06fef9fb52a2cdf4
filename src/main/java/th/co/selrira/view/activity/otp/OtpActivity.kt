/*
 * Hosts an OTP entry screen that an OtpPresenter drives. The launching screen passes a page type
 * and mobile, email, verify-token or consent data as intent extras. onCreate attaches the
 * presenter and hands it the page type, and the presenter then calls back through the OtpView
 * methods to start a mobile or email flow, update the header and countdown text, or finish with a
 * result. Digits typed on the custom keyboard reach the pin view, whose completion callback
 * submits the code to the presenter. One CountDownTimer held by the activity reports its ticks and
 * its end to the presenter, and OtpResultContract builds the launch intent for each input kind and
 * returns the raw result.
 */
package th.co.selrira.view.activity.otp

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.consent.display.ConsentInfoDisplay
import app.consent.model2.AccountScreen
import app.consent.model2.CustomerStatus
import app.ui.binding.OtpBinding
import app.ui.binding.PinViewBinding
import app.ui.binding.ToolbarNormalTitleBinding
import app.otp.OtpPresenter
import app.session.TokenMasker
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.custom.CustomPinView.OtpInputListener
import th.`in`.robinhood.R
import app.ui.model.ToolbarType
import ui.ViewUtils
import util.invokeIf
import app.consent.view.OtpView
import javax.inject.Inject

/**
 * Implements OtpView so the presenter can update or finish it, and OtpInputListener so the pin
 * view can report entered digits.
 */
class OtpActivity : BaseActivity(), OtpView, OtpInputListener {

    /**
     * Must be injected before onCreate runs, since onCreate calls attachView on it; attachView and
     * the detachView in onDestroy bound the time the presenter may call this view.
     */
    @Inject
    lateinit var presenter: OtpPresenter

    private lateinit var binding: OtpBinding
    /**
     * Both bindings are bound to the same root as binding, so they reach views inside the inflated
     * OTP layout rather than inflating new ones.
     */
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding
    private lateinit var contentBinding: PinViewBinding

    /**
     * Null until clearInput first runs; only one timer is kept, replaced in clearInput and
     * cancelled again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtpBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        contentBinding = PinViewBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolBarBinding.toolbar)
        setupListeners()
        // The view is attached before changePage so the presenter already has it when it receives
        // the page type; a missing page-type extra becomes an empty string.
        presenter.attachView(this)

        intent?.let {
            presenter.changePage(it.getStringExtra(PAGE_TYPE_EXTRA).orEmpty())
        }
    }

    override fun onDestroy() {
        // Detaches the presenter and cancels the timer so no tick or finish callback reaches the
        // presenter after the activity is gone.
        presenter.detachView()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun setupListeners() {
        binding.customPinView.setPinInputListener(this)
        // The pin view starts enabled and the keyboard feeds keys into it; resend asks the
        // presenter for a new code with true and then logs the resend click.
        binding.customPinView.setEnabledState(true)
        binding.customKeyboard.setKeypadListener(binding.customPinView)
        ViewUtils.setOnClick(binding.tvReOtp) {
            presenter.requestOtp(true)
            sendFirebaseEventAndParam(
                AnalyticsEvent("login_phoneotp_resend_click"),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(R.string.login_phone_otp_screen)
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onFirstDigit() {
    }

    /**
     * Returns the presenter's mobile validation display to the caller under
     * OTP_MOBILE_VALIDATION_DISPLAY_EXTRA with RESULT_OK and closes the screen.
     */
    override fun showConsentDetails(display: AuthenticationOtpMobileValidationDisplay) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(OTP_MOBILE_VALIDATION_DISPLAY_EXTRA, display)
        })
        finish()
    }

    /**
     * Returns the given token under OTP_EMAIL_VALIDATION_DISPLAY_EXTRA with RESULT_OK and closes
     * the screen.
     */
    override fun showTitle(tokenId: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(OTP_EMAIL_VALIDATION_DISPLAY_EXTRA, tokenId)
        })
        finish()
    }

    /**
     * Fills the minutes template with the count the presenter passes.
     */
    override fun showCountdown(count: Int) {
        binding.tvPinDescription.text = getString(R.string.otp_code_going_to_expire_with_minutes, count.toString())
    }

    override fun showRetry() {
        binding.tvPinDescription.text = getString(R.string.otp_click_request_new_code_to_continue)
    }

    override fun showEmpty() {
        binding.tvErrorMessage.apply {
            text = ""
            ViewUtils.hideView(this)
        }
    }

    /**
     * Starts a fresh 45-second countdown ticking every 1000 ms; the old timer is cancelled first
     * so two timers never report to the presenter at once, and onTick passes the remaining
     * milliseconds, e.g. about 44000 one second in.
     */
    override fun clearInput() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(COUNT_DOWN_TIME, 1000) {
            override fun onFinish() {
                presenter.onCountdownFinished()
            }

            override fun onTick(millis: Long) {
                presenter.onCountdownTick(millis)
            }
        }
        countDownTimer?.start()
    }

    override fun showOtpSent() {
        // Reads the mobile number and verify token from the launch intent and starts the
        // presenter's mobile flow; a MobileOtpInput launch sets no verify token, so an empty
        // string is passed.
        intent?.let {
            val mobileNo = it.getStringExtra(MOBILE_NO_EXTRA).orEmpty()
            val verifyToken = it.getStringExtra(VERIFY_TOKEN_EXTRA).orEmpty()
            presenter.startMobileFlow(mobileNo, verifyToken)
        }
    }

    /**
     * Finishes with RESULT_OK carrying the status and a false MANAGE_CONSENT_SUCCESS_EXTRA; the
     * caller tells this apart from onValidateSmsOtpForManageConsentSuccess, which sends the same
     * keys with true.
     */
    override fun setResendEnabled(success: Boolean?) {
        setResult(Activity.RESULT_OK,
            Intent().apply {
                putExtra(MANAGE_CONSENT_STATUS_EXTRA, success)
                putExtra(MANAGE_CONSENT_SUCCESS_EXTRA, false)
            }
        )
        finish()
    }

    override fun onValidateSmsOtpForManageConsentSuccess(success: Boolean?) {
        setResult(Activity.RESULT_OK,
            Intent().apply {
                putExtra(MANAGE_CONSENT_STATUS_EXTRA, success)
                putExtra(MANAGE_CONSENT_SUCCESS_EXTRA, true)
            }
        )
        finish()
    }

    override fun getOtpCode(): String? {
        // Returns the consent update type extra, which only ConsentOtpInput sets; other launches
        // give null.
        return intent?.getStringExtra(CONSENT_UPDATE_TYPE_EXTRA)
    }

    override fun getConsents(): ArrayList<ConsentInfoDisplay>? {
        // Only ConsentOtpInput puts this list; other launches give null.
        return intent?.getParcelableArrayListExtra(CONSENT_COLLECTION_INFO_EXTRA)
    }

    /**
     * Sets the pin view's error state from isError and wipes the digits so the whole code must be
     * entered again.
     */
    override fun setLoading(isError: Boolean) {
        binding.customPinView.setErrorState(isError)
        binding.customPinView.clearOtp()
    }

    /**
     * The digits are cleared whether the pin view is being enabled or disabled.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.customPinView.setEnabledState(isEnabled)
        binding.customPinView.clearOtp()
    }

    override fun showResendTimer() {
        // Starts the presenter's email flow from the launch extras; EmailOtpInput sets no verify
        // token, so that value is an empty string there.
        intent?.let {
            val email = it.getStringExtra(INPUT_EMAIL_EXTRA).orEmpty()
            val customerType = it.getStringExtra(CUSTOMER_TYPE_EXTRA).orEmpty()
            val verifyToken = it.getStringExtra(VERIFY_TOKEN_EXTRA).orEmpty()
            presenter.startEmailFlow(email, customerType, verifyToken)
        }
    }

    /**
     * Resets the pin view and error line, then shows the email header with the address the
     * presenter holds.
     */
    override fun showOtpError(refToken: String) {
        showOtpDetail(refToken)
        binding.customOnboardingHeader.apply {
            hideStartPadding()
            setTitle(getString(R.string.otp_email_title))
            setLabels(getString(R.string.otp_email_subtitle), getString(R.string.otp_email_address, presenter.getEmailAddress()))
        }
    }

    /**
     * Same reset as the email header, but the subtitle shows the presenter's mobile number after
     * TokenMasker.maskToken.
     */
    override fun showSuccessMessage(refToken: String) {
        showOtpDetail(refToken)
        binding.customOnboardingHeader.apply {
            hideStartPadding()
            setTitle(getString(R.string.otp_title))
            setSubTitle(getString(R.string.otp_subtitle, TokenMasker.maskToken(presenter.getMobileNoValue())))
        }
    }

    /**
     * Shared by both header setups: clears typed digits, empties and hides the error text, and
     * puts refToken into the detail line.
     */
    private fun showOtpDetail(refToken: String) {
        binding.customPinView.clearOtp()
        binding.tvErrorMessage.text = ""
        ViewUtils.hideView(binding.tvErrorMessage)
        binding.customOnboardingHeader.setDetail(getString(R.string.otp_detail, refToken))
    }

    /**
     * Makes the error text visible again without changing its text.
     */
    override fun dismissDialog() {
        binding.apply {
            ViewUtils.showView(tvErrorMessage)
        }
    }

    private fun trackOtpFailView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_phoneotp_fail_view"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.login_phone_otp_screen)
            )
        )
    }

    /**
     * statusCode is used as a string resource id whose format receives message; the fail view
     * event is logged before the text is shown.
     */
    override fun displayErrorMessage(statusCode: Int, message: String?) {
        trackOtpFailView()

        binding.apply {
            ViewUtils.showView(tvErrorMessage)
            tvErrorMessage.text = getString(statusCode, message)
        }
    }

    /**
     * Called by the pin view once all digits are entered; the code goes to the presenter
     * unchanged.
     */
    override fun onOtpComplete(otpCode: String) {
        presenter.submitOtpCode(otpCode)
    }

    /**
     * Returns the email verify token under EMAIL_VERIFY_TOKEN_EXTRA with RESULT_OK and closes the
     * screen.
     */
    override fun showPhoneNumber(verifyToken: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EMAIL_VERIFY_TOKEN_EXTRA, verifyToken)
        })
        finish()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        // The toolbar type is set before super.setupActionBar, then the back arrow, white toolbar
        // and white status bar are applied.
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(R.color.white, toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * Fills the hours template with i.
     */
    override fun setStep(i: Int) {
        binding.tvPinDescription.text = getString(R.string.otp_email_code_going_to_expire_with_hours, i.toString())
    }

    /**
     * Finishes with RESULT_OK and no data intent.
     */
    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Logs userType from resolveUserType and updateType from the consent update type extra, which
     * can be null.
     */
    override fun trackConsentOtpValidation() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("consent_otp_validation"),
            AnalyticsKeyValueParam("userType", resolveUserType()),
            AnalyticsKeyValueParam("updateType", getOtpCode())
        )
    }

    /**
     * Starts from EXISTING_USER and switches to NEW_USER in the block given to invokeIf, whose
     * condition is that the customer-type extra equals CustomerStatus.NEW.name; a missing extra
     * compares as null and so does not match.
     */
    private fun resolveUserType(): String {
        var userType: String = AccountScreen.EXISTING_USER.name
        val type: String? = CustomerStatus.NEW.name

        invokeIf(type == intent?.getStringExtra(CUSTOMER_TYPE_EXTRA)) {
            userType = AccountScreen.NEW_USER.name
        }
        return userType
    }

    /**
     * Logs the landing view on every resume, so coming back to this screen logs it again.
     */
    override fun onResume() {
        super.onResume()
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_phoneotp_landing_view"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.login_otp_screen)
            )
        )
    }

    /**
     * The back event is logged after super.onBackPressed has handled the press; the Up button in
     * onOptionsItemSelected goes through here too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        sendFirebaseEvent(AnalyticsEvent("registration_otp_back"))
    }

    /**
     * Lets callers launch this screen with a typed OtpInput and receive the result code and data
     * intent unchanged.
     */
    class OtpResultContract : ActivityResultContract<OtpResultContract.OtpInput, Pair<Int, Intent?>>() {

        /**
         * Every input kind writes PAGE_TYPE_EXTRA; the other extras depend on the kind, and keys
         * it skips are read as null, or as empty strings where the activity calls orEmpty.
         */
        override fun createIntent(context: Context, input: OtpInput): Intent {
            return Intent(context, OtpActivity::class.java).apply {
                when (input) {
                    is OtpInput.MobileOtpInput -> {
                        putExtra(MOBILE_NO_EXTRA, input.mobileNo)
                        putExtra(PAGE_TYPE_EXTRA, input.pageType)
                    }
                    is OtpInput.MobileVerifyOtpInput -> {
                        putExtra(MOBILE_NO_EXTRA, input.mobileNo)
                        putExtra(VERIFY_TOKEN_EXTRA, input.verifyToken)
                        putExtra(PAGE_TYPE_EXTRA, input.pageType)
                    }
                    is OtpInput.EmailOtpInput -> {
                        putExtra(INPUT_EMAIL_EXTRA, input.email)
                        putExtra(PAGE_TYPE_EXTRA, input.pageType)
                        putExtra(CUSTOMER_TYPE_EXTRA, input.customerType)
                    }
                    is OtpInput.EmailVerifyOtpInput -> {
                        putExtra(INPUT_EMAIL_EXTRA, input.email)
                        putExtra(VERIFY_TOKEN_EXTRA, input.verifyToken)
                        putExtra(PAGE_TYPE_EXTRA, input.pageType)
                        putExtra(CUSTOMER_TYPE_EXTRA, input.customerType)
                    }
                    is OtpInput.ConsentOtpInput -> {
                        putExtra(CUSTOMER_TYPE_EXTRA, input.customerType)
                        putExtra(PAGE_TYPE_EXTRA, input.pageType)
                        putExtra(CONSENT_UPDATE_TYPE_EXTRA, input.consentUpdateType)
                        putParcelableArrayListExtra(CONSENT_COLLECTION_INFO_EXTRA, input.consentCollectionInfoList)
                    }
                }
            }
        }

        /**
         * No extras are decoded here; callers read the result keys from the companion object
         * themselves.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return Pair(resultCode, intent)
        }

        /**
         * Each subclass carries the fields createIntent writes for one launch mode.
         */
        sealed class OtpInput {
            class MobileOtpInput(
                val mobileNo: String,
                val pageType: String
            ) : OtpInput()

            class MobileVerifyOtpInput(
                val mobileNo: String,
                val verifyToken: String,
                val pageType: String
            ) : OtpInput()

            /**
             * Its lateinit fields must all be assigned before createIntent reads them, or access
             * throws UninitializedPropertyAccessException.
             */
            class EmailOtpInput(
            ) : OtpInput() {
                lateinit var email: String
                lateinit var pageType: String
                lateinit var customerType: String
            }

            /**
             * Same rule as EmailOtpInput: all four fields must be set before launch.
             */
            class EmailVerifyOtpInput : OtpInput() {
                lateinit var email: String
                lateinit var verifyToken: String
                lateinit var pageType: String
                lateinit var customerType: String
            }

            class ConsentOtpInput(
                val pageType: String,
                val consentUpdateType: String,
                val consentCollectionInfoList: ArrayList<ConsentInfoDisplay>,
                val customerType: String
            ) : OtpInput()
        }
    }

    /**
     * These keys serve both as launch extras and as result extras read by the caller.
     */
    companion object {
        const val MOBILE_NO_EXTRA = "MOBILE_NO_EXTRA"
        const val VERIFY_TOKEN_EXTRA = "VERIFY_TOKEN_EXTRA"
        const val PAGE_TYPE_EXTRA = "PAGE_TYPE_EXTRA"
        const val OTP_MOBILE_VALIDATION_DISPLAY_EXTRA =
            "OTP_MOBILE_VALIDATION_DISPLAY_EXTRA"
        const val OTP_EMAIL_VALIDATION_DISPLAY_EXTRA = "OTP_EMAIL_VALIDATION_DISPLAY_EXTRA"
        const val INPUT_EMAIL_EXTRA = "INPUT_EMAIL_EXTRA"
        const val CUSTOMER_TYPE_EXTRA = "CUSTOMER_TYPE_EXTRA"
        const val EMAIL_VERIFY_TOKEN_EXTRA = "EMAIL_VERIFY_TOKEN_EXTRA"

        const val MANAGE_CONSENT_STATUS_EXTRA = "MANAGE_CONSENT_STATUS_EXTRA"
        const val MANAGE_CONSENT_SUCCESS_EXTRA = "MANAGE_CONSENT_SUCCESS_EXTRA"
        const val CONSENT_COLLECTION_INFO_EXTRA = "CONSENT_COLLECTION_INFO_EXTRA"
        const val CONSENT_UPDATE_TYPE_EXTRA = "CONSENT_UPDATE_TYPE_EXTRA"

        /**
         * Countdown length in milliseconds: 45000 ms is 45 seconds.
         */
        private const val COUNT_DOWN_TIME: Long = 45000
    }
}
