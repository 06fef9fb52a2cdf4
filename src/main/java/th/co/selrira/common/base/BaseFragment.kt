/*
 * Gives fragments one shared way to reach their host activity: most helpers cast the activity to
 * BaseActivity and forward the call, so each one does nothing when the host is some other activity
 * or the fragment is detached. The injected fields are filled by the subclass's inject() during
 * onCreate. onDestroyView tears down the presenter and clears any loading indicator before the
 * view goes away. A few helpers work without the host: starting a task stack of intents, opening a
 * deep link, switching status bar appearance, checking for an installed package and showing a
 * no-internet dialog.
 */
package th.co.selrira.common.base

import android.annotation.SuppressLint
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.contentcards.ContentCardManager
import app.errors.factories.ErrorDisplay
import app.order.DeliveryPointDraft
import app.ui.LoadingAndErrorView
import app.util2.orFalse
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import analytics.BrazeAttributeKeyValue
import analytics.FirebaseEventLogger
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import javax.inject.Inject
import res.ids.StringResources
import ui.dialog.GradientButtonDialog

abstract class BaseFragment : Fragment(), LoadingAndErrorView {

    /**
     * These lateinit fields are set only by the subclass's inject(), so reading any of them before
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticTracker: FirebaseEventLogger

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var encryptedSharedPreferenceHelper: SecureTokenStore

    @Inject
    lateinit var sessionPersistCache: DeliveryPointDraft

    @Inject
    lateinit var brazeManager: ContentCardManager

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    /**
     * The lazy value is computed once, on first read; if that read happens while the fragment has
     * no activity, null is kept for this instance and setLightStatusBar then does nothing.
     */
    private val insetsController: WindowInsetsControllerCompat? by lazy {
        val window = activity?.window ?: return@lazy null
        return@lazy WindowInsetsControllerCompat(window, window.decorView)
    }

    /**
     * Each getter re-reads the activity on every access and yields null when the host is not a
     * BaseActivity, so values are never cached across hosts.
     */
    protected val customerProfile
        get() = (activity as? BaseActivity)?.getCustomerProfile()

    protected val currentLanguage
        get() = (activity as? BaseActivity)?.getCurrentLanguage()

    protected val userModeFromCache
        get() = (activity as? BaseActivity)?.getUserModeFromCache()

    protected val isDenyLocation
        get() = (activity as? BaseActivity)?.isDenyLocation.orFalse()

    protected val authoritiesFileProvider
        get() = (activity as? BaseActivity)?.getAuthoritiesFileProvider().orEmpty()

    protected val isRunning
        get() = (activity as? BaseActivity)?.getIsRunning().orFalse()

    /**
     * inject() comes after super.onCreate, so injected fields are not yet available in onAttach or
     * in any code that runs before this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    /**
     * The presenter is destroyed first, then any loading indicator this fragment started is
     * hidden, so a spinner does not outlive the view; super runs last.
     */
    override fun onDestroyView() {
        destroyPresenter()
        hideLoading()
        super.onDestroyView()
    }

    abstract fun destroyPresenter()
    abstract fun inject()

    /**
     * Like the other forwarding helpers, this is a silent no-op when the host is not a
     * BaseActivity.
     */
    override fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    open fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyboard()
    }

    open fun showKeyboard() {
        (activity as? BaseActivity)?.showKeyboard()
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController?) {
        (activity as? BaseActivity)?.showErrorDialog(errorDisplay, navController)
    }

    open fun navigateBackWhenError(errorDisplay: ErrorDisplay) {
        (activity as? BaseActivity)?.navigateBackWhenError(errorDisplay)
    }

    protected open fun showPopupErrorCallback(title: String, message: String, posButton: String, callBack: () -> Unit) {
        (activity as? BaseActivity)?.showPopupErrorCallback(title, message, posButton, callBack)
    }

    protected open fun signOutCurrentUser() {
        (activity as? BaseActivity)?.signOutCurrentUser()
    }

    protected fun navigateToMartLandingWithLanding() {
        (activity as? BaseActivity)?.navigateToMartLandingWithLanding()
    }

    protected fun navigateToMartLandingWithClearTask() {
        (activity as? BaseActivity)?.navigateToMartLandingWithClearTask()
    }

    protected fun setupActionBar(toolbar: Toolbar?) {
        (activity as? BaseActivity)?.setupActionBar(toolbar)
    }

    protected fun showBackButton(icon: Int) {
        (activity as? BaseActivity)?.showBackButton(icon)
    }

    protected fun showBackButton() {
        (activity as? BaseActivity)?.showBackButton()
    }

    protected fun showSnackBar(message: String, length: Int, background: Int) {
        (activity as? BaseActivity)?.showSnackBar(message, length, background)
    }

    @SuppressLint("CheckResult")
    protected fun sendFirebaseEvent(analyticsEvent: AnalyticsEvent) {
        (activity as? BaseActivity)?.sendFirebaseEvent(analyticsEvent)
    }

    @SuppressLint("CheckResult")
    protected fun sendBrazeAttribute(brazeAttribute: BrazeAttributeKeyValue) {
        (activity as? BaseActivity)?.sendBrazeAttribute(brazeAttribute)
    }

    @SuppressLint("CheckResult")
    protected fun sendBrazeEvent(analyticsEvent: AnalyticsEvent, vararg analyticsKeyValueParams: AnalyticsKeyValueParam) {
        (activity as? BaseActivity)?.sendBrazeEventAndParam(analyticsEvent, *analyticsKeyValueParams)
    }

    /**
     * Because extraKeys follows a vararg, callers must pass it by name; when it is omitted, null
     * is forwarded.
     */
    @SuppressLint("CheckResult")
    protected fun sendFirebaseEventAndParam(
        analyticsEvent: AnalyticsEvent,
        vararg analyticsKeyValueParams: AnalyticsKeyValueParam,
        extraKeys: Map<String, String>? = null
    ) {
        (activity as? BaseActivity)?.sendFirebaseEventAndParam(analyticsEvent, analyticsKeyValueParams = *analyticsKeyValueParams, extraKeys)
    }

    @SuppressLint("CheckResult")
    protected fun sendAppsFlyerEventAndParam(
        event: AppFlyerEvent,
        vararg analyticsKeyValueParams: AppFlyerKeyValueParam
    ) {
        (activity as? BaseActivity)?.sendAppsFlyerEventAndParam(event, *analyticsKeyValueParams)
    }

    protected fun restartApp() {
        (activity as? BaseActivity)?.restartApp()
    }

    protected fun setLanguage(language: String) {
        (activity as? BaseActivity)?.setLanguage(language)
    }

    /**
     * The intents are added in list order and the last one ends on top; for example, with [home,
     * detail], detail is shown and Back returns to home.
     */
    protected fun startActivityWithStackBuilder(listIntent: List<Intent>) {
        TaskStackBuilder.create(activity).apply {
            listIntent.forEach { intent ->
                addNextIntent(intent)
            }
        }
            .startActivities()
    }

    protected fun openDeepLinkUrl(deepLinkUri: String) {
        // The boolean extra lets the receiving activity tell that the link was opened from inside
        // the app; startActivity throws ActivityNotFoundException when nothing can handle the URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
            .apply {
                putExtra("IS_IN_APP_DEEP_LINK", true)
            }
        startActivity(intent)
    }

    /**
     * The window is touched only when the requested state differs from the current one: a light
     * bar gets a white background with dark icons, and a dark bar goes transparent with light
     * icons.
     */
    protected fun setLightStatusBar(lightStatusBar: Boolean) {
        insetsController?.let {
            if (lightStatusBar && !it.isAppearanceLightStatusBars) {
                it.isAppearanceLightStatusBars = true
                activity?.window?.statusBarColor = Color.WHITE
            } else if (!lightStatusBar && it.isAppearanceLightStatusBars) {
                it.isAppearanceLightStatusBars = false
                activity?.window?.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * All failures report false: `installed` becomes true only after getPackageInfo returns.
     * Success gives no exception and returns true, NameNotFoundException maps to false, and any
     * other exception returns `installed`, which is still false.
     */
    protected fun isPackageInstalled(
        packageName: String,
        packageManager: PackageManager
    ): Boolean {
        // Only set once the package lookup succeeded
        var installed = false
        return kotlin.runCatching {
            packageManager.getPackageInfo(packageName, 0)
            installed = true
        }
            .exceptionOrNull()
            ?.let {
                if (it !is PackageManager.NameNotFoundException) installed else false // package not found
            } ?: installed
    }

    protected fun showPopupForceAllowCamera() {
        (activity as? BaseActivity)?.showPopupForceAllowCamera()
    }

    protected fun showPopupForceAllowGallery() {
        (activity as? BaseActivity)?.showPopupForceAllowGallery()
    }

    protected fun showPopupForceAllowLocation() {
        (activity as? BaseActivity)?.showPopupForceAllowLocation()
    }

    protected fun showPopupForceEnableLocation() {
        (activity as? BaseActivity)?.showPopupForceEnableLocation()
    }

    protected fun showPopupNoInternet(buttonClickCallback: (() -> Unit)? = null) {
        // Nothing is shown when the fragment has no activity. The button dismisses the dialog
        // before running the optional callback, so a null callback just closes it.
        activity?.let { ctx ->
            GradientButtonDialog(ctx).newTransparentDialog()
                .setTitleText(ctx.getString(StringResources.noInternetTitle))
                .setDescription(ctx.getString(StringResources.noInternetMessage))
                .setButton(ctx.getString(StringResources.noInternetButton)) { dialog, _ ->
                    dialog.dismiss()
                    buttonClickCallback?.invoke()
                }
                .show()
        }
    }
}
