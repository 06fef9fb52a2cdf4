/*
 * Serves as an abstract base for Flutter-embedding activities that get their dependencies by
 * injection and share localization, session refresh, dialogs and analytics forwarding. onCreate
 * injects the fields before localization setup and before super.onCreate, so every injected field
 * is ready once the framework's creation path runs. Each onResume marks the activity resumed, pins
 * the font scale, fetches the current user session to store its tokens and configure the call
 * controller, then lets the localization delegate react. The activityResumed flag gates
 * showErrorDialog, and onDestroy dismisses the tracked dialogs and the loading dialog.
 */
package th.co.selrira.view.activity.flutter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler

import com.facebook.appevents.AppEventsLogger

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.flutter.embedding.android.FlutterFragmentActivity

import javax.inject.Inject

import ui.dialog.CancelableDialogFragment

import localization.LocalizationDelegate

import app.ui.model.ToolbarType

import analytics.AppsFlyerTracker
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.analytics.AnalyticsTracker

import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore

import data.model.ApiConfig

import app.order.DeliveryPointDraft

import app.call.CallController

import app.contentcards.ContentCardManager

import app.dialog.ConfirmDialog

import app.ads.ErrorDialogHelper

import app.logging.Logger2

import app.error2.ErrorDisplay

import app.mvp.BaseView

import th.`in`.robinhood.R

abstract class FlutterBaseActivity : FlutterFragmentActivity(), HasAndroidInjector,
    BaseView {
    private var locationSettingsOpened = false
    /**
     * Holds the last dialog from showErrorDialog so onDestroy can dismiss it; a newer error
     * replaces the reference without dismissing the older dialog.
     */
    private var errorDialog: ConfirmDialog? = null
    private var customDialog: ConfirmDialog? = null
    private var toolbarType: ToolbarType = ToolbarType.TOOLBAR
    /**
     * True only from onResume until the next onPause, onStop or onDestroy.
     */
    private var activityResumed = false

    /**
     * Lazy, so hideLoading always checks one shared instance; the first access, even from
     * hideLoading, creates it.
     */
    private val fullScreenLoadingDialog by lazy { CancelableDialogFragment.newInstance() }

    /**
     * Lazy because attachBaseContext uses it before onCreate, so it is built on that first call.
     */
    private val localizationDelegate: LocalizationDelegate by lazy { LocalizationDelegate(this) }

    /**
     * Filled by AndroidInjection.inject in onCreate; reading any of these lateinit fields earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var encryptedSharedPreferenceHelper: SecureTokenStore

    @Inject
    lateinit var analyticTracker: AnalyticsTracker

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var facebookEventLogger: AppEventsLogger

    @Inject
    lateinit var appFlyerTracker: AppsFlyerTracker

    @Inject
    lateinit var experimentManager: DeliveryPointDraft

    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var brazeManager: ContentCardManager

    // Pins the font scale to 1.0 so the system font size setting does not affect layouts.
    private fun setDefaultFontScale() {
        val resources = resources
        val config = resources.configuration
        config.fontScale = 1.0f
        val dm = resources.displayMetrics
        val wm =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refreshes the display metrics before scaledDensity is overwritten.
        wm.defaultDisplay.getMetrics(dm)
        // With fontScale 1.0, scaledDensity equals density, e.g. density 2.75 gives scaledDensity
        // 2.75 whatever text size the user picked.
        dm.scaledDensity = config.fontScale * dm.density
        baseContext.createConfigurationContext(config)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before the framework stores it, so later resource lookups
        // see the delegate's locale.
        super.attachBaseContext(localizationDelegate.attachBaseContext(base))
    }

    // Stores the current session tokens and reconfigures the in-app call client with them.
    open fun checkUserSession() {
        // Runs on every onResume, so the stored tokens and call configuration are renewed each
        // time the activity returns to the foreground.
        cognitoUserPool.currentUser
            .getSessionInBackground(object :
                AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession, device: CognitoDevice?) {
                    encryptedSharedPreferenceHelper.run {

                        // The three tokens are written first because the ApiConfig below reads the
                        // access token back from this store.
                        setAccessToken(userSession.accessToken.jwtToken)

                        setIdToken(userSession.idToken.jwtToken)

                        setRefreshToken(userSession.refreshToken.token)
                    }
                    // The header becomes "Bearer " plus the stored access token; the user id also
                    // comes from the store, and the upload retry limit and delay come from app
                    // preferences.
                    val apiConfig = ApiConfig(
                        "https://calneria-services.example",
                        "Bearer ${encryptedSharedPreferenceHelper.accessToken}",
                        "consumer",
                        encryptedSharedPreferenceHelper.userId,
                        preferencesHelper.inAppCallUploadRetryLimit,
                        preferencesHelper.inAppCallUploadRetryDelay
                    )
                    robinhoodCall.setApiConfig(apiConfig)
                }

                // MFA and challenge requests go unanswered, so no tokens are stored on those
                // paths.
                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit

                override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit

                // A failure is only logged; the tokens and call configuration stay as they were.
                override fun onFailure(exception: Exception) {
                    Logger2.log(exception.message)
                }

                override fun getAuthenticationDetails(
                    authenticationContinuation: AuthenticationContinuation?,
                    userId: String?
                ) {
                    // No sign-in is attempted when credentials are requested; the event is only
                    // logged.
                    Logger2.log("LOG OUT", "authentication logout is executing")
                }
            })
    }

    protected fun displayCustomDialog(
        title: String,
        detail: String,
        buttonTitle: String,
        buttonAction: DialogInterface.OnClickListener
    ) {
        // Each call builds and shows a new transparent dialog with only a secondary button, which
        // carries the caller's listener.
        ConfirmDialog(this).newTransparentDialog().setTitleText(title)
            .setDescription(detail).setSecondaryButton(buttonTitle, buttonAction).show()
    }

    override fun getApplicationContext(): Context {
        // Both overrides pass the framework's result through the delegate so app-wide lookups use
        // the chosen locale.
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    override fun hideLoading() {
        runCatching {
            // The first dismiss needs both the tagged fragment in the manager and the dialog
            // added.
            if (supportFragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) != null && fullScreenLoadingDialog.isAdded) {
                fullScreenLoadingDialog.dismiss()
            }
            // This dismisses again whether or not the tagged fragment was found (a show still
            // pending), but not a dialog never shown, whose dismiss throws.
            if (fullScreenLoadingDialog.fragmentManager != null) fullScreenLoadingDialog.dismiss()
        }.exceptionOrNull()?.let {
            Logger2.logError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the fields are set before the delegate or the framework's
        // onCreate can use them.
        AndroidInjection.inject(this)
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The flag is cleared first so a late showErrorDialog call sees a non-resumed activity;
        // hideLoading catches its own errors, so super.onDestroy still runs.
        activityResumed = false
        errorDialog?.dismiss()
        customDialog?.dismiss()
        hideLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home/up button closes the activity; other items return false so other
            // handlers may process them.
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        activityResumed = false
    }

    override fun onResume() {
        super.onResume()
        activityResumed = true
        // The font scale is applied again on each resume, then the session fetch starts before the
        // delegate's resume step.
        setDefaultFontScale()
        checkUserSession()
        localizationDelegate.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        activityResumed = false
    }

    fun sendAppsFlyerEventAndParam(
        event: AppFlyerEvent,
        vararg analyticsKeyValueParams: AppFlyerKeyValueParam
    ) {
        // The vararg array is spread back into the tracker's own vararg parameter.
        appFlyerTracker.trackEvent(event, *analyticsKeyValueParams)
    }

    fun sendFirebaseEventAndParam(
        analyticsEvent: AnalyticsEvent,
        vararg analyticsKeyValueParams: AnalyticsKeyValueParam
    ) {
        analyticTracker.trackEventWithParams(analyticsEvent, *analyticsKeyValueParams)
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay) {
        // The dialog is skipped when the activity is destroyed, or is both not resumed and finishing. A paused
        // activity that is not finishing still shows it.
        if ((!activityResumed && isFinishing) || isDestroyed) return

        // The dialog is built for this error, shown at once, and kept for onDestroy.
        errorDialog = ErrorDialogHelper.buildErrorDialog(this, errorDisplay).also { it.show() }
    }

    protected fun showPopupForceAllowGps() {
        val title = getString(R.string.landing_popup_allow_location_title)
        val message = getString(R.string.landing_popup_allow_location_message)
        val button = getString(R.string.landing_popup_allow_location_button)

        displayCustomDialog(title,
            message,
            button,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                locationSettingsOpened = true
                // The dialog closes before the system location settings screen opens on top of
                // this activity.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
    }

    companion object {
        /**
         * Tag that hideLoading looks up in the support fragment manager.
         */
        private const val FULL_SCREEN_LOADING_DIALOG_TAG = "FULL_SCREEN_LOADING_DIALOG_TAG"
    }
}
