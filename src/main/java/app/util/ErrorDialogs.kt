/*
 * Turns an ErrorDisplay into a GradientButtonDialog that can only be closed with its buttons, and
 * maps each button's action to an activity-level response. buildErrorDialog attaches up to two
 * buttons, and each click first dismisses the dialog and then passes the button to
 * handleErrorButton along with the optional NavController. handleErrorButton can also be called
 * directly. Actions that need BaseActivity methods do nothing when the activity is of another
 * type.
 */
package app.util

import android.app.Activity
import android.content.DialogInterface
import androidx.navigation.NavController
import app.errors.factories.ErrorDisplay
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.common.errors.ErrorButton
import ui.dialog.GradientButtonDialog

class ErrorDialogs {
    companion object ErrorDialogHelper {
        /**
         * The dialog is dismissed before the action runs, and the click index is ignored.
         */
        private fun onFirstButtonClicked(
            activity: Activity,
            button: ErrorButton,
            navController: NavController?,
            dialog: DialogInterface,
            @Suppress("UnusedParameter") which: Int
        ) {
            dialog.dismiss()
            handleErrorButton(activity, button, navController)
        }

        /**
         * Same steps as onFirstButtonClicked; this one is wired to the gradient button.
         */
        private fun onSecondButtonClicked(
            activity: Activity,
            button: ErrorButton,
            navController: NavController?,
            dialog: DialogInterface,
            @Suppress("UnusedParameter") which: Int
        ) {
            dialog.dismiss()
            handleErrorButton(activity, button, navController)
        }

        fun buildErrorDialog(
            activity: Activity,
            errorDisplay: ErrorDisplay,
            navController: NavController?
        ): GradientButtonDialog {
            // A null title or description shows as empty text rather than failing.
            val dialog = GradientButtonDialog(activity)
                .newTransparentDialog()
                .setTitleText(errorDisplay.titleText ?: "")
                .setDescription(errorDisplay.messageOrEmpty ?: "")
            // The positive button uses the plain button slot and the negative button uses the
            // gradient slot; a missing button is simply not added.
            errorDisplay.positiveButton?.let { btn ->
                dialog.setButton(btn.label) { d, w -> onFirstButtonClicked(activity, btn, navController, d, w) }
            }
            errorDisplay.negativeButton?.let {  btn ->
                dialog.setGradientButton(btn.label) { d, w -> onSecondButtonClicked(activity, btn, navController, d, w) }
            }
            // Back presses and outside touches do not close the dialog, so one of the buttons has
            // to do it.
            dialog.setCancelable(false)
            return dialog
        }
        /**
         * Handles error button clicks by executing the appropriate navigation or action
         * @param activity The current activity
         * @param errorButton The error button configuration containing action and label
         */
        fun handleErrorButton(activity: Activity, errorButton: ErrorButton, navController: NavController? = null) {
            // navController only matters for NAVIGATE_POP_BACK_STACK; the other actions ignore it.
            when (errorButton.action) {
                // Works on any Activity type, unlike most of the branches below.
                ErrorButton.ButtonAction.NAVIGATE_BACK -> activity.finish()

                // All three actions lead to the same app restart.
                ErrorButton.ButtonAction.LOGOUT,
                ErrorButton.ButtonAction.RESTART_APP,
                ErrorButton.ButtonAction.WIPE_CONFIG -> if (activity is BaseActivity) activity.restartApp()

                ErrorButton.ButtonAction.NAVIGATE_LANDING ->{
                    if(activity is BaseActivity) activity.navigateToLandingWithClearTask()
                }

                ErrorButton.ButtonAction.NAVIGATE_MART_LANDING ->{
                    if(activity is BaseActivity) activity.navigateToMartLandingWithLanding()
                }

                // navController is passed as-is, even when null.
                ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK -> if(activity is BaseActivity) {
                    activity.navigateToPopBackStack(navController)
                }

                // If customAction is null, nothing happens.
                ErrorButton.ButtonAction.CUSTOM -> errorButton.customAction?.run()

                // UPDATE_APP and any unlisted action do nothing here.
                ErrorButton.ButtonAction.UPDATE_APP -> {}
                else -> {}
            }
        }
    }
}
