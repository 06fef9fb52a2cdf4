/*
 * Handles a failed basket load by hiding loading first. A token or network error then gets a
 * mapped error dialog, and any other error shows progress with the no-network view.
 */
package ads.landing

import app.ui.views.HomeView

class BasketLoadErrorHandler(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) {
    operator fun invoke(e: Throwable) {
        view.hideLoading()
        if (presenter.isTokenOrNetworkError(e)) {
            // Loading state follows presenter.menuModifiersLoaded rather than being cleared outright.
            view.setLoading(presenter.menuModifiersLoaded)
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
        } else {
            view.showProgress()
            view.showNoNetwork()
        }
    }
}
