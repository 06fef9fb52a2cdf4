/*
 * Turns an ErrorDisplay into a non-cancelable confirmation dialog and carries out the action of
 * whichever button is pressed. buildErrorDialog fills in the title and message and adds a button
 * only where the display defines one. Every click dismisses the dialog first and then passes the
 * button to handleButtonAction. That method maps the button's action to finishing the activity,
 * returning to the splash screen, opening landing, running a custom callback or opening an update
 * link.
 */
package app.ads

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.dialog.ConfirmDialog
import app.error2.ErrorButton
import app.error2.ErrorButton.ButtonAction
import app.error2.ErrorDisplay
import app.logging.Logger2
import com.linecorp.lich.component.resolve
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity

class ErrorDialogHelper {
    companion object {

        fun buildErrorDialog(activity: Activity, errorDisplay: ErrorDisplay): ConfirmDialog {
            return ConfirmDialog(activity)
                .newTransparentDialog()
                .setTitleText(errorDisplay.title ?: "")
                .setDescription(errorDisplay.message ?: "")
                .apply {
                    // The positive button goes into the dialog's secondary slot and the negative
                    // button into the primary slot; a missing button adds nothing.
                    errorDisplay.positiveButton?.let { butt ->
                        setSecondaryButton(
                            butt.label
                        ) { dialog, which ->
                            onFirstButtonClick(activity, butt, dialog, which)
                        }
                    }
                    errorDisplay.negativeButton?.let { butt ->
                        setPrimaryButton(
                            butt.label
                        ) { dialog, which ->
                            onSecondButtonClick(activity, butt, dialog, which)
                        }
                    }
                    // Marked non-cancelable, so the dialog closes through one of its buttons.
                    setCancelable(false)
                }
        }

        /**
         * Both click handlers dismiss the dialog before acting, so the dialog is gone before
         * another activity starts or this one finishes.
         */
        private fun onFirstButtonClick(activity: Activity, button: ErrorButton, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            handleButtonAction(activity, button)
        }

        private fun onSecondButtonClick(activity: Activity, button: ErrorButton, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            handleButtonAction(activity, button)
        }

        fun handleButtonAction(activity: Activity, errorButton: ErrorButton) {
            when (errorButton.action) {
                ButtonAction.NAVIGATE_BACK -> {
                    activity.finish()
                }
                // LOGOUT, WIPE_CONFIG and RESTART_APP all start the splash screen the same way;
                // the current activity is not finished here.
                ButtonAction.LOGOUT -> {
                    val intent = SplashScreenActivity.createIntent(activity)
                    activity.startActivity(intent)
                }
                ButtonAction.WIPE_CONFIG -> {
                    val intent = SplashScreenActivity.createIntent(activity)
                    activity.startActivity(intent)
                }
                ButtonAction.RESTART_APP -> {
                    val intent = SplashScreenActivity.createIntent(activity)
                    activity.startActivity(intent)
                }
                ButtonAction.NAVIGATE_LANDING -> {
                    // CLEAR_TOP together with SINGLE_TOP reuses a landing activity already on the
                    // back stack and removes the activities above it, instead of stacking a new
                    // copy.
                    val intent = (activity resolve LandingFacade).createIntentLandingActivity()
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(intent)
                }
                ButtonAction.CUSTOM -> {
                    errorButton.customAction?.run()
                }
                ButtonAction.UPDATE_APP -> {
                    // Landing is started first, and then the link in extraAction is opened on top
                    // of it; a failure to open the link, such as no app handling the URI, is only
                    // logged.
                    activity.startActivity((activity resolve LandingFacade).createIntentLandingActivity())
                    try {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(errorButton.extraAction))
                        )
                    } catch (e: Throwable) {
                        Logger2.logError(e)
                    }
                }
                else -> {
                }
            }
        }
    }
}
