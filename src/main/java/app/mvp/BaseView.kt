package app.mvp

import app.error2.ErrorDisplay

/**
 * What every screen driven by a [BasePresenter] offers. The defaults do nothing, so a screen
 * without a loading view or error dialog need not override them.
 */
interface BaseView {

    fun showLoading() {}

    fun hideLoading() {}

    fun showErrorDialog(errorDisplay: ErrorDisplay) {}

    fun navigateBackWhenError(errorDisplay: ErrorDisplay) {}
}
