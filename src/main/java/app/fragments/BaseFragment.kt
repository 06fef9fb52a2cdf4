/*
 * Base for fragments hosted by either of two activity base types. It routes analytics calls for
 * Braze, Firebase, AppsFlyer and Facebook to whichever host type is attached, and rebuilds events
 * and parameters in the common activity's own types when that host is used. It also owns one
 * reusable full-screen loading dialog, added to the child fragment manager under a fixed tag, and
 * the latest error dialog; onDestroy closes both. Dagger fills the preference, secure-store and
 * analytics fields in onAttach, so they must not be read before then.
 */
package app.fragments

import android.app.TaskStackBuilder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.ads.ErrorDialogHelper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import analytics.BrazeAttributeKeyValue
import app.dialog.ConfirmDialog
import app.error2.ErrorDisplay
import app.logging.Logger2
import app.mvp.BaseView
import app.tracking.TrackingEvent
import app.tracking.TrackingKeyValueParam
import com.google.firebase.firestore.FirebaseFirestoreException
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import th.co.selrira.common.base.BaseActivity as BaseCommonActivity
import th.co.selrira.view.activity.BaseActivity
import ui.dialog.CancelableDialogFragment

abstract class BaseFragment : DaggerFragment(), BaseView {

    @Inject
    lateinit var preferencesHelper: app.common.prefs.AppPreferences

    @Inject
    lateinit var encryptedSharedPreferenceHelper: app.common.prefs.SecureTokenStore

    @Inject
    lateinit var analyticsHelper: app.analytics.AnalyticsTracker

    /**
     * Holds only the most recently shown error dialog. Each show replaces the reference, so
     * onDestroy can dismiss only the latest one.
     */
    private var errorDialog: ConfirmDialog? = null
    /**
     * Created once with the fragment and reused for every show and hide cycle, so its added state
     * tells whether loading is visible.
     */
    private val loadingDialog = CancelableDialogFragment.newInstance()

    /**
     * Wired to the error dialog's button in navigateBackWhenError. Closing the dialog also
     * finishes the host activity, and the button index is ignored.
     */
    private fun onErrorDialogClick(dialogInterface: DialogInterface, positiveButtonIndex: Int) {
        dialogInterface.dismiss()
        activity?.finish()
    }

    /**
     * True only when the host is the app's BaseActivity and that activity reports itself running.
     * Any other host, or no host, gives false.
     */
    private val isRunning: Boolean
        get() {
            val runningActivity = activity as? BaseActivity
            return runningActivity != null && activity != null && activity is BaseActivity &&
                runningActivity.getIsRunning()
        }

    /**
     * A host that is neither activity type drops the event without any notice.
     */
    fun sendBrazeEvent(analyticsEvent: AnalyticsEvent, vararg analyticsKeyValueParams: AnalyticsKeyValueParam) {
        activity?.let {
            when (it) {
                is BaseActivity -> {
                    it.sendBrazeEventAndParam(
                        analyticsEvent,
                        *analyticsKeyValueParams
                    )
                }
                is BaseCommonActivity -> {
                    it.sendBrazeEventAndParam(
                        analyticsEvent,
                        *analyticsKeyValueParams
                    )
                }
            }
        }
    }

    /**
     * The common activity only takes AnalyticsEvent, so the tracking event is rebuilt from its
     * event name.
     */
    fun sendFirebaseEvent2(analyticsEvent: TrackingEvent) {
        activity?.let { act ->
            when (act) {
                is BaseActivity -> act.sendFirebaseEvent(analyticsEvent)
                is BaseCommonActivity -> act.sendFirebaseEvent(AnalyticsEvent(analyticsEvent.event))
            }
        }

    }

    fun sendFirebaseEventAndParam2(
        analyticsEvent: TrackingEvent,
        vararg analyticsKeyValueParams: TrackingKeyValueParam
    ) {
        activity?.let { act ->
            when (act) {
                is BaseActivity -> act.sendFirebaseEventAndParam(analyticsEvent, *analyticsKeyValueParams)
                is BaseCommonActivity -> act.sendFirebaseEventAndParam(
                    AnalyticsEvent(analyticsEvent.event),
                    *analyticsKeyValueParams.map {
                        // Each tracking parameter is copied key for key into an
                        // AnalyticsKeyValueParam for the common activity.
                        AnalyticsKeyValueParam(
                            it.key,
                            it.value
                        )
                    }.toTypedArray()
                )
            }
        }

    }

    /**
     * Delegates to sendFirebaseEventAndParam2, so the same host dispatch and conversion apply.
     */
    fun sendFirebaseEventAndParam(analyticsEvent: AnalyticsEvent, vararg analyticsKeyValueParams: AnalyticsKeyValueParam) =
        sendFirebaseEventAndParam2(analyticsEvent, *analyticsKeyValueParams)

    protected fun sendFirestoreExceptionEvent(documentIds: List<String>, e: Exception) {
        // Only Firestore exceptions are reported. One event is sent per document id, each carrying
        // the same code value and code name, and an empty id list sends nothing.
        if (e is FirebaseFirestoreException) {
            documentIds.forEach { id ->
                sendFirebaseEventAndParam2(
                    TrackingEvent("firestore_exception"),
                    TrackingKeyValueParam("order_id", id),
                    TrackingKeyValueParam("code", e.code.value()),
                    TrackingKeyValueParam("description", e.code.name)
                )
            }
        }

    }

    /**
     * Forwards only when a host is attached, and that host is cast straight to BaseActivity rather
     * than type-checked.
     */
    fun trackingFacebook(eventName: String, bundle: Bundle? = null) {
        if (activity != null) {
            (activity as BaseActivity).apply {
                this.trackingFacebook(eventName, bundle)
            }
        }
    }

    /**
     * Returns null when there is no host or the host is neither activity type.
     */
    protected fun getCurrentLanguage(): String? {
        return when (val activity = activity) {
            is BaseActivity -> {
                activity.getCurrentLanguage()
            }
            is BaseCommonActivity -> {
                activity.getCurrentLanguage()
            }
            else -> {
                null
            }
        }
    }

    fun sendAppsFlyerEventAndParam(
        event: AppFlyerEvent,
        vararg analyticsKeyValueParams: analytics.AppFlyerKeyValueParam?
    ) {
        // Null parameters are dropped for the app's BaseActivity. For the common activity they are
        // kept as entries with an empty key and a null value. Example: params (a, null) give one
        // entry to BaseActivity and two to the common activity.
        activity?.let { act ->
            when (act) {
                is BaseActivity -> act.sendAppsFlyerEventAndParam(event, *analyticsKeyValueParams.filterNotNull().toTypedArray())
                is BaseCommonActivity -> act.sendAppsFlyerEventAndParam(
                    AppFlyerEvent(event.event),
                    *analyticsKeyValueParams.map {
                        AppFlyerKeyValueParam(
                            it?.key ?: "",
                            it?.value
                        )
                    }.toTypedArray()
                )
            }
        }

    }

    /**
     * Requires both a host and attachment, and only a BaseActivity host hides the keyboard.
     */
    open fun hideKeyboard() {
        if (activity != null && isAdded) {
            (activity as? BaseActivity)?.hideKeyboard()
        }
    }

    /**
     * Any exception thrown while dismissing is logged instead of propagated.
     */
    override fun hideLoading() {
        try {
            if (childFragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) != null && loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
            // This check runs independently of the tag lookup above, so a dialog that still has a
            // fragment manager is dismissed even when the lookup found nothing.
            if (loadingDialog.fragmentManager != null) loadingDialog.dismiss()
        } catch (tr: Throwable) {
            Logger2.logError(tr)
        }
    }

    protected fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // The PackageInfoFlags overload is used from API 33 (TIRAMISU) onward; older versions
            // use the int-flag form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            // Reaching here means the lookup succeeded. Any thrown error, including
            // NameNotFoundException for an absent package, yields false.
            true
        } catch (tr: Throwable) {
            false
        }
    }

    override fun navigateBackWhenError(errorDisplay: ErrorDisplay) {
        // Returns early only when the host is running and the context is gone. In every other
        // case, the null-safe context block below decides whether a dialog is built.
        if (isRunning && context == null) return

        context?.let {
            errorDialog = ConfirmDialog(it).newTransparentDialog()
                .setTitleText(errorDisplay.title ?: "")
                .setDescription(errorDisplay.message ?: "")
            // A click handler is set only when a positive button is provided, and that handler
            // also finishes the activity.
            errorDisplay.positiveButton?.let { button ->
                errorDialog?.setSecondaryButton(button.label) { di, i ->
                    onErrorDialogClick(di, i)
                }
            }
            errorDialog?.setCancelable(false)
            errorDialog?.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields here, before onCreate, so subclasses can use them from then on.
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroy() {
        // Dialogs are closed before super.onDestroy so they do not outlive the fragment.
        errorDialog?.dismiss()
        hideLoading()
        super.onDestroy()
    }

    override fun showErrorDialog(errorDisplay: ErrorDisplay) {
        if (isRunning && context == null) return

        // Builds the dialog from the activity rather than the context, and stores it so onDestroy
        // can dismiss it.
        activity?.let {
            errorDialog = ErrorDialogHelper.buildErrorDialog(it, errorDisplay)
            errorDialog?.show()
        }
    }

    open fun showKeyboard() {
        if (activity != null && isAdded) {
            (activity as? BaseActivity)?.showKeyboard()
        }
    }

    override fun showLoading() {
        try {
            // Shows only when no fragment carries the tag and the reused dialog is not added, so
            // repeated calls do not stack dialogs.
            if (childFragmentManager.findFragmentByTag(FULL_SCREEN_LOADING_DIALOG_TAG) == null &&
                !loadingDialog.isAdded
            ) {
                val fm = childFragmentManager
                // Removes any leftover attachment of the reused instance before showing it in a
                // fresh transaction.
                fm.beginTransaction()
                    .remove(loadingDialog)
                    .commit()
                loadingDialog.show(fm.beginTransaction(), FULL_SCREEN_LOADING_DIALOG_TAG)
            }
        } catch (tr: Throwable) {
            Logger2.logError(tr)
        }
    }

    fun sendBrazeAttribute(brazeAttribute: BrazeAttributeKeyValue) {
        activity?.let { act ->
            when (act) {
                is BaseActivity -> act.sendBrazeAttribute(brazeAttribute)
                is BaseCommonActivity -> act.sendBrazeAttribute(brazeAttribute)
            }
        }
    }

    fun startActivityWithStackBuilder(listIntent: List<Intent>) {
        // Intents are added in list order, so the last one becomes the top activity and the
        // earlier ones form its back stack.
        TaskStackBuilder.create(activity).apply {
            for (action in listIntent) {
                addNextIntent(action)
            }
        }.startActivities()
    }

    companion object {
        private const val FULL_SCREEN_LOADING_DIALOG_TAG = "FULL_SCREEN_LOADING_DIALOG_TAG"
    }
}
