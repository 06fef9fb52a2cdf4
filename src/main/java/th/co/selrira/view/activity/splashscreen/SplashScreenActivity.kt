/*
 * Runs the app's start-up screen and routes the user to landing, onboarding login, a deep link or
 * a follow-up screen. onCreate sets up the call controller, attaches the registration presenter,
 * seeds analytics session values, reads the device location and fetches remote config. Only after
 * that fetch does it check for an emulator or restore the Cognito session, which leads to
 * presenter.fetchFrontEndConfig. The presenter answers through the PageView overrides, which
 * navigate or launch follow-up activities. Their results come back through handleActivityResult,
 * and consentDisplay, consentAccepted, dateOfBirth and pendingList carry values from one step to
 * the next.
 */
package th.co.selrira.view.activity.splashscreen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.CellLocation
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ads.DeviceInfoProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.common.enums.MessageChannel
import app.common.enums.ServiceCategory2
import app.common.enums.UserType
import app.common.enums.BannerType
import app.consent.model2.CustomerStatus
import app.consent4.ConsentValidateDisplay
import app.deliverypoint.LocationDisplay
import app.display3.PreloadAndResumeCheckDisplay
import app.error2.ErrorDisplay
import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.logging.Logger2
import app.registration.RegistrationPresenter
import app.security.check.CheckOutcome
import app.user.UserProfileRequest
import numberformat.formatDecimal
import app.view4.PageView
import ads.AdsProfileUpdateThread
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import common.holder.SingletonHolder
import data.model.ApiConfig
import javax.inject.Inject
import java.util.Calendar
import presentation.basket.OrderBasketPresenter
import order.mediator.OrderMediatorHolder
import remoteconfig.getRemoteConfig
import terms.TermAndConditionDisplay
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity
import th.co.selrira.view.activity.onboarding.AutoLoginTermAndConditionActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.`in`.robinhood.R
import com.linecorp.lich.component.c_2
import app.dialog.ConfirmDialog

/**
 * Acts as the PageView that RegistrationPresenter drives, so most overrides here are presenter
 * callbacks that navigate or launch another screen.
 */
class SplashScreenActivity : BaseActivity(), PageView {

    /**
     * Attached in onCreate before any presenter call and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    /**
     * Used only to empty both the FOOD and MART baskets in showRetry, and detached in onDestroy.
     */
    @Inject
    lateinit var basketManagerPresenter: OrderBasketPresenter

    /**
     * Assigned only in fetchDeviceLocation, which runs only when isDenyLocation is false, so
     * reading it anywhere else could throw UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Null until showDetails or the date-of-birth result sets it, and passed back to the presenter
     * with the registration token and in every updateDeliveryLoggedIn call.
     */
    private var consentDisplay: ConsentValidateDisplay? = null
    /**
     * Set only through setConsentAccepted. It is forwarded as isFromDialog or isTokenPresent and
     * as the last consent-screen input.
     */
    private var consentAccepted: Boolean = false
    /**
     * Taken from the DEEP_LINK_EXTRAS extra that createDeepLinkIntent writes. A null or empty
     * value makes setupSessionCache tag the session as the common service card.
     */
    private var deepLinkExtras: String? = null
    /**
     * Filled from the date-of-birth result and passed to the next launch in showProgress, so a
     * reopened screen starts from the last value chosen.
     */
    private var dateOfBirth: Calendar? = null
    /**
     * Keeps its default coordinates until the last-known location arrives, and close() reports
     * whatever it holds at that moment.
     */
    private var locationData = LocationDisplay()
    private val landingFacade: LandingFacade by c_2.a(this, LandingFacade)
    /**
     * A queue of terms screens whose head is the one being shown. showList replaces it and each
     * accepted terms result removes the head.
     */
    private var pendingList: MutableList<TermAndConditionDisplay>? = mutableListOf()

    /**
     * Both values are stored before dispatching, so updateDeliveryLoggedIn receives the
     * consentDisplay returned by the date-of-birth screen.
     */
    private val dateOfBirthLauncher = registerForActivityResult(DateOfBirthUpdateActivity.DateOfBirthUpdateContract()) { input ->
        dateOfBirth = input.dateOfBirth
        consentDisplay = input.consentValidateDisplay
        handleActivityResult(REQUEST_CODE_DATE_OF_BIRTH_UPDATE_ACTIVITY, input.resultCode)
    }

    /**
     * Each launcher tags its result with a fixed request code, and handleActivityResult branches
     * on that code.
     */
    private val confirmEmailLauncher = registerForActivityResult(ConfirmEmailActivity.ConfirmEmailContract()) { input ->
        handleActivityResult(REQUEST_CODE_CONFIRM_EMAIL_ACTIVITY, input)
    }

    private val consentLauncher = registerForActivityResult(ConsentActivity.ConsentContract()) { input ->
        handleActivityResult(REQUEST_CODE_CONSENT_ACTIVITY, input)
    }

    private val autoLoginTermLauncher = registerForActivityResult(AutoLoginTermAndConditionActivity.AutoLoginContract()) { input ->
        handleActivityResult(REQUEST_CODE_AUTO_LOGIN_TERM_ACTIVITY, input)
    }

    /**
     * The answer is ignored, so start-up never waits for the user's choice on the notification
     * prompt.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The prompt appears only
        // when it is not granted and no rationale is due.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun showDetails(consentValidateDisplay: ConsentValidateDisplay) {
        this.consentDisplay = consentValidateDisplay
    }

    /**
     * finish() removes the splash so Back from the login screen does not return here.
     */
    override fun hideLoading14() {
        startActivity(OnboardingLoginActivity.createIntent(this))
        finish()
    }

    /**
     * Opens the landing screen as a guest in a new task, then closes the splash.
     */
    override fun showEmptyState() {
        startActivity(
            landingFacade.createIntentLandingActivity(
                userType = UserType.GUEST.name
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        finish()
    }

    /**
     * Signs the user out fully: it clears the cached location, the stored credentials and the ads
     * keywords, resets the Firebase user id, signs out of Cognito and empties both baskets, then
     * opens login.
     */
    override fun showRetry() {
        presenter.clearCachedLocation()
        with(encryptedSharedPreferenceHelper) {
            userId = ""
            accessToken = ""
            customToken = ""
        }
        preferencesHelper.adsKeywords = ArrayList()
        // A single space is sent as the user id here, not an empty string.
        sendFirebaseUserId(" ")
        cognitoUserPool.currentUser.apply {
            signOut()
            // With the session just signed out, Cognito asks for authentication details, and that
            // callback opens login with the task cleared.
            getSessionInBackground(object :
                AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {}
                override fun getAuthenticationDetails(continuation: AuthenticationContinuation?, userId: String?) {
                    startActivity(
                        OnboardingLoginActivity.createIntent(this@SplashScreenActivity)
                            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) }
                    )
                }
                override fun onFailure(exception: java.lang.Exception?) {
                    Logger2.invoke(exception?.message)
                }
                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit
                override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit
            })
        }
        basketManagerPresenter.clearBasket(true, BannerType.FOOD.name)
        basketManagerPresenter.clearBasket(true, BannerType.MART.name)
        startActivity(OnboardingLoginActivity.createIntent(this))
        finish()
    }

    /**
     * Stores the flag in isAdsGlobalFlag; nothing else on this screen reads it.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        preferencesHelper.isAdsGlobalFlag = enabled
    }

    /**
     * The back button is hidden. An OK result arrives as REQUEST_CODE_CONFIRM_EMAIL_ACTIVITY and
     * any other result finishes the splash.
     */
    override fun showMessage(email: String) {
        confirmEmailLauncher.launch(
            ConfirmEmailActivity.ConfirmEmailContract.ConfirmEmailInput(
                email = email,
                showBackButton = false
            )
        )
    }

    /**
     * Pressing OK retries presenter.onFrontEndConfig with the same type. If showing the dialog
     * throws BadTokenException, the splash restarts in a fresh task; any other failure is only
     * logged.
     */
    override fun showError(transform: ErrorDisplay, type: String) {
        if (isRunning || !isFinishing) {
            runCatching {
                ConfirmDialog(this)
                    .newTransparentDialog()
                    .setTitleText(transform.title ?: "")
                    .setDescription(transform.message ?: "")
                    .setSecondaryButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                        dialog.dismiss()
                        presenter.onFrontEndConfig(type)
                    }
                    .show()
            }.onFailure { ex ->
                if (ex is WindowManager.BadTokenException) {
                    startActivity(createClearTaskIntent(this@SplashScreenActivity))
                } else {
                    Logger2.logException(ex)
                }
            }
        }
    }

    /**
     * Opens the deep link as an ACTION_VIEW intent. It copies the incoming IS_IN_APP_DEEP_LINK
     * flag (false if absent), marks the intent with SKIP_SPLASH_SCREEN, and does not finish this
     * activity.
     */
    override fun showTitle(deepLinkUri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
        intent.putExtra(
            "IS_IN_APP_DEEP_LINK",
            getIntent().getBooleanExtra("IS_IN_APP_DEEP_LINK", false)
        )
        intent.putExtra("SKIP_SPLASH_SCREEN", true)
        startActivity(intent)
    }

    override fun showCount(count: Int) {
        AdsProfileUpdateThread(applicationContext, count).start()
    }

    /**
     * Logs the login event with the coordinates passed through formatDecimal(1, true), then opens
     * landing in a new task. Without a location fix the LocationDisplay defaults are sent.
     */
    override fun close() {
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_login"),
            AppFlyerKeyValueParam("latitude", locationData.latitude.formatDecimal(1, true)),
            AppFlyerKeyValueParam("longitude", locationData.longitude.formatDecimal(1, true))
        )
        startActivity(landingFacade.createIntentLandingActivity().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /**
     * Both a successful and a failed Firebase sign-in continue into initUserSession, so a Firebase
     * failure does not block start-up.
     */
    override fun showItem(customToken: FirebaseCustomTokenAuthenticationDisplay, userId: String) {
        FirebaseAuth.getInstance()
            .signInWithCustomToken(customToken.token)
            .addOnCompleteListener(this) { task ->
                when (task.isSuccessful) {
                    true -> initUserSession(userId)
                    false -> initUserSession(userId)
                }
            }
    }

    /**
     * Copies the preload result into preferences. Null lastName, imageUrl or email become empty
     * strings in the stored profile, and the language is applied without a notification.
     */
    override fun showSection(preloadAndResumeCheckDisplay: PreloadAndResumeCheckDisplay) {
        preferencesHelper.isShouldOpenFoodPreference = preloadAndResumeCheckDisplay.categoryRequired
        preferencesHelper.isShouldOpenMartPreference = preloadAndResumeCheckDisplay.categoryRequiredMart
        preferencesHelper.customerProfile = UserProfileRequest(
            firstName = preloadAndResumeCheckDisplay.firstName,
            lastName = preloadAndResumeCheckDisplay.lastName.orEmpty(),
            imageUrl = preloadAndResumeCheckDisplay.imageUrl.orEmpty(),
            email = preloadAndResumeCheckDisplay.email.orEmpty(),
            requestDeleteFlag = preloadAndResumeCheckDisplay.requestDeleteFlag,
        )
        preferencesHelper.isRequestDeleteAccountFlag = preloadAndResumeCheckDisplay.requestDeleteFlag
        setLanguageWithoutNotification(preloadAndResumeCheckDisplay.language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call controller is set up as the app starts (as the sign-in sets it up), with the kept session's config:
        // the first session check (BaseActivity.onResume) and the user-pool session below only swap its config, and
        // the messaging service hands the calls SDK every push.
        robinhoodCall.initialize(getString(R.string.robinhoodcalls_app_id), callApiConfig())
        // Must come before setupSignIn, because the presenter reports back through this view.
        presenter.attachView(this)
        resetPendingFlag()
        deepLinkExtras = intent.getStringExtra("DEEP_LINK_EXTRAS")
        // Runs after deepLinkExtras is read, because whether the common service card is tagged
        // depends on that value.
        setupSessionCache()
        presenter.setupSignIn(
            DeviceInfoProvider.createDeviceInfo(this),
            deepLinkExtras
        )
        if (!isDenyLocation) fetchDeviceLocation()
        setUpFbAppLinkData()
        trackSplashView()
        // Authentication waits for the remote-config fetch, success or failure, because
        // isDetectEmuToggle comes from it. On a failed fetch the previously stored toggle value is
        // used.
        fetchRemoteConfig {
            // The warning only appears when the toggle is on and checkAuthState does not pass (the
            // device check found an emulator). Otherwise start-up continues with Cognito.
            if (preferencesHelper.isDetectEmuToggle && !checkAuthState()) {
                showEmulatorWarning()
            } else {
                authenticateCognitoUser()
            }
        }
    }

    /**
     * Binds the Cognito user id to Firebase and brazeManager, then fetches the FCM token. A
     * successful task with a token stores it and registers it through the presenter. An
     * unsuccessful task goes to showRecommendationAndErrorFlow with the same consent values.
     */
    private fun initUserSession(cognitoUserId: String) {
        sendFirebaseUserId(cognitoUserId)
        brazeManager.switchUser(
            userId = cognitoUserId,
            activity = this
        )
        FirebaseMessaging.getInstance().apply {
            token.addOnCompleteListener { task ->
                task.takeIf { it.isSuccessful }?.let {
                    task.result?.let { token ->
                        brazeManager.setPushToken(token)
                        encryptedSharedPreferenceHelper.fcmToken = token
                        // The jailbreak flag is read from fresh device info at the time the token
                        // arrives.
                        val deviceInfo = DeviceInfoProvider.createDeviceInfo(this@SplashScreenActivity)
                        presenter.sendRegistrationToken(
                            registrationToken = token,
                            data = consentDisplay,
                            isFromDialog = consentAccepted,
                            jail = deviceInfo.jailbreak
                        )
                    }
                } ?: presenter.showRecommendationAndErrorFlow(
                    it = consentDisplay,
                    isFromDialog = consentAccepted
                )
            }
        }
    }

    /**
     * Builds an order mediator and treats only PassedOutcome as a pass, so every other outcome
     * shows the emulator warning when the toggle is on.
     */
    private fun checkAuthState(): Boolean {
        val check = OrderMediatorHolder.MediatorBuilder(this, true, false).build()
        val outcome = check.mediator.resolveStatus()
        return outcome is CheckOutcome.PassedOutcome
    }

    /**
     * Dispatches on the request code and result. For example, with pendingList [A, B], the first
     * OK terms result removes A and launches B. The second removes B, and the empty list then
     * calls updateDeliveryLoggedIn with code 1000. A cancelled consent result reopens date of
     * birth, and every other result, including a cancelled email, date-of-birth or terms screen,
     * finishes the splash.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AUTO_LOGIN_TERM_ACTIVITY) {
            try {
                // removeFirst throws on an empty list. The catch absorbs that, so the isNotEmpty
                // check below decides what happens next.
                pendingList?.removeFirst()
            } catch (e: Exception) {}
            if (pendingList?.isNotEmpty() == true) {
                val input = AutoLoginTermAndConditionActivity.AutoLoginContract.Input(pendingList?.firstOrNull())
                autoLoginTermLauncher.launch(input)
            } else {
                presenter.updateDeliveryLoggedIn(
                    safetyCode = requestCode,
                    isTokenPresent = consentAccepted,
                    consentValidateDisplay = consentDisplay
                )
            }
        } else if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_CONFIRM_EMAIL_ACTIVITY
                    || requestCode == REQUEST_CODE_DATE_OF_BIRTH_UPDATE_ACTIVITY
                    || requestCode == REQUEST_CODE_CONSENT_ACTIVITY)
        ) {
            presenter.updateDeliveryLoggedIn(
                safetyCode = requestCode,
                isTokenPresent = consentAccepted,
                consentValidateDisplay = consentDisplay
            )
        } else if ((resultCode == RESULT_CANCELED) && (requestCode == REQUEST_CODE_CONSENT_ACTIVITY)) {
            showProgress()
        } else {
            finish()
        }
    }

    /**
     * Restores the cached Cognito session. Having no session (a request for details) or an error
     * both fetch front-end config without a token, while success stores the token first and
     * fetches with it.
     */
    private fun authenticateCognitoUser() {
        cognitoUserPool.currentUser.getSessionInBackground(object : AuthenticationHandler {

            override fun getAuthenticationDetails(continuation: AuthenticationContinuation?, userId: String?) {
                presenter.fetchFrontEndConfig(hasAccessToken = false)
            }

            override fun onFailure(exception: java.lang.Exception) {
                presenter.fetchFrontEndConfig(hasAccessToken = false)
                Logger2.invoke(exception.message)
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit

            override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit

            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                requestNotificationPermission()
                // Stored before callApiConfig runs below, so the call controller receives the
                // Bearer value of the restored session.
                encryptedSharedPreferenceHelper.accessToken = userSession.accessToken.jwtToken
                presenter.fetchFrontEndConfig(hasAccessToken = true)
                // Swaps in a config built from the new token and user id, then sends any
                // recordings still waiting to upload.
                robinhoodCall.setApiConfig(apiConfig = callApiConfig())
                robinhoodCall.uploadPendingRecordings()
            }
        })
    }

    /**
     * Reads preferences on every call, so each config reflects the token, user id and retry
     * settings stored at that moment.
     */
    private fun callApiConfig() = ApiConfig(
        baseUrl = "https://voice-api.example",
        authentication = "Bearer ${encryptedSharedPreferenceHelper.accessToken}",
        channel = "consumer",
        userId = encryptedSharedPreferenceHelper.userId,
        inAppCallUploadRetryLimit = preferencesHelper.inAppCallUploadRetryLimit,
        inAppCallUploadRetryDelay = preferencesHelper.inAppCallUploadRetryDelay
    )

    private fun resetPendingFlag() {
        // Resets loginFromShopType to -1 on every start-up.
        preferencesHelper.loginFromShopType = -1
    }

    /**
     * Copies the listed keys into preferences only when fetch-and-activate succeeds. The callback
     * runs in both cases, so start-up never stalls on remote config.
     */
    private fun fetchRemoteConfig(callback: () -> Unit) {
        getRemoteConfig(SingletonHolder.instance)
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    preferencesHelper.vaToggle = getRemoteConfig(SingletonHolder.instance).getString("vaToggle")
                    preferencesHelper.isCoinToggle = getRemoteConfig(SingletonHolder.instance).getBoolean("coinToggle")
                    preferencesHelper.helpLinkTh = getRemoteConfig(SingletonHolder.instance).getString("helpLinkTh")
                    preferencesHelper.helpLinkEn = getRemoteConfig(SingletonHolder.instance).getString("helpLinkEn")
                    preferencesHelper.isBzPromotionTabToggle = getRemoteConfig(SingletonHolder.instance).getBoolean("bzPromotionTabToggle")
                    preferencesHelper.topSpenderUrlsJson = getRemoteConfig(SingletonHolder.instance).getString("topSpenderURLs")
                    preferencesHelper.isBzPopupToggle = getRemoteConfig(SingletonHolder.instance).getBoolean("bzPopupToggle")
                    preferencesHelper.isBzBannerToggle = getRemoteConfig(SingletonHolder.instance).getBoolean("bzBannerToggle")
                    preferencesHelper.contact = getRemoteConfig(SingletonHolder.instance).getString("contact")
                    // saveString takes the value first and the key second, storing serviceCardOta
                    // under "ota_service_card".
                    preferencesHelper.saveString(getRemoteConfig(SingletonHolder.instance).getValue("serviceCardOta").asString(), "ota_service_card")
                    preferencesHelper.isDetectEmuToggle = getRemoteConfig(SingletonHolder.instance).getBoolean("detectEmuToggle")
                    preferencesHelper.chatAwsTargetDate = getRemoteConfig(SingletonHolder.instance).getString("chatAWSTargetDate")
                }
                callback()
            }
    }

    /**
     * The presenters are detached before super.onDestroy, so they stop calling back into this
     * view.
     */
    override fun onDestroy() {
        presenter.detachView()
        basketManagerPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Logs an emulator_detect event with the user id, manufacturer and model, and device id. It
     * then shows a dialog whose only button closes the app and removes its task, so start-up does
     * not go on.
     */
    private fun showEmulatorWarning() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("emulator_detect"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("device_name", Build.MANUFACTURER + " " + Build.MODEL),
            AnalyticsKeyValueParam("device_id", DeviceInfoProvider.createDeviceInfo(this).deviceID)
        )
        ConfirmDialog(this)
            .newTransparentDialog()
            .setDescription("\n" + getString(R.string.emu_detect_dialog_text))
            .setSecondaryButton(getString(R.string.emu_detect_dialog_button)) { dialog, _ ->
                dialog.dismiss()
                finishAndRemoveTask()
            }
            .show()
    }

    /**
     * The last-known location may be null when the device has no cached fix. In that case a cell
     * location update is requested and any failure from it is ignored.
     */
    private fun fetchDeviceLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation?.apply {
            addOnSuccessListener(this@SplashScreenActivity) { location ->
                if (location != null) {
                    locationData.latitude = location.latitude.toFloat()
                    locationData.longitude = location.longitude.toFloat()
                } else {
                    runCatching { CellLocation.requestLocationUpdate() }
                }
            }
        }
    }

    /**
     * A null list makes pendingList null, and the terms screen is still launched with a null item.
     */
    override fun showList(list: List<TermAndConditionDisplay>?) {
        pendingList = list?.toMutableList()
        autoLoginTermLauncher.launch(
            AutoLoginTermAndConditionActivity.AutoLoginContract.Input(pendingList?.firstOrNull())
        )
    }

    /**
     * Reopens the date-of-birth screen with the last date returned; it is null on the first
     * launch.
     */
    override fun showProgress() {
        dateOfBirthLauncher.launch(dateOfBirth)
    }

    /**
     * Opens the Play Store listing and closes the splash.
     */
    override fun dismissDialog() {
        openAppInGooglePlay()
        finish()
    }

    /**
     * Opens consent for an existing customer, passing true and the current consentAccepted.
     */
    override fun refresh() {
        consentLauncher.launch(
            ConsentActivity.ConsentContract.ConsentValues(
                CustomerStatus.EXISTING,
                true,
                consentAccepted
            )
        )
    }

    override fun setConsentAccepted(accepted: Boolean) {
        consentAccepted = accepted
    }

    /**
     * Sets each of these five analytics parameters to null so values from an earlier session do
     * not carry over.
     */
    private fun clearSessionPersistEvent() {
        analyticTracker.trackParam(AnalyticsKeyValueParam("first_touch_source", null))
        analyticTracker.trackParam(AnalyticsKeyValueParam("service_card_id", null))
        analyticTracker.trackParam(AnalyticsKeyValueParam("latitude", null))
        analyticTracker.trackParam(AnalyticsKeyValueParam("longitude", null))
        analyticTracker.trackParam(AnalyticsKeyValueParam("service_card_name", null))
    }

    /**
     * The persisted-event reset and first-touch tagging run only while
     * sessionPersistCache.latitude is null. The common service card tags are applied on every
     * start-up without deep-link extras.
     */
    private fun setupSessionCache() {
        if (sessionPersistCache.latitude == null) {
            clearSessionPersistEvent()
            sessionPersistCache.latitude = MessageChannel.IN_APP.value
            analyticTracker.trackParam(AnalyticsKeyValueParam("first_touch_source", MessageChannel.IN_APP.value))
        }
        if (deepLinkExtras.isNullOrEmpty()) {
            analyticTracker.trackParam(AnalyticsKeyValueParam("service_card_name", "common"))
            sessionPersistCache.longitude = ServiceCategory2.COMMON.value
            analyticTracker.trackParam(AnalyticsKeyValueParam("service_card_id", ServiceCategory2.COMMON.value))
        }
    }

    private fun trackSplashView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("rbh_splash_landing_view"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.rbh_splash_screen)
            )
        )
    }

    /**
     * The request codes are only labels for handleActivityResult and are never handed to Android.
     */
    companion object IntentFactory {
        private const val REQUEST_CODE_CONFIRM_EMAIL_ACTIVITY = 1100
        private const val REQUEST_CODE_AUTO_LOGIN_TERM_ACTIVITY = 1000
        private const val REQUEST_CODE_DATE_OF_BIRTH_UPDATE_ACTIVITY = 1200
        private const val REQUEST_CODE_CONSENT_ACTIVITY = 1300

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SplashScreenActivity::class.java)

        /**
         * NEW_TASK together with CLEAR_TASK discards the whole back stack, so the splash restarts
         * as the only activity.
         */
        @JvmStatic
        fun createClearTaskIntent(context: Context): Intent {
            return Intent(context, SplashScreenActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Writes the two extras that onCreate and showTitle read back, and starts the splash in a
         * cleared task.
         */
        @JvmStatic
        fun createDeepLinkIntent(
            context: Context,
            deepLinkExtras: String?,
            isInAppDeepLink: Boolean
        ): Intent {
            return Intent(context, SplashScreenActivity::class.java)
                .putExtra("DEEP_LINK_EXTRAS", deepLinkExtras)
                .putExtra("IS_IN_APP_DEEP_LINK", isInAppDeepLink)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
