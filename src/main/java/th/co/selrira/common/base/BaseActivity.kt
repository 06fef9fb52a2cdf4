/*
 * Shared base for the app's activities. It routes context, resources and language through a
 * localization delegate, and it needs subclasses to fill its injected tracking, preference and
 * session fields in inject(), which onCreate calls before super.onCreate. It offers helpers for
 * toolbars, dialogs, a loading overlay, the keyboard, location permission, navigation and
 * analytics. The lifecycle callbacks keep isRunning true only from onResume until the next
 * onPause, onStop or onDestroy, and the dialog helpers read it before showing anything. Each
 * resume refreshes the Cognito session and saves its tokens, while signOutCurrentUser clears the
 * stored identity and opens the home screen once the pool asks for credentials.
 */
package th.co.selrira.common.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.TaskStackBuilder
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import analytics.AppsFlyerTracker
import analytics.BrazeAttributeKeyValue
import analytics.FirebaseEventLogger
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.appsflyer.AppsFlyerLib
import com.google.firebase.installations.FirebaseInstallations
import com.linecorp.lich.component.lazyComponent
import app.components.IntentFactory
import app.contentcards.ContentCardManager
import ui.dialog.CancelableDialogFragment
import ui.dialog.GradientButtonDialog
import app.common.enums.ToolbarStyle
import app.common.enums.UserType
import app.errors.factories.ErrorDisplay
import extensions.ifNullGet
import extensions.ifTrueGet
import localization.LocalizationDelegate
import app.logging.Logger2
import app.pridenor.MartShopNavigator
import app.order.DeliveryPointDraft
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.contractor.landing.LandingFacade
import res.ids.Anims
import res.ids.Colors
import res.ids.Drawables
import res.ids.Strings
import app.user.UserProfileRequest
import app.util.ErrorDialogs
import app.util.SnackBarHelper
import app.ui.LoadingAndErrorView
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), LoadingAndErrorView {

    companion object {
        private const val DEFAULT_FONT_SCALE = 1f
        /**
         * Passed to SnackBarHelper as the duration by showSnackBar.
         */
        private const val SNACK_BAR_DURATION = 3000
        @Suppress("ObjectPropertyName")
        private const val FULL_SCREEN_LOADING_DIALOG_TAG = "FULL_SCREEN_LOADING_DIALOG_TAG"
    }

    /**
     * These lateinit fields stay unset until a subclass's inject() runs, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticTracker: FirebaseEventLogger

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var encryptedSharedPreferenceHelper: SecureTokenStore

    @Inject
    lateinit var brazeManager: ContentCardManager

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var sessionPersistCache: DeliveryPointDraft

    @Inject
    lateinit var appFlyerTracker: AppsFlyerTracker

    /**
     * Holds the latest dialog from navigateBackWhenError, showErrorDialog or
     * showNetworkLostDialog, so onDestroy can dismiss it. Dialogs from displayCustomDialog and
     * showPopupErrorCallback are not kept here.
     */
    private var customDialog: GradientButtonDialog? = null

    /**
     * Set in setupActionBar. Until then the back-button helpers do nothing, because they go
     * through this nullable reference.
     */
    private var actionBar: ActionBar? = null
    /**
     * True only from onResume until the next onPause, onStop or onDestroy. Dialog helpers check it
     * so they don't show on a screen that is going away.
     */
    private var isRunning: Boolean = false
    /**
     * Set to true when the user leaves for a settings screen from one of the location popups.
     * Nothing in this class sets it back to false.
     */
    var isDenyLocation = false
    /**
     * Read by setupActionBar and setToolbarBackGroundColor, so setToolbarType must be called
     * before them to have any effect.
     */
    private var toolbarType = ToolbarStyle.TOOLBAR

    private val localizationDelegate: LocalizationDelegate by lazy {
        LocalizationDelegate(
            this
        )
    }

    /**
     * One lazily created instance is reused for every showLoading and hideLoading call in this
     * activity.
     */
    private val fullScreenLoadingDialog: CancelableDialogFragment by lazy {
        CancelableDialogFragment.newInstance()
    }

    private val appFacade by lazyComponent(IntentFactory)

    private val landingFacade by lazyComponent(LandingFacade)

    private val martFacade by lazyComponent(MartShopNavigator)

    /**
     * Runs on each resume. If the current Cognito user has a usable session, its access, id and
     * refresh tokens are written to the secure store. If the pool asks for credentials instead,
     * the request is only logged, so no sign-in screen is started from here.
     */
    private fun checkUserSession() {
        val authHandler = object : AuthenticationHandler {
            override fun onFailure(exception: Exception) {
                Logger2.debug(exception.message)
            }

            override fun getAuthenticationDetails(
                continuation: AuthenticationContinuation?,
                value: String?
            ) {
                Logger2.debug(
                    "LOG OUT",
                    "authentication logout is executing"
                )
            }

            override fun onSuccess(
                userSession: CognitoUserSession,
                device: CognitoDevice?
            ) {
                encryptedSharedPreferenceHelper.setAccessToken(userSession.accessToken.jwtToken)
                encryptedSharedPreferenceHelper.setIdToken(userSession.idToken.jwtToken)
                encryptedSharedPreferenceHelper.setRefreshToken(userSession.refreshToken.token)
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit

            override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit
        }
        cognitoUserPool.currentUser.getSessionInBackground(authHandler)
    }

    private fun deleteFirebaseInstanceId() {
        Thread {
            try {
                FirebaseInstallations.getInstance().delete()
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }.start()
    }

    /**
     * Pins fonts to scale 1 whatever the system font setting is. For example, with density 2.0 the
     * scaled density becomes 1 × 2.0 = 2.0, so sp and dp give the same pixel sizes.
     */
    private fun setDefaultFontScale() {
        // force reset to default font config
        val resources = resources
        resources.configuration.fontScale = DEFAULT_FONT_SCALE
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refills the metrics from the display before scaledDensity is rewritten, so the density
        // used below is current.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = resources.configuration.fontScale * metrics.density
        baseContext.createConfigurationContext(resources.configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here makes every later resource lookup in this activity use
        // the language chosen in the delegate.
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    abstract fun inject()

    protected fun displayCustomDialog(
        title: String,
        detail: String,
        buttonTitle: String,
        buttonAction: DialogInterface.OnClickListener
    ) {
        GradientButtonDialog(this)
            .newTransparentDialog()
            .setTitleText(title)
            .setDescription(detail)
            .setButton(buttonTitle, buttonAction)
            .show()
    }

    fun finishWithBottomDownAnimation() {
        finish()
        // Called after finish(), so the animation pair applies to the closing transition.
        overridePendingTransition(Anims.enter, Anims.exit)
    }

    fun getAuthoritiesFileProvider(): String = appFacade.getAuthority()

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    fun getCurrentLanguage(): String {
        // Returns the delegate's language code in upper case, for example "th" becomes "TH".
        return localizationDelegate.getLanguage(this).language.uppercase()
    }

    @SuppressLint("MissingPermission")
    @Suppress("SameParameterValue")
    fun getCurrentLocationFromGoogleMap(requestCode: Int, action: () -> Unit) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsTrackerEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkTrackerEnable =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // action is not run on this branch. The user's answer comes back through
            // onRequestPermissionsResult with requestCode, so the caller has to call this method
            // again.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
        } else if (!gpsTrackerEnable && !networkTrackerEnable) {
            showPopupForceAllowGps()
        } else {
            action()
        }
    }

    fun getCustomerProfile(): UserProfileRequest {
        return preferencesHelper.customerProfile
    }

    fun getIsRunning(): Boolean {
        return isRunning
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    fun getUserModeFromCache(): UserType {
        // An empty first name in the cached profile selects GUEST. Any other profile falls through
        // to NORMAL.
        return preferencesHelper.customerProfile.firstName.isEmpty()
            .ifTrueGet { UserType.GUEST }
            .ifNullGet { UserType.NORMAL }
    }

    protected fun hideBackButton() {
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    open fun hideKeyboard() {
        currentFocus?.also { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * show and dismiss commit fragment transactions, which throw IllegalStateException once the
     * state is saved. The catch logs the error instead of crashing. onDestroy also relies on this.
     */
    override fun hideLoading() {
        @kotlin.Suppress("TooGenericExceptionCaught")
        try {
            if (supportFragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) != null &&
                !fullScreenLoadingDialog.isDetached
            ) {
                fullScreenLoadingDialog.dismiss()
            }
            if (fullScreenLoadingDialog.fragmentManager != null) fullScreenLoadingDialog.dismiss()
        } catch (e: Throwable) {
            Logger2.warn(e.message)
        }
    }

    open fun navigateBackWhenError(errorDisplay: ErrorDisplay) {
        // The early return happens when the window is gone (destroyed, as after a rotation) or when
        // the activity is both not running and finishing.
        if (isDestroyed || !isRunning && isFinishing) return
        customDialog = GradientButtonDialog(this)
            .newTransparentDialog()
            .setTitleText(errorDisplay.titleText ?: "")
            .setDescription(errorDisplay.messageOrEmpty ?: "")
        // The button is added only when the error provides a positive button. Pressing it
        // dismisses the dialog and finishes this activity.
        val positiveButton = errorDisplay.positiveButton
        if (positiveButton != null) {
            customDialog?.setButton(positiveButton.label) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        }
        customDialog?.also {
            // Not cancelable, so back or an outside tap cannot close the error.
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * This function navigate to landing page and clear whole stack
     */
    fun navigateToLandingWithClearTask() {
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, and landing
        // becomes its only entry.
        startActivity(
            landingFacade.createIntentLandingActivity()
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
    }

    fun navigateToMartLandingWithClearTask() {
        startActivity(
            martFacade.createIntentMartShopDeeplink(getUserModeFromCache().name)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                )

        )
    }

    fun navigateToMartLandingWithLanding() {
        // The list order becomes the back stack: the shop opens on top, and back returns to
        // landing.
        startActivityWithStackBuilder(
            listOf(
                landingFacade.createIntentLandingActivity()
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    ),
                martFacade.createIntentMartShopDeeplink(getUserModeFromCache().name)
            )
        )
    }

    fun navigateToPopBackStack(navController: NavController?) {
        // A non-null navController gives a non-null Boolean from popBackStack, so the fragment
        // manager is popped only when navController is null, even if the navigation pop fails.
        navController?.popBackStack() ?: supportFragmentManager.popBackStack()
    }

    protected fun navigateToSettingApp() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:" URI for this app, so settings opens this app's own details page,
        // where permissions can be granted.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is prepared and fields injected before super.onCreate, so fragments
        // restored during super.onCreate can already use localized resources and injected fields.
        localizationDelegate.onCreate()
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        isRunning = false
        // Dismissing here stops the stored dialog and the loading overlay from outliving the
        // activity's window.
        customDialog?.dismiss()
        hideLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and simply finishes this
            // activity. Other items return false, so other handlers can still process them.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
        // The session check runs on every resume, so tokens are refreshed each time the screen
        // comes back.
        checkUserSession()
        localizationDelegate.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Re-applied on each start, because a system font change can alter the configuration while
        // the activity is in the background.
        setDefaultFontScale()
    }

    override fun onStop() {
        super.onStop()
        isRunning = false
    }

    fun restartApp() {
        // Opens the settings intent as the root of a fresh task, with every existing activity
        // cleared.
        startActivity(appFacade.createSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun sendAppsFlyerEventAndParam(
        event: AppFlyerEvent,
        vararg analyticsKeyValueParams:
        AppFlyerKeyValueParam
    ) {
        appFlyerTracker.trackEvent(event, *analyticsKeyValueParams)
    }

    fun sendAppsFlyerUserId(id: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(id)
    }

    fun sendBrazeAttribute(brazeAttribute: BrazeAttributeKeyValue) {
        brazeManager.setCustomAttribute(brazeAttribute)
    }

    fun sendBrazeEventAndParam(
        analyticsEvent: AnalyticsEvent,
        vararg analyticsKeyValueParams:
        AnalyticsKeyValueParam
    ) {
        brazeManager.logAnalyticsEvent(analyticsEvent, *analyticsKeyValueParams)
    }

    fun sendFirebaseEvent(analyticsEvent: AnalyticsEvent) {
        analyticTracker.trackEvent(analyticsEvent)
    }

    fun sendFirebaseEventAndParam(
        analyticsEvent: AnalyticsEvent,
        vararg analyticsKeyValueParams: AnalyticsKeyValueParam,
        eventDecimalParam: Map<String, String>? = null
    ) {
        analyticTracker.trackEventWithParams(analyticsEvent, *analyticsKeyValueParams, eventDecimalParam = eventDecimalParam)
    }

    fun setLanguage(language: String) {
        // Creating a WebView can reset the process locale, so one is created and destroyed before
        // the delegate applies the new language.
        WebView(this).destroy()
        localizationDelegate.setLanguage(
            this,
            language
        )
        // Saves the language so it can be read back from preferences.
        preferencesHelper.appLanguage = language
    }

    protected fun setStatusBarColor(colorResId: Int) {
        window?.statusBarColor = ContextCompat.getColor(
            this,
            colorResId
        )
    }

    @Suppress("SameParameterValue")
    protected fun setToolbarBackGroundColor(colorResId: Int, toolbar: Toolbar?) {
        // Only the plain TOOLBAR style is recolored. Other styles, or a null toolbar, leave the
        // color unchanged.
        if (toolbarType == ToolbarStyle.TOOLBAR && toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorResId))
        }
    }

    protected fun setToolbarType(type: ToolbarStyle) {
        this.toolbarType = type
    }

    open fun setupActionBar(toolbar: Toolbar?) {
        // With TOOLBAR_WITH_CLOSE_BUTTON the given toolbar is not installed, so actionBar is
        // whatever the theme already supplies, possibly null.
        if (this.toolbarType != ToolbarStyle.TOOLBAR_WITH_CLOSE_BUTTON && toolbar != null) {
            setSupportActionBar(toolbar)
        }
        // Assigned before the when block because showBackButton works through this.actionBar.
        this.actionBar = supportActionBar
        when (this.toolbarType) {
            ToolbarStyle.TOOLBAR_WITH_BACK_BUTTON,
            ToolbarStyle.TOOLBAR_REGULAR_WITH_BACK_BUTTON -> showBackButton()
            else -> Unit
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        this.actionBar = supportActionBar
        // Every style gets the same home indicator drawable. It only becomes visible where
        // home-as-up is enabled.
        this.actionBar?.setHomeAsUpIndicator(Drawables.homeIndicator)
    }

    fun showBackButton(resDrawable: Int) {
        this.actionBar?.setDisplayHomeAsUpEnabled(true)
        this.actionBar?.setHomeAsUpIndicator(resDrawable)
    }

    fun showBackButton() {
        this.actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController?) {
        // Same guard as navigateBackWhenError. The built dialog is kept in customDialog so
        // onDestroy can dismiss it.
        if (isDestroyed || !isRunning && isFinishing) return
        customDialog = ErrorDialogs.buildErrorDialog(this, errorDisplay, navController)
        customDialog?.show()
    }

    open fun showKeyboard() {
        currentFocus?.also { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(
                    view,
                    0
                )
        }
    }

    override fun showLoading() {
        @kotlin.Suppress("TooGenericExceptionCaught")
        try {
            val manager = supportFragmentManager
            // Shows the dialog only when nothing is attached under the tag and the instance is not
            // added, so repeated calls still give a single overlay.
            if (manager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) == null && !fullScreenLoadingDialog.isAdded) {
                // Removes any leftover attachment of the reused instance before showing it again
                // under the tag.
                manager.beginTransaction().remove(fullScreenLoadingDialog).commit()
                fullScreenLoadingDialog.show(manager.beginTransaction(), FULL_SCREEN_LOADING_DIALOG_TAG)
            }
        } catch (e: Throwable) {
            Logger2.warn(e.message)
        }
    }

    fun showNetworkLostDialog(action: ErrorButton.ButtonAction? = null) {
        // Unlike the other error paths, there is no isDestroyed check here. It returns only when
        // the activity is both not running and finishing.
        if (!isRunning && isFinishing) return
        customDialog = GradientButtonDialog(this).newTransparentDialog()
            .setTitleText(getString(Strings.networkErrorTitle))
            .setDescription(getString(Strings.networkError))
            .setButton(getString(Strings.okay)) { dialog, _ ->
                dialog.dismiss()
                action?.also {
                    // After dismissal, the optional action is wrapped in an ErrorButton and
                    // handled the same way as error-dialog buttons.
                    ErrorDialogs
                        .handleErrorButton(
                            this,
                            ErrorButton(action = it)
                        )
                }
            }.also {
                it.setCancelable(false)
                // When the activity is not running, the dialog is still built and kept in
                // customDialog but is not shown.
                isRunning.ifTrueGet {
                    it.show()
                }
            }
    }

    fun showPopupErrorCallback(
        title: String,
        message: String,
        posButton: String,
        callBack: () -> Unit
    ) {
        GradientButtonDialog(this).newTransparentDialog()
            .setTitleText(title)
            .setDescription(message)
            .setButton(posButton) { dialog, _ ->
                dialog.dismiss()
                callBack()
            }
            .setCancelableFlag(false)
            .show()
    }

    /**
     * Used when permission is granted but both location providers are off, so it opens the system
     * location-source settings rather than the app page.
     */
    private fun showPopupForceAllowGps() {
        displayCustomDialog(
            getString(Strings.forceAllowLocationTitle),
            getString(Strings.forceAllowLocationDetail),
            getString(Strings.okay)
        ) { dialog, _ ->
            dialog.dismiss()
            isDenyLocation = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Camera and gallery popups send the user to this app's details page to grant the permission.
     */
    fun showPopupForceAllowCamera() {
        displayCustomDialog(
            getString(Strings.forceAllowCameraTitle),
            getString(Strings.forceAllowCameraDetail),
            getString(Strings.okay)
        ) { dialog, _ ->
            dialog.dismiss()
            navigateToSettingApp()
        }
    }

    fun showPopupForceAllowGallery() {
        displayCustomDialog(
            getString(Strings.forceAllowGalleryTitle),
            getString(Strings.forceAllowGalleryDetail),
            getString(Strings.okay)
        ) { dialog, _ ->
            dialog.dismiss()
            navigateToSettingApp()
        }
    }

    /**
     * Opens this app's details page, for a missing location permission, unlike the GPS and enable
     * variants, which open location-source settings.
     */
    fun showPopupForceAllowLocation() {
        displayCustomDialog(
            getString(Strings.forceAllowLocationTitle),
            getString(Strings.forceAllowLocationDetail),
            getString(Strings.okay)
        ) { dialog, _ ->
            dialog.dismiss()
            isDenyLocation = true
            navigateToSettingApp()
        }
    }

    /**
     * Does exactly the same as showPopupForceAllowGps, but is public.
     */
    fun showPopupForceEnableLocation() {
        displayCustomDialog(
            getString(Strings.forceAllowLocationTitle),
            getString(Strings.forceAllowLocationDetail),
            getString(Strings.okay)
        ) { dialog, _ ->
            dialog.dismiss()
            isDenyLocation = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun showSnackBar(message: String, drawableId: Int, type: Int) {
        val drawable = ContextCompat.getDrawable(this, drawableId)
        // Despite the variable name, this color is passed as textColorRes, while type is passed as
        // actionColor.
        val backgroundColor = Colors.snackBarColor

        val contentView = findViewById<View>(android.R.id.content)
        SnackBarHelper.showSnackbar(
            activity = this,
            view = contentView!!,
            actionColor = type,
            msg = message,
            textColorRes = backgroundColor,
            background = drawable,
            duration = SNACK_BAR_DURATION
        )
    }

    fun signOutCurrentUser() {
        // Clears the stored user id, access token and custom token, then saves a blank profile, so
        // getUserModeFromCache will report GUEST.
        encryptedSharedPreferenceHelper.setUserId("")
        encryptedSharedPreferenceHelper.setAccessToken("")
        encryptedSharedPreferenceHelper.setCustomToken("")
        preferencesHelper.customerProfile =
            UserProfileRequest(
                "",
                "",
                "",
                "",
                false
            )
        preferencesHelper.adsKeywords = ArrayList()

        val user = cognitoUserPool.currentUser
        // After signOut the pool has no cached tokens, so the session request falls through to
        // getAuthenticationDetails, and that is where the home screen is opened.
        user.signOut()
        user.getSessionInBackground(
            object : AuthenticationHandler {
                override fun onFailure(exception: Exception?) {
                }

                override fun getAuthenticationDetails(
                    continuation: AuthenticationContinuation?,
                    value: String?
                ) {
                    startActivity(appFacade.createHomeIntent())
                }

                override fun onSuccess(
                    session: CognitoUserSession?,
                    device: CognitoDevice?
                ) {
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit

                override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit
            }
        )
    }

    /**
     * Intents are added in list order. The last one is shown and the earlier ones sit behind it on
     * the back stack.
     */
    fun startActivityWithStackBuilder(listIntent: List<Intent>) {
        val builder = TaskStackBuilder.create(this)
        listIntent.forEach {
            builder.addNextIntent(it)
        }
        builder.startActivities()
    }

    fun startWithBottomUpAnimation() {
        overridePendingTransition(Anims.enter, Anims.exit)
    }
}
