package app.ui

import androidx.navigation.NavController
import app.errors.factories.ErrorDisplay

interface LoadingAndErrorView {

    fun showLoading()

    fun hideLoading()

    /**
     * navController defaults to null, so callers without navigation may omit it.
     */
    fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController? = null)

}
