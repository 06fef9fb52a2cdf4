/*
 * Collects a new user's name, email, birth date and gender after OTP validation, and hands
 * registration to RegistrationPresenter. onCreate attaches the presenter and passes it the terms
 * version and OTP display from the intent. Field listeners call back into onOrderUpdated and
 * onOrderActionWithDetail, which recompute form validity. The next button packs the fields into
 * personalInfo for loadCustomerProfile. The presenter then drives the rest through view callbacks:
 * Firebase custom-token sign-in, push-token registration, the consent screen, and navigation to
 * the landing or shop screens. The presenter's year, month, day and formattedDate hold the picked
 * birth date, and preferencesHelper's login-from-shop id and type choose where navigation goes.
 */
package th.co.selrira.view.activity.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import analytics.BrazeAttributeKeyValue
import app.ads.DeviceInfoProvider
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.FieldLimit
import app.common.enums.Gender
import app.common.enums.Language
import app.common.enums.UserType
import app.consent.model2.CustomerStatus
import app.consent.model3.CustomerProfileDisplay
import app.dialog.DatePickerDialog2
import app.delivery.point.LocationDisplay
import app.error2.ErrorDisplay
import app.language.RegistrationPresenter
import app.listeners.OrderActionListener
import app.listeners.OrderProcessListener
import app.pridenor.MartShopNavigator
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.ui.binding.ActivityOnboardingRegisteredBinding
import app.user.UserProfileRequest
import app.util.SnackBarHelper
import app.util2.invokeIf
import numberformat.formatDecimal
import view.OrderStatusView
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.lich.component.lazyComponent
import data.model.ApiConfig
import extensions.setOnSingleClickListener
import javax.inject.Inject
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.ktx.Firebase as Services
import th.`in`.robinhood.R
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.consent.ConsentActivity

/**
 * Implements the presenter's view interface and the field and date-picker listener interfaces, so
 * the presenter, custom input fields and picker all report back to this activity.
 */
@Suppress("MagicNumber")
class OnboardingRegisteredActivity : BaseActivity(), OrderStatusView, OrderProcessListener, OrderActionListener, DatePickerDialog2.DateSetListener {

    /**
     * Injected before onCreate uses it. It is attached in onCreate and detached in onDestroy, so
     * view callbacks are only expected between those two calls.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    private lateinit var binding: ActivityOnboardingRegisteredBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Created in setupViews. onOrderActionWithDetail shows it, so setupViews must run before any
     * birth date focus event arrives.
     */
    private lateinit var customDatePickerDialog: DatePickerDialog2

    /**
     * Read only by hideEmpty, which sends its latitude and longitude formatted by formatDecimal(1,
     * true).
     */
    private var offset: LocationDisplay = LocationDisplay()

    /**
     * The same instance is reused on every submit; each click overwrites all five fields before it
     * is passed on.
     */
    private var personalInfo = CustomerProfileDisplay()

    /**
     * lazyComponent resolves the facade on first access, not at construction.
     */
    private val landingFacade: LandingFacade by lazyComponent(LandingFacade.Companion)

    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator.Provider)

    override fun onBackPressed() {
        super.onBackPressed()
        sendFirebaseEvent(AnalyticsEvent("registration_registered_back"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingRegisteredBinding.inflate(layoutInflater)
        // Binds the toolbar views out of the already inflated root, so it must follow the inflate
        // call.
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)

        // Attached before setUserInfo so that anything the presenter does with the extras can
        // already reach this view.
        presenter.attachView(this)

        // Both extras may be missing. getStringExtra and getParcelableExtra then pass null to the
        // presenter.
        intent?.let {
            presenter.setUserInfo(
                it.getStringExtra(TC_ACCEPT_VERSION_EXTRA),
                it.getParcelableExtra(OTP_MOBILE_VALIDATION_DISPLAY_EXTRA),
            )
        }

        setupActionBar(toolBarBinding.toolbar)
        setupViews()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so no presenter callback targets a destroyed view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar arrow goes through onBackPressed, so it sends the same back
                // analytics event as the system back key.
                onBackPressed()
                true
            }
            else -> false
        }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this screen, including after the consent screen closes,
        // so both view events can fire more than once per registration.
        sendFirebaseEvent(AnalyticsEvent("registration_registered"))
        sendFirebaseEventAndParam(
            AnalyticsEvent("registration_personalinfo_landing_view"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.register_personalinfo_screen)),
        )
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        // The heading text is set before the base toolbar setup, which receives the toolbar
        // afterwards.
        toolBarBinding.headingText.text = getString(R.string.onboarding_registered_user_information)
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(R.color.white, toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; calling it later throws.
     */
    private val consentLauncher = registerForActivityResult(ConsentActivity.ConsentContract()) { resultCode ->
        handleConsentResult(resultCode)
    }

    /**
     * Forwards the consent result code together with the current login-from-shop flag and type, so
     * the presenter can choose the next destination.
     */
    private fun handleConsentResult(resultCode: Int) {
        presenter.onResult(
            resultCode,
            preferencesHelper.hasLoginFromShop(),
            preferencesHelper.loginFromShopType,
        )
    }

    private fun setupViews() {
        customDatePickerDialog = DatePickerDialog2(this).newDialog()
        customDatePickerDialog.setListener(this)

        binding.edFirstName.setOutlineInputType(FieldLimit.NAME)
        binding.edLastName.setOutlineInputType(FieldLimit.LAST_NAME)
        binding.edBirthDate.setOutlineInputType(FieldLimit.BIRTH_DATE)
        // Called with false for the email field.
        binding.edEmail.enableEmailDomainLookup(false)

        binding.tvSeeMore.setLinkText(
            getString(R.string.pdpa_onboarding_register_read_mode),
            getString(R.string.pdpa_onboarding_register_here),
            underline = true,
        ) { view ->
            openPrivacyPolicy(view)
        }

        // Tapping the container behaves like changing the gender radio: it hides the keyboard and
        // validates whichever field still has focus.
        binding.csLayoutInputText.setOnClickListener { view: View ->
            onFocusButtonClicked(view)
        }

        registerEditTextListeners()

        binding.radioGender.setOnCheckedChangeListener { group, checkedId ->
            onRadioCheckedChanged(group, checkedId)
        }

        binding.btNext.setOnSingleClickListener {
            submitPersonalInfo()
        }
    }

    private fun onRadioCheckedChanged(group: RadioGroup?, checkedId: Int?) {
        hideKeyboard()
        focusInvalidField()
    }

    private fun registerEditTextListeners() {
        binding.edFirstName.setEditTextListener(this)
        binding.edLastName.setEditTextListener(this)
        binding.edEmail.setEditTextListener(this)
        binding.edBirthDate.setEditTextListener(this)
    }

    private fun focusInvalidField() {
        // Only the first field found in FOCUS_STATE is validated, checked in the order first name,
        // last name, email, birth date. Email uses validateEmail instead of validateInput.
        if ("FOCUS_STATE" == binding.edFirstName.stateEditText) {
            binding.edFirstName.validateInput()
        } else if ("FOCUS_STATE" == binding.edLastName.stateEditText) {
            binding.edLastName.validateInput()
        } else if ("FOCUS_STATE" == binding.edEmail.stateEditText) {
            binding.edEmail.validateEmail()
        } else if ("FOCUS_STATE" == binding.edBirthDate.stateEditText) {
            binding.edBirthDate.validateInput()
        }
    }

    private fun onFocusButtonClicked(view: View?) {
        hideKeyboard()
        focusInvalidField()
    }

    private fun submitPersonalInfo() {
        personalInfo.apply {
            firstName = binding.edFirstName.getText()
            lastName = binding.edLastName.getText()
            email = binding.edEmail.getText()
            // Birth date comes from the presenter, not the field text. It is set only in
            // onDateSet, so without a picked date it keeps whatever value the presenter holds.
            birthDate = presenter.formattedDate
            gender = getGenderValue()
        }

        // The profile goes to the presenter together with fresh device info and a key-value store
        // opened under the name CognitoIdentityProviderCache.
        presenter.loadCustomerProfile(
            personalInfo,
            DeviceInfoProvider.createDeviceInfo(this),
            AWSKeyValueStore(this, "CognitoIdentityProviderCache", true),
            "YOUR_APP_CLIENT_ID",
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent("registration_personalinfo_next_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.register_personalinfo_screen)),
        )
    }

    /**
     * Checked in the order female, male, other. With no radio checked the result is
     * Gender.NONE.name.
     */
    private fun getGenderValue(): String {
        return when {
            binding.radioFemale.isChecked -> Gender.FEMALE.toString()
            binding.radioMale.isChecked -> Gender.MALE.toString()
            binding.radioOther.isChecked -> Gender.OTHER.toString()
            else -> Gender.NONE.name
        }
    }

    private fun openPrivacyPolicy(view: View?) {
        sendFirebaseEvent(AnalyticsEvent("registration_consent_seemore"))
        sendFirebaseEventAndParam(
            AnalyticsEvent("registration_personalinfo_consent_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.register_personalinfo_screen)),
        )

        // Only an exact match with Language.EN.name opens the English page; every other language
        // value opens the Thai page.
        if (getCurrentLanguage() == Language.EN.name) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en/privacy")))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/th/privacy")))
        }
    }

    /**
     * Raw picker values are stored so the picker can reopen on the same date.
     */
    override fun onDateSet(year: Int, month: Int, day: Int) {
        presenter.apply {
            this.year = year
            this.month = month
            this.day = day
        }

        // The month is shifted by one and nothing is zero-padded, so year 1990, month 0, day 5
        // gives "1990-1-5". The same string goes to loadLocalizedText.
        presenter.formattedDate = "$year-${month + 1}-$day"
        presenter.loadLocalizedText("$year-${month + 1}-$day", getCurrentLanguage())
    }

    override fun onCancel() {
        // Clearing focus means the next tap on the birth date field raises a new FOCUS_STATE
        // event, and onOrderActionWithDetail reopens the picker on that event.
        binding.edBirthDate.clearFocus()
    }

    override fun showOption(customToken: String, response: Boolean, userId: String) {
        // A successful custom-token sign-in continues to account verification with the shop-login
        // flags. A failure restarts at the splash screen with the task cleared.
        FirebaseAuth.getInstance().signInWithCustomToken(customToken).addOnCompleteListener(this) {
            if (it.isSuccessful) {
                presenter.verifyAccount(preferencesHelper.hasLoginFromShop(), preferencesHelper.loginFromShopType)
            } else {
                navigateToSplashScreenWithClearTask()
            }
        }

        // These tracking calls run right away, before the sign-in listener fires, whatever the
        // sign-in outcome.
        sendFirebaseEventAndParam(
            AnalyticsEvent("login"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
        )
        trackingFacebook("registration_registered")
    }

    override fun showMessage(userId: String) {
        sendFirebaseUserId(userId)
    }

    override fun showRetry() {
        // Saves the typed names and email as the stored customer profile, with an empty string and
        // false for the last two values, and sets the delete-account request flag.
        preferencesHelper.customerProfile =
            UserProfileRequest(binding.edFirstName.getText(), binding.edLastName.getText(), binding.edEmail.getText(), "", false)
        preferencesHelper.isRequestDeleteAccountFlag = true
    }

    override fun hideRetry() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // Falls back to sign-in when the token request fails or yields no token
            invokeIf(it.isSuccessful) {
                // Runs only when the request succeeded and returned a non-null token. The token is
                // stored for Braze and in encrypted preferences before it is submitted with the
                // device's jailbreak flag.
                it.result?.run {
                    brazeManager.setPushToken(this)
                    encryptedSharedPreferenceHelper.fcmToken = this

                    val aboutPhone = DeviceInfoProvider.createDeviceInfo(this@OnboardingRegisteredActivity)
                    presenter.submitRegistrationToken(this, preferencesHelper.hasLoginFromShop(), aboutPhone.jailbreak)
                }
            } ?: showOption(presenter.customerData.customToken, preferencesHelper.hasLoginFromShop(), presenter.customerData.userId)
        }
    }

    override fun showError() {
        // Re-enables submit after a failure; dismiss disables it.
        binding.btNext.isEnabled = true
    }

    override fun refresh() {
        // Only a successful fetch and activate overwrites vaToggle; on failure the previously
        // stored value stays.
        Services.remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                preferencesHelper.vaToggle = Services.remoteConfig.getString("vaToggle")
            }
        }
    }

    override fun showTitle(userId: String) {
        // The Braze user is switched first, so the push toggle attribute is recorded on the new
        // user.
        brazeManager.switchUser(userId, this)
        sendBrazeAttribute(BrazeAttributeKeyValue("app_settings_push_toggle", true))
    }

    override fun showContent() {
        // The shop id is read into the deep link before the reset below clears it. The extra asks
        // the target to skip its splash screen.
        val ordersIntent = Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://merchantlanding/id/" + preferencesHelper.loginFromShopId))
        ordersIntent.putExtra("SKIP_SPLASH_SCREEN", true)
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = 0
        startActivity(ordersIntent)
    }

    override fun showEmpty() {
        // Opens consent for a new customer who has passed OTP; its result comes back through
        // handleConsentResult.
        consentLauncher.launch(
            ConsentActivity.ConsentContract.ConsentValues(
                customerStatus = CustomerStatus.NEW,
                isPassOtp = true,
                isShowBackButton = true,
            ),
        )
    }

    override fun showCode(userId: String) {
        sendAppsFlyerUserId(userId)
    }

    override fun hideEmpty() {
        // The login event carries the formatted coordinates from offset.
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_login"),
            AppFlyerKeyValueParam("latitude", offset.latitude.formatDecimal(1, true)),
            AppFlyerKeyValueParam("longitude", offset.longitude.formatDecimal(1, true)),
        )
        preferencesHelper.shopItemSearchKey = ""
        // finishAffinity closes this activity and those below it in the task, leaving the landing
        // screen as the entry point.
        startActivity(landingFacade.createIntentLandingActivity(true))
        finishAffinity()
    }

    override fun clearList() {
        // The landing intent is passed in the list alongside the shop navigation. The shop id is
        // read here, before the reset on the next line clears it.
        martFacade.navigateToMartShopLanding(UserType.NORMAL.name, preferencesHelper.loginFromShopId, true, listOf(landingFacade.createIntentLandingActivity()))
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = 0
    }

    override fun showItem(transform: ErrorDisplay) {
        // Shows the fixed onboarding_registered_fail text in an error snackbar for 3000 ms.
        SnackBarHelper.showSnackbar(
            this,
            findViewById(android.R.id.content),
            R.drawable.ic_common_snack_bar_error,
            getString(R.string.onboarding_registered_fail),
            R.color.white,
            ContextCompat.getDrawable(baseContext, R.drawable.bg_common_snackbar_error),
            duration = 3000,
        )
    }

    override fun showInfo(birthDate: String) {
        binding.edBirthDate.setInputTextValidateInput(birthDate)
    }

    override fun dismiss() {
        // Disables submit until showError enables it again.
        binding.btNext.isEnabled = false
    }

    override fun showTag(description: String) {
        // Shows the server-side message directly on the email field.
        binding.edEmail.setApiErrorMessage(description)
        binding.edEmail.showApiError()
    }

    override fun onOrderUpdated(status: FieldLimit, eventData: String, value: String) {
        // Every field change recomputes validity and passes it to updateLoadingState.
        presenter.updateLoadingState(isFormInputValid())
    }

    override fun onOrderCancelled(status: FieldLimit, event: String) {
        // noop
    }

    override fun onOrderAction(status: FieldLimit, event: String) {
        // noop
    }

    override fun onOrderActionWithDetail(status: FieldLimit, eventData: String, value: String) {
        // Only focus on the birth date field opens the picker, preset to the presenter's stored
        // date. Validity is recomputed for every event.
        if (status == FieldLimit.BIRTH_DATE && eventData == "FOCUS_STATE") {
            customDatePickerDialog.showDate(
                presenter.year,
                presenter.month,
                presenter.day,
                getCurrentLanguage(),
            )
        }
        presenter.updateLoadingState(isFormInputValid())
    }

    /**
     * True only when first name, email and birth date each report isValidate and are back in
     * DEFAULT_STATE. A valid email that still has focus therefore yields false until focus leaves
     * it.
     */
    private fun isFormInputValid(): Boolean = binding.edFirstName.isValidate &&
        binding.edFirstName.stateEditText == "DEFAULT_STATE" &&
        binding.edEmail.isValidate &&
        binding.edEmail.stateEditText == "DEFAULT_STATE" &&
        binding.edBirthDate.isValidate &&
        binding.edBirthDate.stateEditText == "DEFAULT_STATE"

    override fun openSecondStep() {
        // The search key is read for navigation and then cleared. The shop type is set to -1 here,
        // while showContent and clearList set it to 0.
        martFacade.navigateToMartShopUrl(UserType.NORMAL.name, preferencesHelper.shopItemSearchKey, true, listOf(landingFacade.createIntentLandingActivity()))
        preferencesHelper.shopItemSearchKey = ""
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = -1
    }

    override fun onRegistered() {
        // Builds the call client's config from the stored access token as a bearer header, the
        // user id, and the retry limit and delay kept in preferences.
        val config = ApiConfig(
            baseUrl = "https://calneria.example",
            authentication = "Bearer ${encryptedSharedPreferenceHelper.accessToken}",
            channel = "consumer",
            userId = encryptedSharedPreferenceHelper.userId,
            inAppCallUploadRetryLimit = preferencesHelper.inAppCallUploadRetryLimit,
            inAppCallUploadRetryDelay = preferencesHelper.inAppCallUploadRetryDelay,
        )
        robinhoodCall.initialize(getString(R.string.robinhoodcalls_app_id), config)
    }

    companion object {
        private const val TC_ACCEPT_VERSION_EXTRA = "TC_ACCEPT_VERSION_EXTRA"
        private const val OTP_MOBILE_VALIDATION_DISPLAY_EXTRA = "OTP_MOBILE_VALIDATION_DISPLAY_EXTRA"

        /**
         * Callers open this screen through createIntent so the extra keys stay private.
         * tcAcceptVersion must be non-null, otpDisplay may be null, and both reach
         * presenter.setUserInfo in onCreate.
         */
        fun createIntent(
            context: Context,
            tcAcceptVersion: String,
            otpDisplay: AuthenticationOtpMobileValidationDisplay?,
        ): Intent {
            return Intent(context, OnboardingRegisteredActivity::class.java).apply {
                putExtra(TC_ACCEPT_VERSION_EXTRA, tcAcceptVersion)
                putExtra(OTP_MOBILE_VALIDATION_DISPLAY_EXTRA, otpDisplay)
            }
        }
    }
}
