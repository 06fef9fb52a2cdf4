/*
 * Handles a failed refresh by hiding loading first. Token or network errors then get a mapped
 * dialog, and other errors show progress and the no-network view and hide the keyboard.
 */
package ads.landing

import app.ui.views.HomeView

class RefreshErrorHandler(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) {
    operator fun invoke(e: Throwable) {
        view.hideLoading()
        if (presenter.isTokenOrNetworkError(e)) {
            view.setLoading(presenter.menuModifiersLoaded)
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
        } else {
            view.showProgress()
            view.showNoNetwork()
            view.hideKeyboard5()
        }
    }
}
