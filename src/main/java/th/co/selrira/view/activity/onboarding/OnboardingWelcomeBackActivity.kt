/*
 * Runs the welcome-back step of onboarding, where a returning user either continues with an
 * existing account or starts a new one. The injected presenter makes the decisions and calls back
 * into this activity through the view interface. Four result launchers send their outcome through
 * dispatchResult with their own request code, so the presenter can tell which screen returned.
 * Sign-in is chained: fetchFcmToken hands off to handleFcmTokenTask, which either registers the
 * token or falls back to signInWithCustomToken, and handleSignInTask then completes sign-in or
 * restarts at the splash screen. The consent display, consent flag, date of birth and
 * existing-user display are set by presenter callbacks and launcher results, then sent back on
 * every dispatch. The presenter is attached in onCreate and detached in onDestroy.
 */
package th.co.selrira.view.activity.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.lich.component.component
import java.util.Calendar
import javax.inject.Inject
import logging.core.Logger
import th.`in`.robinhood.R
import th.co.selrira.auth.AuthConfigProvider
import th.co.selrira.common.dialog.DialogFactory
import th.co.selrira.common.errors.DialogMessage
import th.co.selrira.common.listener.DialogClickListener
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.databinding.OnboardingWelcomeBackBinding
import th.co.selrira.databinding.ViewBinder
import th.co.selrira.domain.analytics.AnalyticsEvent
import th.co.selrira.domain.consent.ConsentUserType
import th.co.selrira.domain.model.entity.authentication.AuthenticationMobileValidation
import th.co.selrira.domain.model.entity.consent.ConsentValidationDisplay
import th.co.selrira.domain.model.entity.customer.CustomerExitingUserDisplay
import th.co.selrira.domain.model.entity.otp.OtpMobileValidationDisplay
import th.co.selrira.domain.presenter.onboarding.OnboardingWelcomePresenter
import th.co.selrira.domain.view.onboarding.OnboardingWelcomeView
import th.co.selrira.extension.setOnClickAction
import th.co.selrira.helper.condition.ConditionalExecutor
import th.co.selrira.ui.toolbar.ToolbarType
import th.co.selrira.view.activity.BaseToolbarActivity
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity

class OnboardingWelcomeBackActivity : BaseToolbarActivity(), OnboardingWelcomeView, DialogClickListener {

    /**
     * The extra keys must match those read in onCreate. The OTP display may be null, but the
     * authentication validation may not.
     */
    companion object IntentFactory {
        /**
         * Create intent with [OtpMobileValidationDisplay] for [OnboardingWelcomeBackActivity].
         *
         * @param context application [Context]
         * @param otpMobileValidationDisplay [OtpMobileValidationDisplay] holding the OTP mobile validation data.
         * @param authenticationMobileValidation [AuthenticationMobileValidation] holding the mobile validation data
         *                                       for authentication.
         * @return [Intent]
         */
        fun createIntent(
            context: Context,
            otpMobileValidationDisplay: OtpMobileValidationDisplay?,
            authenticationMobileValidation: AuthenticationMobileValidation
        ) =
            Intent(context, OnboardingWelcomeBackActivity::class.java).apply {
                putExtra("OTP_MOBILE_VALIDATION_DISPLAY_EXTRA", otpMobileValidationDisplay)
                putExtra("AUTHENTICATION_MOBILE_VALIDATION_EXTRA", authenticationMobileValidation)
            }
    }

    /**
     * Class properties.
     */
    @Inject
    lateinit var presenter: OnboardingWelcomePresenter
    private lateinit var binding: OnboardingWelcomeBackBinding
    /**
     * Read from the extras in onCreate and passed as input to the terms launcher when an OTP
     * validation is started.
     */
    private var otpValidationDisplay: OtpMobileValidationDisplay? = null
    /**
     * The presenter sets this through setConsentValidateDisplay, and the date-of-birth result
     * overwrites it. Its latest value goes out with every dispatchResult.
     */
    private var consentValidateDisplay: ConsentValidationDisplay? = null
    private var errorDialogData: DialogMessage? = null
    private var dialogFactory: DialogFactory? = null
    private var customerExitingUserDisplay: CustomerExitingUserDisplay? = null
    /**
     * Starts false and is changed only by the presenter. It feeds both the consent launcher input
     * and every dispatched result.
     */
    private var isConsentAccepted: Boolean = false
    /**
     * Holds the last date returned by the date-of-birth screen and is given back to that screen as
     * its input on the next launch.
     */
    private var dateOfBirth: Calendar? = null

    private val landingFacade: LandingFacade by component(LandingFacade)

    /**
     * These launchers are property initialisers, so they are registered while the activity is
     * being constructed, as AndroidX requires before the activity is started.
     */
    private val dateOfBirthLauncher = registerForActivityResult(DateOfBirthUpdateActivity.Contract()) { result ->
        val date = result.dateOfBirth
        val consentValidationDisplay = result.consentValidationDisplay
        val resultCode = result.resultCode
        // Both values are stored before dispatching, so the presenter receives the consent display
        // this screen just returned.
        dateOfBirth = date
        consentValidateDisplay = consentValidationDisplay
        // Each launcher passes its own code (1200 here, 1100 for email, 1400 for terms, 1300 for
        // consent) together with the raw result code.
        dispatchResult(1200, resultCode)
    }

    private val confirmEmailLauncher = registerForActivityResult(ConfirmEmailActivity.Contract()) { resultCode ->
        dispatchResult(1100, resultCode)
    }

    private val termsLauncher = registerForActivityResult(OnboardingTermsAndConditionsActivity.Contract()) { resultCode ->
        dispatchResult(1400, resultCode)
    }

    private val consentLauncher = registerForActivityResult(ConsentActivity.Contract()) { resultCode ->
        dispatchResult(1300, resultCode)
    }

    private fun handleSignInTask(isOtpMobileValidationRequired: Boolean, task: Task<*>) {
        // If executeIf yields null, the elvis fallback sends the user to the splash screen with a
        // cleared task instead of completing sign-in.
        ConditionalExecutor.executeIf(task.isSuccessful) {
            presenter.completeSignIn(customerExitingUserDisplay, isOtpMobileValidationRequired)
        } ?: navigateToSplashScreenWithClearTask()
    }

    /**
     * If executeIf yields null, sign-in goes ahead with the custom token the presenter holds,
     * without registering an FCM token. A null token is never sent to registerFcmToken.
     */
    private fun handleFcmTokenTask(isOtpMobileValidationRequired: Boolean, task: Task<String>) =
        ConditionalExecutor.executeIf(task.isSuccessful) {
            val token = task.result
            token?.let { presenter.registerFcmToken(it, isOtpMobileValidationRequired) }
        } ?: signInWithCustomToken(presenter.getAuthenticationResult().getCustomToken(), isOtpMobileValidationRequired)

    /**
     * Init views.
     */
    private fun setupViews() {
        binding.btContinueWithThisAccount.setOnClickAction {
            // Hands over the auth configuration, a key-value store named
            // "CognitoIdentityProviderCache", a client id string and the stored
            // merchant-landing-pending flag. The presenter drives everything that follows through
            // the view callbacks.
            presenter.continueWithExistingAccount(
                AuthConfigProvider.provide(this),
                AWSKeyValueStore(this, "CognitoIdentityProviderCache", true),
                "YOUR_APP_CLIENT_ID",
                getPreferencesHelper().isMerchantLandingPending()
            )
            sendFirebaseEvent(AnalyticsEvent("registration_welcomeback_continue"))
        }

        binding.llLayoutCreateNewAccount.setOnClickAction {
            showCreateNewAccountDialog()
            sendFirebaseEvent(AnalyticsEvent("registration_welcomeback_create"))
        }
    }

    /**
     * Check user session.
     */
    override fun checkUserSession() {
        // Requests the current pool user's session in the background, but AuthHandler only logs
        // the outcome, so nothing from this call reaches the presenter.
        val cognitoUserPool = getCognitoUserPool()
        val savedUserId = cognitoUserPool.currentUser
        savedUserId.getSessionInBackground(AuthHandler())
    }

    override fun setConsentAccepted(isAccepted: Boolean) {
        isConsentAccepted = isAccepted
    }

    /**
     * Every screen result comes through here together with the current consent state and the
     * pending flag, read fresh from preferences on each call.
     */
    private fun dispatchResult(requestCode: Int, resultCode: Int) {
        presenter.handleActivityResult(
            requestCode,
            resultCode,
            consentValidateDisplay,
            isConsentAccepted,
            getPreferencesHelper().isMerchantLandingPending()
        )
    }

    /**
     * Launches the terms screen with the OTP display, so its result returns through dispatchResult
     * with code 1400.
     */
    private fun launchOtpValidation() = termsLauncher.launch(otpValidationDisplay)

    /**
     * Show create new account dialog.
     */
    private fun showCreateNewAccountDialog() {
        val title = getString(R.string.create_new_account_dialog_title)
        val description = getString(R.string.create_new_account_dialog_description)
        val cancelLabel = getString(R.string.manage_payment_dialog_cancel)
        val confirmLabel = getString(R.string.manage_payment_dialog_confirm)
        // The message is stored and then read straight back, so the let block always runs. The
        // dialog is made non-cancelable only after show is called.
        errorDialogData =
            DialogMessage(title, description, cancelLabel, confirmLabel)
        errorDialogData?.let {
            val dialog =
                DialogFactory.create(this, it)
            dialog.show(supportFragmentManager, dialogFactory?.tag)
            dialog.isCancelable = false
        }
    }

    override fun setCustomerExitingUserDisplay(customer: CustomerExitingUserDisplay) {
        customerExitingUserDisplay =
            customer
    }

    override fun onFirebaseUserId(userId: String) {
        sendFirebaseUserId(userId)
    }

    override fun onAppsFlyerUserId(userId: String) {
        sendAppsFlyerUserId(userId)
    }

    override fun setConsentValidateDisplay(consentValidationDisplay: ConsentValidationDisplay) {
        consentValidateDisplay =
            consentValidationDisplay
    }

    override fun showWelcomeSubtitle(firstName: String, lastName: String) {
        binding.welcomeView.setName(getString(R.string.onboarding_welcome_subtitle, firstName, lastName))
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so back does not
     * return to onboarding from the landing screen.
     */
    override fun navigateToLanding() {
        startActivity(landingFacade.createIntentLandingActivity())
        finishAffinity()
    }

    override fun onEmailConfirmRequired(email: String?) =
        confirmEmailLauncher.launch(ConfirmEmailActivity.Contract.Input(email, true))

    /**
     * Creating a new account goes into the terms/OTP flow with the stored OTP display.
     */
    override fun onConfirmCreate() {
        launchOtpValidation()
        sendFirebaseEvent(AnalyticsEvent("registration_welcomeback_confirm_create"))
    }

    override fun onCreateCancelled() {
        sendFirebaseEvent(AnalyticsEvent("registration_welcomeback_cancel_create"))
    }

    /**
     * Because the listener is bound to this activity, the result is delivered through it and then
     * handled by handleSignInTask.
     */
    override fun signInWithCustomToken(customToken: String, isOtpMobileValidationRequired: Boolean) {
        FirebaseAuth.getInstance()
            .signInWithCustomToken(customToken)
            .addOnCompleteListener(this) { task ->
                handleSignInTask(isOtpMobileValidationRequired, task)
            }
    }

    /**
     * This listener is not bound to the activity, and handleFcmTokenTask decides whether to
     * register the token or fall back to custom-token sign-in.
     */
    override fun fetchFcmToken(isOtpMobileValidationRequired: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            handleFcmTokenTask(isOtpMobileValidationRequired, task)
        }
    }

    override fun launchDateOfBirthUpdate() =
        dateOfBirthLauncher.launch(dateOfBirth)

    override fun launchConsentFlow() =
        consentLauncher.launch(ConsentActivity.Contract.Input(ConsentUserType.EXISTING, true, isConsentAccepted))

    /**
     * Opens the stored merchant landing id as a deep link and asks the target to skip its splash
     * screen.
     */
    override fun openMerchantLanding() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("exampleapp://merchantlanding/id/" + getPreferencesHelper().getMerchantLandingId())
        )
        intent.putExtra("SKIP_SPLASH_SCREEN", true)
        // Clearing the pending flag before starting means later calls to
        // continueWithExistingAccount and dispatchResult receive false.
        getPreferencesHelper().setMerchantLandingPending(false)
        startActivity(intent)
    }

    override fun setupActionBar() {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar()

        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(R.color.white)
        setStatusBarColor(R.color.white)
    }

    /**
     * Action when click handler.
     *
     * @param menuItem selected menu item
     * @return true if selected item is processed successfully
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the toolbar home item is handled, and it goes through onBackPressed so the back
        // event is also recorded.
        val result = when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }

        return result
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is sent after super, so it is recorded even though the activity is
        // already finishing.
        sendFirebaseEvent(AnalyticsEvent("registration_welcomeback_back"))
    }

    /**
     * Life cycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingWelcomeBackBinding.inflate(layoutInflater)
        ViewBinder.bind(binding.root)
        setContentView(binding.root)
        setupViews()

        // The presenter is attached before it receives the validation data from the extras.
        presenter.attachView(this)
        intent.extras?.apply {
            otpValidationDisplay = getParcelable("OTP_MOBILE_VALIDATION_DISPLAY_EXTRA")
            // The authentication validation is passed straight to the presenter and is not kept in
            // this activity.
            presenter.setValidationData(otpValidationDisplay, getParcelable("AUTHENTICATION_MOBILE_VALIDATION_EXTRA"))
        }
        setupActionBar()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen event on every resume, not only on the first display.
        sendFirebaseEvent(AnalyticsEvent("registration_welcomeback"))
    }

    /**
     *  Customize authentication handler.
     */
    internal class AuthHandler : AuthenticationHandler {
        /**
         * Every callback only logs or does nothing, and none of the continuations passed to it is
         * resumed.
         */
        override fun onSuccess(userSession: CognitoUserSession, device: CognitoDevice?) {
            Logger.log("LOGIN LOG", "authentication login is executing")
        }

        override fun getAuthenticationDetails(
            continuation: AuthenticationContinuation?,
            userid: String?
        ) {
            Logger.log("LOG OUT", "authentication logout is executing")
        }

        override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
        }

        override fun authenticationChallenge(continuation: ChallengeContinuation?) {
        }

        override fun onFailure(exception: Exception) {
            Logger.log(exception.message)
        }
    }
}
