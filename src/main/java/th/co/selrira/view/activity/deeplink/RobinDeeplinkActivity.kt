/*
 * Receives incoming deep links for the handler built from RobinDeeplinkModule. On creation it
 * dispatches the launching intent through a dispatcher built on DeeplinkRegistry. A successful
 * dispatch closes this activity. Otherwise an error dialog is shown, and its OK button either
 * closes the activity or starts the splash screen, depending on an in-app flag extra.
 */
package th.co.selrira.view.activity.deeplink

import android.content.DialogInterface
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLinkHandler
import deeplink.DeeplinkDispatcher
import deeplink.DeeplinkRegistry
import app.dialog.ConfirmDialog
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.`in`.robinhood.R

@DeepLinkHandler(RobinDeeplinkModule::class)
class RobinDeeplinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchDeepLink()
    }

    private fun dispatchDeepLink() {
        DeeplinkDispatcher(DeeplinkRegistry())
            .dispatchFrom(this)
            .also {
                // Only an exact true finishes the activity; false, or null if the type allows it,
                // leads to the error dialog.
                if (it.isSuccessful == true) {
                    finish()
                } else {
                    displayErrorInValidDeepLink()
                }
            }
    }

    private fun displayErrorInValidDeepLink() {
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.deeplink_popup_error_title))
            .setDescription(getString(R.string.deeplink_popup_error_detail))
            .setSecondaryButton(
                getString(R.string.common_dialog_ok),
                DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    // In-app links just close this screen. Other links start the splash screen,
                    // and this activity is not finished on that path.
                    if (isInAppDeepLink()) {
                        finish()
                    } else {
                        startActivity(SplashScreenActivity.createIntent(this))
                    }
                })
            .show()
    }

    /**
     * A missing extra or a null intent both give false, so links are treated as external by
     * default.
     */
    private fun isInAppDeepLink(): Boolean = intent?.getBooleanExtra("IS_IN_APP_DEEP_LINK", false) ?: false
}
