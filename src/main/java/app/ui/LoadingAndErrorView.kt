package app.ui

import androidx.navigation.NavController
import app.errors.factories.ErrorDisplay

interface LoadingAndErrorView {

    fun showLoading()

    fun hideLoading()

    /** The presenters' name for the screen's loader (absent from the views; shows the same loader). */
    fun showFullScreenLoading() = showLoading()

    fun hideFullScreenLoading() = hideLoading()

    /**
     * navController defaults to null, so callers without navigation may omit it.
     */
    fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController? = null)

}
