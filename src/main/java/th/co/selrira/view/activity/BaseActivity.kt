/*
 * Base activity that the app's screens extend. It wires a shared LocalizationDelegate into context
 * creation, resource lookup and the lifecycle. Each resume refreshes the signed-in user session in
 * the background, stores its tokens and passes a new ApiConfig to the call controller. The
 * isRunning flag is set in onResume and cleared in onPause, onStop and onDestroy, and the dialog
 * helpers read it before showing anything. The class also offers helpers for toolbar setup,
 * scroll-driven alpha, location permission checks, a shared loading dialog and analytics
 * forwarding.
 */
package th.co.selrira.view.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.support.DaggerAppCompatActivity
import app.ads.ErrorDialogHelper
import app.analytics.AnalyticsBuilder
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.analytics.AnalyticsTracker
import app.applink.AppLinkHelper
import app.call.CallController
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.contentcards.ContentCardManager
import app.dialog.ConfirmDialog
import app.error2.ErrorButton
import app.error2.ErrorDisplay
import localization.LocalizationDelegate
import app.logging.Logger2
import app.mvp.BaseView
import app.order.DeliveryPointDraft
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import analytics.AppsFlyerTracker
import analytics.BrazeAttributeKeyValue
import app.tracking.BrazeEvent
import app.tracking.BrazeKeyValueParam
import app.ui.model.ToolbarType
import app.util.SnackBarHelper
import app.util2.invokeIf
import app.util3.ifNullGet
import app.util3.setHidden
import data.model.ApiConfig
import th.co.selrira.common.end_of_service.showThankYouIfNeeded
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.`in`.robinhood.R
import ui.dialog.CancelableDialogFragment
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs

/**
 * Dependencies are injected by the Dagger base class, so the lateinit fields below must not be
 * read before injection runs.
 */
abstract class BaseActivity : DaggerAppCompatActivity(), BaseView {

    /**
     * Lazy, so the first call to attachBaseContext creates it, because the framework calls
     * attachBaseContext before onCreate.
     */
    private val localizationDelegate: LocalizationDelegate by lazy {
        LocalizationDelegate(this)
    }

    /**
     * One dialog instance is reused for every show and hide, so showLoading and hideLoading check
     * isAdded and the fragment tag instead of creating new instances.
     */
    private val fullScreenLoadingDialog: CancelableDialogFragment by lazy {
        CancelableDialogFragment.newInstance()
    }

    @Inject
    lateinit var brazeManager: ContentCardManager

    @Inject
    lateinit var appFlyerTracker: AppsFlyerTracker

    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var sessionPersistCache: DeliveryPointDraft

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var encryptedSharedPreferenceHelper: SecureTokenStore

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var analyticTracker: AnalyticsTracker

    /**
     * Set to true when the user is sent to a settings screen from a location popup, so subclasses
     * can react when they come back.
     */
    protected var isDenyLocation = false
    /**
     * True only between onResume and the next onPause, onStop or onDestroy.
     */
    protected var isRunning = false
    private var terminateAppToggle = false
    private var actionBar: ActionBar? = null
    private var customDialog: ConfirmDialog? = null
    private var customBeautyDialog: ConfirmDialog? = null

    // showing the back buttons in toolbar
    private var toolbarType: ToolbarType = ToolbarType.TOOLBAR

    /**
     * Public read access to the protected isRunning flag.
     */
    fun getIsRunning(): Boolean = isRunning

    open fun checkUserSession() {
        val handler = object : AuthenticationHandler {
            override fun onSuccess(
                userSession: CognitoUserSession,
                newDevice: CognitoDevice?
            ) {
                // The tokens are stored before the ApiConfig is built, because its authentication
                // header reads the access token back from the store.
                encryptedSharedPreferenceHelper.accessToken = userSession.accessToken.jwtToken
                encryptedSharedPreferenceHelper.idToken = userSession.idToken.jwtToken
                encryptedSharedPreferenceHelper.refreshToken = userSession.refreshToken.token
                // Combines the fresh bearer token with the stored user id and the retry limit and
                // delay from preferences.
                val apiConfig = ApiConfig(
                    baseUrl = "https://call-api.example",
                    authentication = "Bearer ${encryptedSharedPreferenceHelper.accessToken}",
                    channel = "consumer",
                    userId = encryptedSharedPreferenceHelper.userId,
                    inAppCallUploadRetryLimit = preferencesHelper.inAppCallUploadRetryLimit,
                    inAppCallUploadRetryDelay = preferencesHelper.inAppCallUploadRetryDelay
                )
                robinhoodCall.setApiConfig(apiConfig)
            }

            override fun getAuthenticationDetails(
                authenticationContinuation: AuthenticationContinuation?,
                userId: String?
            ) {
                // The continuation is never used, so this handler supplies no credentials and only
                // logs.
                Logger2.log("LOG OUT", "authentication logout is executing")
            }

            override fun getMFACode(
                continuation: MultiFactorAuthenticationContinuation?
            ) = Unit

            override fun authenticationChallenge(
                continuation: ChallengeContinuation?
            ) = Unit

            override fun onFailure(exception: Exception) {
                Logger2.log(exception.message)
            }
        }
        // Runs asynchronously, so the tokens and call config update after onResume has returned.
        cognitoUserPool.currentUser.getSessionInBackground(handler)
    }

    protected fun deleteFirebaseInstanceId() {
        // Errors thrown at call time are logged on the worker thread. The Tasks these calls return
        // are not awaited, so later failures are not seen here.
        Thread {
            try {
                FirebaseInstallations.getInstance().delete()
                FirebaseMessaging.getInstance().deleteToken()
            } catch (exception: Throwable) {
                Logger2.logError(exception.message)
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context so the activity's base context comes from the delegate, which
        // fits with the getResources and getApplicationContext overrides below.
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    protected fun randomUUID(): String = UUID.randomUUID().toString()

    protected fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    override fun onResume() {
        super.onResume()
        if (terminateAppToggle) {
            showThankYouIfNeeded()
        }
        isRunning = true
        // Runs on every resume, so a changed system font size is overridden again each time the
        // screen returns.
        setDefaultFontScale()
        // Session and tokens are refreshed on every resume, not only once at creation.
        checkUserSession()
        localizationDelegate.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        isRunning = false
    }

    protected fun setToolbarType(type: ToolbarType) {
        toolbarType = type
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay) {
        // The dialog is skipped when the activity is destroyed, or is both not resumed and finishing.
        if ((!isRunning && isFinishing) || isDestroyed) {
            return
        }

        customDialog = ErrorDialogHelper.buildErrorDialog(this, errorDisplay)
        customDialog?.show()
    }

    override fun navigateBackWhenError(errorDisplay: ErrorDisplay) {
        if ((!isRunning && isFinishing) || isDestroyed) {
            return
        }

        // A missing title or message becomes an empty string.
        customDialog = ConfirmDialog(this).newTransparentDialog()
            .setTitleText(errorDisplay.title ?: "")
            .setDescription(errorDisplay.message ?: "")

        // Only the positive button is added, and tapping it both dismisses the dialog and finishes
        // the activity. When positiveButton is null, no button is added.
        errorDisplay.positiveButton?.also { button ->
            customDialog?.setSecondaryButton(button.label) { dialogInterface, _ ->
                dialogInterface.dismiss()
                finish()
            }
        }

        customDialog?.apply {
            // Not cancelable, so back press and outside taps cannot close it.
            setCancelable(false)
        }

        customDialog?.show()
    }

    fun showNetworkLostDialog(action: ErrorButton.ButtonAction? = null) {
        // Unlike the other dialog methods, this check does not look at isDestroyed.
        if (!isRunning && isFinishing) {
            return
        }
        customBeautyDialog = ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.common_dialog_error_title))
            .setDescription(getString(R.string.network_lost))
            .setSecondaryButton(getString(R.string.common_dialog_ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The optional action is passed to ErrorDialogHelper only after the dialog has
                // been dismissed.
                action?.also {
                    ErrorDialogHelper.handleButtonAction(
                        activity = this,
                        errorButton = ErrorButton(action = action)
                    )
                }
            }

        customBeautyDialog?.apply {
            setCancelable(false)
            // The dialog is always built and stored, but it is shown only while the activity is
            // resumed.
            invokeIf(isRunning) {
                show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow finishes the activity. Every other item returns false, so
            // subclasses and fragments can handle it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onDestroy() {
        // Dialogs and the loading fragment are closed before super.onDestroy, so none of them
        // outlives the activity's window.
        isRunning = false
        customDialog?.dismiss()
        customBeautyDialog?.dismiss()
        hideLoading()
        super.onDestroy()
    }

    protected fun navigateToSettingApp() {
        val i = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    /**
     * A null toolbar skips setSupportActionBar, but the steps after the when block still run on
     * whatever supportActionBar is.
     */
    open fun setupActionBar(toolbar: Toolbar? = null) {
        when (toolbarType) {
            ToolbarType.TOOLBAR,
            ToolbarType.TOOLBAR_WITH_BUTTON,
            ToolbarType.TOOLBAR_WITH_SEARCH,
            ToolbarType.TOOLBAR_MERCHANT_LANDING,
            ToolbarType.TOOLBAR_WITH_DETAIL -> {
                toolbar?.let { setSupportActionBar(it) }
            }
            ToolbarType.TOOLBAR_WITH_BACK_BUTTON -> {
                toolbar?.let {
                    setSupportActionBar(it)
                    showBackButton()
                }
            }
            ToolbarType.TOOLBAR_HIDE -> {
                // The toolbar is hidden and then still installed as the support action bar.
                toolbar?.setHidden(true)
                toolbar?.let { setSupportActionBar(it) }
            }
            else -> Unit
        }
        // The title is hidden for every type, and the up icon is set for all of them. The icon
        // only appears once setDisplayHomeAsUpEnabled(true) is called.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Caches the action bar for showBackButton and hideBackButton.
        actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_common_arrow_left_gray)
    }

    protected fun setStatusBarColor(color: Int) {
        // color is a resource id that is resolved here, not a raw ARGB value.
        window?.statusBarColor = ContextCompat.getColor(this, color)
    }

    protected fun setToolbarBackGroundColor(color: Int, toolbar: Toolbar?) {
        // Only the plain TOOLBAR type is recoloured. All other types ignore the call.
        if (toolbarType == ToolbarType.TOOLBAR) {
            toolbar?.setBackgroundColor(ContextCompat.getColor(this, color))
        }
    }

    protected fun setTransparentActionBarWhenScroll(
        toolbar: View? = null,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
        menuView: WeakReference<View>?
    ): Boolean {
        // alpha is |verticalOffset| / totalScrollRange. For example, with a range of 300, an
        // offset of -150 gives 0.5 and -300 gives 1.0. With a range of 0 and offset 0 the float
        // division gives NaN, so the method returns false.
        val expandedTransparencyOffSet = appBarLayout.totalScrollRange
        val alpha = (abs(verticalOffset).toFloat()) / expandedTransparencyOffSet
        toolbar?.alpha = alpha
        menuView?.get()?.alpha = alpha

        // True as soon as the app bar has scrolled at all.
        return alpha > 0.0f
    }

    protected fun setTransparentViewWhenScroll(
        toolbar: View? = null,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ): Boolean {
        val expandedTransparencyOffSet = appBarLayout.totalScrollRange
        // Uses the same alpha formula as setTransparentActionBarWhenScroll, but without a menu
        // view.
        val alpha = (abs(verticalOffset).toFloat()) / expandedTransparencyOffSet
        toolbar?.alpha = alpha

        return alpha > 0.0f
    }

    protected fun setUpFbAppLinkData() {
        // The fetch callback is empty, so any returned link data is dropped.
        AppLinkHelper.fetch(this) { }
    }

    fun triggerFirebaseEvent(event: AnalyticsEvent, tracker: AnalyticsBuilder) {
        tracker.send(event, analyticTracker)
    }

    fun trackingFacebook(eventName: String, bundle: Bundle? = null) {
        appEventsLogger.logEvent(eventName, bundle)
    }

    private fun setDefaultFontScale() {
        val res = resources
        // Mutates the shared Resources configuration in place.
        res.configuration.fontScale = DEFAULT_FONT_SCALE
        val metrics = res.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The metrics are refilled from the display before scaledDensity is recomputed.
        wm.defaultDisplay.getMetrics(metrics)
        // With scale 1.0, scaledDensity equals density. For example, a density of 2.75 gives a
        // scaledDensity of 2.75, so sp sizes render like dp.
        metrics.scaledDensity = res.configuration.fontScale * metrics.density
        baseContext.createConfigurationContext(res.configuration)
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        // Every resource lookup through this activity goes through the delegate's locale handling.
        return localizationDelegate.getResources(super.getResources())
    }

    fun openAppInGooglePlay() {
        try {
            // The market scheme goes to the store app. If no app handles it, startActivity throws
            // ActivityNotFoundException and the https store page is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ROBINHOOD_MARKET)))
        } catch (anfe: Throwable) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ROBINHOOD_PLAY_STORE)))
        }
    }

    // START region: Google API
    protected fun isUserGuestMode(): Boolean =
        if (!encryptedSharedPreferenceHelper.userId.contains(
                GUEST_USER_ID_PREFIX
            )
        ) {
            // Guest status is true when the stored user id contains the guest prefix anywhere, not
            // only at its start.
            false
        } else {
            true
        }

    fun sendFirebaseUserId(userId: String?) {
        analyticTracker.setUserId(userId)
    }

    fun sendFirebaseEvent(analyticsEvent: AnalyticsEvent) {
        analyticTracker.trackEvent(analyticsEvent)
    }

    fun sendFirebaseEventAndParam(
        analyticsEvent: AnalyticsEvent,
        vararg analyticsKeyValueParams: AnalyticsKeyValueParam
    ) {
        // The spread operator forwards the vararg array unchanged.
        analyticTracker.trackEventWithParams(analyticsEvent, *analyticsKeyValueParams)
    }

    fun sendBrazeAttribute(brazeAttribute: BrazeAttributeKeyValue) {
        brazeManager.setCustomAttribute(brazeAttribute)
    }

    fun sendBrazeEventAndParam(
        analyticsEvent: BrazeEvent,
        vararg analyticsKeyValueParams: BrazeKeyValueParam
    ) {
        brazeManager.logAnalyticsEvent(analyticsEvent, *analyticsKeyValueParams)
    }

    // START region: Appsflyer - custom event tracking
    fun sendAppsFlyerUserId(userId: String?) {
        // Calls the SDK singleton directly instead of the injected appFlyerTracker.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    fun sendAppsFlyerEventAndParam(
        event: AppFlyerEvent,
        vararg analyticsKeyValueParams: AppFlyerKeyValueParam
    ) {
        appFlyerTracker.trackEvent(event, *analyticsKeyValueParams)
    }

    // FINISHED region: Appsflyer
    protected open fun isLocationEnabled(): Boolean {
        val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS provider or the network provider is enough.
        return (service.isProviderEnabled(LocationManager.GPS_PROVIDER) || service.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }

    /**
     * Order of checks: permission first, then providers, then action. The provider flags are read
     * up front but only used once permission is held.
     */
    protected fun getCurrentLocationFromGoogleMap(requestCode: Int, action: () -> Unit) {

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Requested only when both fine and coarse are denied. The result arrives through
            // onRequestPermissionsResult with requestCode, and action is not run on this path, so
            // the caller must retry.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
        } else if (!gpsEnabled && !networkEnabled) {
            // Providers are off while permission is held, so the user is sent to location source
            // settings instead of running action.
            showPopupForceAllowGps()
        } else {
            action()
        }
    }

    protected fun showPopupForceAllowLocation() {
        displayCustomDialog(
            getString(R.string.landing_popup_allow_location_title),
            getString(R.string.landing_popup_allow_location_message),
            getString(R.string.landing_popup_allow_location_button)
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            isDenyLocation = true
            // Opens this app's own details page, where permissions are granted.
            // showPopupForceAllowGps opens location source settings instead.
            navigateToSettingApp()
        }
    }

    protected fun showPopupForceAllowGps() {
        displayCustomDialog(
            getString(R.string.landing_popup_allow_location_title),
            getString(R.string.landing_popup_allow_location_message),
            getString(R.string.landing_popup_allow_location_button)
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            isDenyLocation = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    // FINISHED region: Google API
    protected fun navigateToSplashScreenWithClearTask() {
        // Starts the splash screen. This activity is not finished here.
        startActivity(SplashScreenActivity.createIntent(this))
    }

    protected fun showBackButton() {
        // Acts on the action bar cached by setupActionBar, so it does nothing until that cache is
        // filled.
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    protected fun showBackButton(iconId: Int) {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(iconId)
    }

    protected fun hideBackButton() {
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    open fun showKeyboard() {
        val view = currentFocus
        // Does nothing when no view has focus.
        if (view != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, 0)
        }
    }

    open fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token identifies which window's keyboard to hide.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    protected fun displayCustomDialog(
        title: String,
        detail: String,
        buttonTitle: String,
        buttonAction: DialogInterface.OnClickListener
    ) {
        // The dialog is not stored in a field, so onDestroy does not dismiss it.
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(title)
            .setDescription(detail)
            .setSecondaryButton(buttonTitle, buttonAction)
            .show()
    }

    fun showSnackBar(message: String, drawable: Int, position: Int) {
        // The position argument is passed as actionColor. The !! throws if the content view is
        // missing.
        SnackBarHelper.showSnackbar(
            activity = this,
            view = findViewById<View>(android.R.id.content)!!,
            actionColor = position,
            msg = message,
            textColorRes = R.color.white,
            background = this.getDrawable(drawable),
            duration = SNACK_BAR_DURATION
        )
    }

    override fun showLoading() {
        try {
            val fragmentManager = supportFragmentManager
            // Shows only when no fragment holds the tag and the instance is not added, which
            // prevents duplicate loaders.
            if (fragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) == null && !fullScreenLoadingDialog.isAdded) {
                // commitNow clears any stale state of the reused instance before it is shown
                // again.
                fragmentManager.beginTransaction().remove(fullScreenLoadingDialog).commitNow()
                fullScreenLoadingDialog.show(
                    fragmentManager.beginTransaction(),
                    FULL_SCREEN_LOADING_DIALOG_TAG
                )
            }
        } catch (error: Throwable) {
            // Fragment transactions can throw, for example after state has been saved, so errors
            // are logged instead of crashing.
            Logger2.logException(error)
        }
    }

    override fun hideLoading() {
        try {
            // Dismisses only a dialog that is both registered under the tag and added.
            if (supportFragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) != null && fullScreenLoadingDialog.isAdded) {
                fullScreenLoadingDialog.dismiss()
            }
            // Also dismisses a show still pending; skips a dialog never shown, whose dismiss throws.
            if (fullScreenLoadingDialog.fragmentManager != null) fullScreenLoadingDialog.dismiss()
        } catch (error: Throwable) {
            Logger2.logException(error)
        }
    }

    fun getCurrentLanguage(): String {
        // Returns the language code of the language used by this Locale.
        return localizationDelegate.getLanguage(context = this).language.uppercase(Locale.ROOT)
    }

    fun getUserModeFromCache(): UserType =
        invokeIf(preferencesHelper.customerProfile.firstName.isEmpty()) {
            UserType.GUEST
        }.ifNullGet {
            UserType.NORMAL
        }

    fun setLanguage(language: String) {
        // Create and destroy a WebView before applying the language
        WebView(this).destroy()
        localizationDelegate.setLanguage(this, language)
        // The language is saved only after the delegate has applied it.
        preferencesHelper.language = language
    }

    fun setLanguageWithoutNotification(language: String) {
        // Create and destroy a WebView before applying the language
        WebView(this).destroy()
        // Same as setLanguage, but uses the delegate's no-notification variant.
        localizationDelegate.setLanguageWithoutNotification(this, language)
        preferencesHelper.language = language
    }

    fun finishWithBottomDownAnimation() {
        finish()
        // overridePendingTransition must follow finish() directly to apply to this exit.
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    fun startWithBottomUpAnimation() {
        // Only sets the transition, so the caller must call it right after startActivity.
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    companion object {

        /**
         * The fragment tag that showLoading and hideLoading use to find the shared loading dialog.
         */
        private const val FULL_SCREEN_LOADING_DIALOG_TAG = "FULL_SCREEN_LOADING_DIALOG_TAG"
        private const val SNACK_BAR_DURATION = 3000
        private const val DEFAULT_FONT_SCALE = 1.0f
        private const val ROBINHOOD_PLAY_STORE =
            "https://play.google.com/store/apps/details?id=th.in.robinhood"
        private const val ROBINHOOD_MARKET = "market://details?id=th.in.robinhood"
        /**
         * Matched with contains by isUserGuestMode.
         */
        private const val GUEST_USER_ID_PREFIX = "rbh-guest"
        private const val PRODUCTION_PATH = "th.in.robinhood"
    }
}
