/*
 * Handles a failed reload by hiding loading. Token or network errors get a mapped error dialog,
 * and other errors show progress and the no-network view.
 */
package ads.landing

import app.ui.views.HomeView

class ReloadErrorHandler(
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
        }
    }
}
