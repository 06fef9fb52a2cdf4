/*
 * Runs a phone-number login screen. The user enters up to ten digits, an OTP screen checks them,
 * and then the presenter drives the follow-up screens: consent, date of birth, email confirmation,
 * auto-login terms, grace period and terms and conditions. It does this by calling the view
 * methods this activity overrides. Each screen result comes back through a launcher callback, and
 * most are passed to the presenter by submitSelection with a code fixed per screen. Fields carry
 * state between these steps, such as the OTP-derived display, the customer display, the consent
 * section, the marketing flag, the chosen birth date and a queue of pending terms.
 */
package th.co.selrira.view.activity.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.CellLocation
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ads.DeviceInfoProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.basket4.BasketView
import app.common.enums.BannerType
import app.common.enums.UserType
import app.consent.model2.AccountScreen
import app.consent.model2.CustomerStatus
import app.consent.model3.CustomerNameDisplay
import app.consent4.ConsentValidateDisplay
import app.contract.RequestPermissionContract
import app.deliverypoint.LocationDisplay
import app.display3.AuthenticationCustomerRegistrationDisplay
import app.display3.AuthenticationMobileValidationDisplay
import app.keyboard.KeyboardVisibilityListener
import app.keyboard.KeyboardVisibilityUtils
import app.language.AuthenticationPresenter
import app.pridenor.MartShopNavigator
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.ui.binding.ActivityOnboardingLoginBinding
import app.ui.model.ToolbarType
import app.user.UserProfileRequest
import app.util3.ActivityUtils
import app.util3.formatDecimal
import app.util3.setGone
import app.util3.setInvisible
import app.util3.setVisible
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.linecorp.lich.component.lazyComponent
import app.error2.ErrorButton
import data.model.ApiConfig
import presentation.basket.OrderBasketPresenter
import terms.TermAndConditionDisplay
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity
import th.co.selrira.view.activity.otp.OtpActivity
import th.`in`.robinhood.R
import res.ids.setOnClick
import view.OrderFlowView
import java.util.Calendar
import javax.inject.Inject

/**
 * The view callbacks have generic names, so go by their bodies. For example, showDetail starts the
 * existing-onboarding check, hideProgress opens the consent screen and showSuccess opens the
 * date-of-birth screen.
 */
class OnboardingLoginActivity : BaseActivity(), OrderFlowView, BasketView {
    companion object {
        /**
         * setupLanguageToggle reads the flag, and an absent extra counts as true. recreate reuses
         * the same intent and adds the typed mobile number to it.
         */
        fun createIntent(context: Context, showChangeLanguage: Boolean = true): Intent {
            val intent = Intent(context, OnboardingLoginActivity::class.java)
            intent.putExtra("SHOW_CHANGE_LANGUAGE_EXTRA", showChangeLanguage)
            return intent
        }
    }

    @Inject
    lateinit var presenter: AuthenticationPresenter

    @Inject
    lateinit var basketManagerPresenter: OrderBasketPresenter
    private lateinit var binding: ActivityOnboardingLoginBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mobileValidationDisplay: AuthenticationOtpMobileValidationDisplay? = null
    private var customerExitingUserDisplay: CustomerNameDisplay? = null
    private var consentValidateDisplay: ConsentValidateDisplay? = null
    private var marketingConsent: Boolean = false
    private var selectedDateOfBirth: Calendar? = null
    /**
     * This is false only between a successful OTP result and the next onResume. That suppresses
     * the landing-view event once, when the user comes back from OTP. onResume then sets it back
     * to true.
     */
    private var landingViewPending: Boolean = true
    private val landingFacade: LandingFacade by lazyComponent(LandingFacade)
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator)
    /**
     * Holds the last known device position once requestDeviceLocation gets a fix. Until then it
     * keeps the LocationDisplay defaults, which showDetail still reports in its login event.
     */
    private var locationHolder = LocationDisplay()
    /**
     * A queue of terms shown one at a time through autoLoginTermLauncher. showOrders fills it, and
     * handleAutoLoginResult removes the head each time a term is accepted.
     */
    private var availableItems: MutableList<TermAndConditionDisplay> = mutableListOf()

    /**
     * registerForActivityResult must be called before the activity is started. Registering every
     * launcher as a field initialiser meets that requirement.
     */
    private val notificationPermissionLauncher = registerForActivityResult(RequestPermissionContract()) { granted: Boolean ->

    }

    private val otpLauncher = registerForActivityResult(OtpActivity.OtpResultContract()) { result: Pair<Int, Intent?> -> handleOtpResult(result) }

    private val consentLauncher = registerForActivityResult(ConsentActivity.ConsentContract()) { result: Int -> handleConsentResult(result) }

    private val dateOfBirthLauncher = registerForActivityResult(DateOfBirthUpdateActivity.DateOfBirthUpdateContract()) { result: DateOfBirthUpdateActivity.DateOfBirthUpdateContract.InputValues -> handleDateOfBirthUpdateResult(result) }

    private val confirmEmailLauncher = registerForActivityResult(ConfirmEmailActivity.ConfirmEmailContract()) { result: Int -> handleConfirmEmailResult(result) }

    private val autoLoginTermLauncher = registerForActivityResult(AutoLoginTermAndConditionActivity.AutoLoginContract()) { acceptedConsent: Int -> handleAutoLoginTermResult(acceptedConsent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any earlier Firebase session is dropped first. Sign-in happens again only in showStatus,
        // with the custom token from the server.
        FirebaseAuth.getInstance().signOut()
        setupViews()
        // A one-space user id is sent until showNotice supplies the real one.
        sendFirebaseUserId(" ")
        presenter.attachView(this)
        // Both presenters must be attached before clearSessionState runs, because it calls the
        // basket presenter.
        basketManagerPresenter.attachView(this)
        clearSessionState()
        setupActionBar(null)
        observeKeyboardVisibility()
        // Restores a number handed over by recreate, so typed digits survive the restart.
        populateMobileNumberFromIntent()
        setupLanguageToggle()
        // Keeps the language the screen shows, the one its TH / EN control switches from.
        setLanguageWithoutNotification(getCurrentLanguage())
        requestNotificationPermission()
        // Location is read only when isDenyLocation is false. If it is true, locationHolder keeps
        // its defaults.
        if (!isDenyLocation) {
            requestDeviceLocation()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        basketManagerPresenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (landingViewPending) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("login_welcome_landing_view"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.login_welcome_screen))
            )
        }
        landingViewPending = true
        // Runs on every resume, so the presenter learns about network changes that happened while
        // the screen was away.
        presenter.onLoginStatusChanged(ActivityUtils.isNetworkAvailable(this))
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        setToolbarBackGroundColor(R.color.transparent, toolbar)
    }

    /**
     * Instead of the platform recreate, this restarts the activity from its own intent with the
     * typed number added. The 0, 0 transition makes the swap happen without animation. finish then
     * removes the old instance.
     */
    override fun recreate() {
        val intent = intent
        intent.putExtra("MOBILE_NUMBER_EXTRA", binding.mobileNoField.text.toString())
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun showTitle(userId: String) {
        brazeManager.switchUser(userId, this)
    }

    override fun showContent() {
        // The deep link is built from loginFromShopId before the shop origin is reset. After the
        // reset, a later login no longer routes back to that shop.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://merchantlanding/id/${preferencesHelper.loginFromShopId}"))
        intent.putExtra("SKIP_SPLASH_SCREEN", true)
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = 0
        startActivity(intent)
    }

    override fun hideContent() {
        // Clearing this flag means setupViews will not offer the ride-hailing back arrow on the
        // next visit.
        preferencesHelper.setFromRideHailing(false)
        onBackPressed()
    }

    override fun showSubtitle(userId: String) {
        sendAppsFlyerUserId(userId)
    }

    override fun showCode(userId: String?) {
        // userId may be null. The result comes back through handleConfirmEmailResult as code 1100.
        confirmEmailLauncher.launch(ConfirmEmailActivity.ConfirmEmailContract.ConfirmEmailInput(userId, true))
    }

    override fun refresh() {
        // vaToggle is stored only when the fetch succeeds. On failure, the previously stored value
        // stays.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                preferencesHelper.vaToggle = Firebase.remoteConfig.getString("vaToggle")
            }
        }
    }

    override fun showError() {
        // Re-enables the button that dismiss disabled, so the user can try again after an error.
        binding.nextButton.isEnabled = true
    }

    override fun showSection(section: ConsentValidateDisplay) {
        consentValidateDisplay = section
    }

    override fun showSuccess() {
        // Passes the last chosen birth date, which is null on the first launch.
        // handleDateOfBirthUpdateResult stores each new choice, so a second launch starts from it.
        dateOfBirthLauncher.launch(selectedDateOfBirth)
    }

    override fun showDetail(detail: AuthenticationMobileValidationDisplay) {
        // The account info is updated from the OTP display before the existing-onboarding check
        // runs, so that check works on the merged data.
        presenter.updateAccountInfo(mobileValidationDisplay, detail)
        presenter.checkExistingOnboarding(
            DeviceInfoProvider.createDeviceInfo(this),
            AWSKeyValueStore(this, "CognitoIdentityProviderCache", true),
            "YOUR_APP_CLIENT_ID",
            preferencesHelper.hasLoginFromShop(),
            preferencesHelper.loginFromShopType
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_welcomeback_continue_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.login_welcomeback_screen))
        )
        // Each coordinate is converted from Float to Double and formatted by formatDecimal with
        // one decimal place.
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_login"),
            AppFlyerKeyValueParam("latitude", formatDecimal(locationHolder.latitude.toDouble(), 1, true)),
            AppFlyerKeyValueParam("longitude", formatDecimal(locationHolder.longitude.toDouble(), 1, true))
        )
    }

    override fun hideProgress() {
        // Opens consent for an existing customer, using the current marketing flag.
        // handleConsentResult reports the outcome as code 1300.
        consentLauncher.launch(ConsentActivity.ConsentContract.ConsentValues(CustomerStatus.EXISTING, true, marketingConsent))
    }

    override fun setEnabled(visible: Boolean) {
        val view = binding.clearMobileButton
        // A true value shows the clear button. Otherwise it is made invisible rather than gone, so
        // the field layout does not shift.
        visible.takeIf { it }?.run { view.setVisible() } ?: run { view.setInvisible() }
    }

    override fun showBanner(customerUser: CustomerNameDisplay) {
        customerExitingUserDisplay = customerUser
    }

    override fun addDetail(detail: AuthenticationMobileValidationDisplay) {
        startActivity(GracePeriodInformActivity.createIntent(this, detail))
    }

    /**
     * The access token and user id are read when this runs. It must therefore run after the
     * session has been stored, which the presenter signals by calling it. The retry limit and
     * delay also come from preferences.
     */
    override fun onSessionSaved() {
        val apiConfig = ApiConfig(
            "https://call-service.example",
            "Bearer ${encryptedSharedPreferenceHelper.getAccessToken()}",
            "consumer",
            encryptedSharedPreferenceHelper.getUserId(),
            preferencesHelper.inAppCallUploadRetryLimit,
            preferencesHelper.inAppCallUploadRetryDelay
        )

        robinhoodCall.initialize(getString(R.string.robinhoodcalls_app_id), apiConfig)
    }

    override fun showEmptyState() {
        // mobileValidationDisplay is null if no OTP result supplied one.
        val intent = OnboardingTermsAndConditionsActivity.createIntent(this, mobileValidationDisplay)
        startActivity(intent)
    }

    override fun showStatus(customToken: String, isEmailAvailable: Boolean, loginType: Int) {
        // On success, consent is fetched for the customer display that showBanner stored. On
        // failure, the user goes to the splash screen with the task cleared.
        FirebaseAuth.getInstance().signInWithCustomToken(customToken).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                presenter.fetchConsent(customerExitingUserDisplay, isEmailAvailable, preferencesHelper.loginFromShopType)
            } else {
                navigateToSplashScreenWithClearTask()
            }
        }
    }

    override fun updateRow(isEmailAvailable: Boolean, loginType: Int, authenticationMobileValidation: AuthenticationMobileValidationDisplay) {
        // A failed task and a null token both take the else branch. A valid token is stored in two
        // places, and registration is submitted along with the device's jailbreak flag.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            if (token != null) {
                brazeManager.setPushToken(token)
                encryptedSharedPreferenceHelper.setFcmToken(token)
                val deviceInfo = DeviceInfoProvider.createDeviceInfo(this@OnboardingLoginActivity)
                presenter.submitRegistration(token, isEmailAvailable, preferencesHelper.loginFromShopType, deviceInfo.jailbreak)
            } else {
                // No token available: sign in again with the custom token
                showStatus(authenticationMobileValidation.customToken, isEmailAvailable, preferencesHelper.loginFromShopType)
            }
        }
    }

    override fun showWarning(language: String) {
        setLanguage(language)
    }

    override fun setBasketLoading(isLoading: Boolean) {
    }

    override fun hideEmptyState() {
        // The search key is cleared before leaving. finishAffinity closes this activity and every
        // one below it in the task, so Back cannot return to the login flow.
        preferencesHelper.shopItemSearchKey = ""
        startActivity(landingFacade.createIntentLandingActivity())
        finishAffinity()
    }

    override fun showRetry() {
        // Resets the shop origin to type 0 and then leaves by going back.
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = 0
        onBackPressed()
    }

    override fun showAddItemError(items: BasketOrder) {
    }

    override fun showRemoveItemError(items: BasketOrder) {
    }

    override fun showOtaLanding() {
        preferencesHelper.setFromExpress(false)
        onBackPressed()
    }

    override fun openPositionTwo() {
        val intent = landingFacade.createIntentLandingActivity()
        // The search key is read here before it is cleared on the next line. This path sets
        // loginFromShopType to -1, while the other reset paths set it to 0.
        martFacade.navigateToMartShopUrl(UserType.NORMAL.name, preferencesHelper.shopItemSearchKey, false, listOf(intent))
        preferencesHelper.shopItemSearchKey = ""
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = -1
    }

    override fun showFilter(displayObject: AuthenticationCustomerRegistrationDisplay) {
        presenter.saveDisplay(displayObject, "YOUR_APP_CLIENT_ID", AWSKeyValueStore(this, "CognitoIdentityProviderCache", true))
    }

    override fun dismiss() {
        binding.nextButton.isEnabled = false
    }

    override fun clearList() {
        val intent = landingFacade.createIntentLandingActivity()
        // loginFromShopId is passed before resetLoginFromShopId clears it.
        martFacade.navigateToMartShopLanding(UserType.NORMAL.name, preferencesHelper.loginFromShopId, false, listOf(intent))
        preferencesHelper.resetLoginFromShopId(false)
        preferencesHelper.loginFromShopType = 0
    }

    override fun hideFilter() {
        showNetworkLostDialog(ErrorButton.ButtonAction.JUST_DISMISS)
    }

    override fun showHint(userId: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_welcome_guestcontinue_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.onboarding_welcome_screen))
        )
    }

    override fun showOrders(orders: List<TermAndConditionDisplay>) {
        // The list must not be empty, because first() throws on an empty list. The queue is
        // replaced, not appended to.
        availableItems = orders.toMutableList()
        val intent = AutoLoginTermAndConditionActivity.AutoLoginContract.Input(availableItems.first())
        autoLoginTermLauncher.launch(intent)
    }

    override fun showNoNetwork() {
        preferencesHelper.setFromOta(false)
        onBackPressed()
    }

    override fun setRefreshing(enabled: Boolean) {
        binding.guestModeText.isEnabled = enabled
    }

    override fun showNotice(userId: String) {
        sendFirebaseUserId(userId)
    }

    override fun hideNotice() {
        preferencesHelper.shopItemSearchKey = ""
        sendFirebaseEvent(AnalyticsEvent("onboarding_guest_login"))
        // Opens the landing screen as a guest user. It finishes only this activity, unlike
        // hideEmptyState, which uses finishAffinity.
        val intent = landingFacade.createIntentLandingActivity(false, false, UserType.GUEST.name)
        startActivity(intent)
        finish()
    }

    override fun setVisible(visible: Boolean) {
        // Despite the name, this stores the marketing consent flag. hideProgress and
        // submitSelection later read it.
        marketingConsent = visible
    }

    private fun requestNotificationPermission() {
        // Asks only on Android 13 and above, where notification posting needs a runtime
        // permission. The system dialog appears only when the permission is neither granted nor
        // due a rationale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED

            if (isGranted || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                return
            }

            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun sendWelcomeNextClickEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_welcome_next_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.onboarding_welcome_screen))
        )
    }

    private fun sendLanguageChangeClickEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("login_welcome_languagechange_click"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.onboarding_welcome_screen))
        )
    }

    /**
     * Any result other than RESULT_OK leaves the queue untouched and stops the chain.
     */
    private fun handleAutoLoginResult(acceptedConsent: Int) {
        if (acceptedConsent == Activity.RESULT_OK) {
            // Drop the accepted term, then show the next one if any remain
            try {
                // Because the exception is caught, an already empty queue cannot throw out of this
                // method.
                availableItems.removeFirst()
            } catch (e: Exception) {
            }
            val items = availableItems
            // For example, with three queued terms, the first acceptance leaves two and the next
            // is shown. After the third acceptance the queue is empty, so the existing-user check
            // runs.
            if (items.isNotEmpty()) {
                autoLoginTermLauncher.launch(AutoLoginTermAndConditionActivity.AutoLoginContract.Input(availableItems.first()))
            } else {
                presenter.checkExistingUser(customerExitingUserDisplay, preferencesHelper.hasLoginFromShop(), preferencesHelper.loginFromShopType)
            }
        }
    }

    private fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        setLanguageToggleVisibility(isVisible = isKeyboardVisible)
    }

    private fun clearSessionState() {
        // Blanks the stored profile and clears the FOOD and MART baskets, so nothing from an
        // earlier user carries over.
        preferencesHelper.customerProfile = UserProfileRequest("", "", "", "", false)
        basketManagerPresenter.clearBasket(true, BannerType.FOOD.name)
        basketManagerPresenter.clearBasket(true, BannerType.MART.name)
    }

    private fun setupViews() {
        // The shop or OTA origin is checked first, then ride-hailing, then express. If several
        // flags are set, the first match decides which page type the back arrow reports. With none
        // set, the arrow keeps its layout state.
        if (preferencesHelper.hasLoginFromShop() || preferencesHelper.isFromOta) {
            binding.navBackIcon.setVisible()
            binding.navBackIcon.setOnClick { presenter.onPageTypeSelected("otaLanding") }
        } else {
            when {
                preferencesHelper.isFromRideHailing -> {
                    binding.navBackIcon.setVisible()
                    binding.navBackIcon.setOnClick { presenter.onPageTypeSelected("ridehailing") }
                }
                preferencesHelper.isFromExpress -> {
                    binding.navBackIcon.setVisible()
                    binding.navBackIcon.setOnClick { presenter.onPageTypeSelected("express") }
                }
                else -> {
                }
            }
        }
        binding.header.setSubTitle(getString(R.string.onboarding_login_subtitle))
        binding.nextButton.setOnClick {
            sendWelcomeNextClickEvent()
            launchOtpScreen()
        }
        binding.clearMobileButton.setInvisible()
        binding.clearMobileButton.setOnClick {
            binding.mobileNoField.text.clear()
        }
        // Sends the device id and the current network state, so the presenter decides whether
        // guest mode can proceed.
        binding.guestModeText.setOnClickListener { presenter.onDeviceCheck(DeviceInfoProvider.createDeviceInfo(it.context).deviceID, ActivityUtils.isNetworkAvailable(this)) }
        binding.toggleLanguageText.setOnClickListener {
            sendLanguageChangeClickEvent()
            // Hands the presenter the current language. The presenter chooses the new one and
            // answers through showWarning.
            presenter.setLanguage(getCurrentLanguage())
        }
        binding.mobileNoField.apply {
            // The field accepts digits only, up to ten characters. Each change is forwarded in
            // full to the presenter, which controls the next and clear buttons.
            setInputType(InputType.TYPE_CLASS_NUMBER)
            keyListener = DigitsKeyListener.getInstance("1234567890")
            filters = arrayOf(InputFilter.LengthFilter(10))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onPhoneNumberChanged(binding.mobileNoField.text.toString())
                }
            })
        }
    }

    private fun setupLanguageToggle() {
        val allow = intent.getBooleanExtra("SHOW_CHANGE_LANGUAGE_EXTRA", true)
        // The language toggle is hidden (gone) when the caller turned it off or the user came from
        // OTA, and visible otherwise.
        if (!allow || preferencesHelper.isFromOta) {
            binding.toggleLanguageText.setGone()
        } else {
            binding.toggleLanguageText.setVisible()
        }
    }

    private fun populateMobileNumberFromIntent() {
        val intent = intent
        val mobileNumber = intent.getStringExtra("MOBILE_NUMBER_EXTRA")
        // The field is changed only when the extra is present.
        mobileNumber?.run { binding.mobileNoField.setText(this) }
    }

    private fun observeKeyboardVisibility() {
        KeyboardVisibilityUtils.observe(this, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                onKeyboardVisibilityChanged(isVisible)
            }
        })
    }

    /**
     * With the keyboard up, the guest-mode text disappears immediately. When the keyboard hides,
     * the text reappears after 100 ms, posted on the view itself.
     */
    private fun setLanguageToggleVisibility(isVisible: Boolean) {
        val target = binding.guestModeText
        isVisible.takeIf { it }
            ?.run { target.setGone() }
            ?: run { target.postDelayed({ target.setVisible() }, 100) }
    }

    @SuppressLint("MissingPermission")
    private fun requestDeviceLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The last location may be null. In that case a cell-location update is requested inside
        // runCatching, so any exception from that call is discarded, and locationHolder stays as
        // it was.
        fusedLocationClient.lastLocation?.addOnSuccessListener(this) { location: Location? ->
            if (location != null) {
                // Both coordinates are narrowed from Double to Float, which is what
                // LocationDisplay stores.
                locationHolder.latitude = location.latitude.toFloat()
                locationHolder.longitude = location.longitude.toFloat()
            } else {
                runCatching {
                    CellLocation.requestLocationUpdate()
                }
            }
        }
    }

    private fun launchOtpScreen() {
        val mobileNumber = binding.mobileNoField.text.toString()
        val screenType = AccountScreen.LOGIN.name
        // Sends the number exactly as typed, with the LOGIN screen type. The result comes back in
        // handleOtpResult.
        otpLauncher.launch(OtpActivity.OtpResultContract.OtpInput.MobileOtpInput(mobileNumber, screenType))
    }

    private fun handleOtpResult(result: Pair<Int, Intent?>) {
        val (code, data) = result
        // Any result code other than RESULT_OK is ignored, and the user stays on this screen.
        if (code == Activity.RESULT_OK) {
            landingViewPending = false
            mobileValidationDisplay = data?.getParcelableExtra("OTP_MOBILE_VALIDATION_DISPLAY_EXTRA")
            // Token verification runs only when the OTP result carried a display with a non-null
            // token id. It is sent together with the current language.
            mobileValidationDisplay?.tokenId?.
            run { presenter.verifyToken(this, getCurrentLanguage()) }
        }
    }

    private fun handleConsentResult(otp: Int) {
        // Code 1300 marks this result as coming from the consent screen.
        submitSelection(1300, otp)
    }

    private fun handleDateOfBirthUpdateResult(inputValues: DateOfBirthUpdateActivity.DateOfBirthUpdateContract.InputValues) {
        val consentSection = inputValues.consentValidateDisplay
        val dateOfBirth = inputValues.dateOfBirth
        val status = inputValues.resultCode
        // Both values are stored before submitting. This lets the presenter see the updated
        // consent section, and lets a later showSuccess pre-fill the date.
        selectedDateOfBirth = dateOfBirth
        consentValidateDisplay = consentSection
        submitSelection(1200, status)
    }

    private fun handleConfirmEmailResult(otp: Int) {
        // Code 1100 marks this result as coming from the email confirmation screen.
        submitSelection(1100, otp)
    }

    private fun handleAutoLoginTermResult(statusCode: Int) {
        handleAutoLoginResult(statusCode)
    }

    /**
     * Every result path ends up here. The shared fields and the shop-origin preferences are read
     * at call time, so whatever earlier callbacks stored is what the presenter receives.
     */
    private fun submitSelection(code: Int, resultCode: Int) {
        presenter.onConsentResult(code, resultCode, consentValidateDisplay, marketingConsent, preferencesHelper.hasLoginFromShop(), preferencesHelper.loginFromShopType)
    }
}
