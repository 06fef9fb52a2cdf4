/*
 * Gives dialog fragments the shared dialog theme and a no-op loading display. It keeps the last
 * error dialog it built so that onDestroy can dismiss it.
 */
package th.co.selrira.common.base

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import ui.dialog.GradientButtonDialog
import app.errors.factories.ErrorDisplay
import app.util.ErrorDialogs
import res.ids.Styles
import app.ui.LoadingAndErrorView

abstract class BaseFragment2: DialogFragment(), LoadingAndErrorView {

    private var errorDialog: GradientButtonDialog? = null

    override fun getTheme(): Int {
        return Styles.dialogTheme
    }

    override fun onDestroy() {
        errorDialog?.dismiss()
        super.onDestroy()
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    override fun showErrorDialog(
            errorDisplay: ErrorDisplay, controller: NavController?
    ) {
        // With no attached activity the error is dropped. Each call replaces the stored dialog, so
        // onDestroy dismisses only the most recent one.
        activity?.let { activity ->
            errorDialog = ErrorDialogs.buildErrorDialog(
                    activity, errorDisplay, controller
            )
            errorDialog?.show()
        }
    }
}
