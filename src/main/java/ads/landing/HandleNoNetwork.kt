/*
 * Turns filtering off, then splits errors. Token or network errors restore the loading state and
 * show a mapped error dialog, while other errors move the camera to the given coordinates and show
 * the no-network view.
 */
package ads.landing

import app.ui.views.HomeView

class HandleNoNetwork(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
    private val latitude: String,
    private val longitude: String,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.setEnableFilter(false)
        if (presenter.isTokenOrNetworkError(e)) {
            view.hideLoading()
            view.setLoading(presenter.menuModifiersLoaded)
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
        } else {
            presenter.updateCameraPosition(latitude.toFloat(), longitude.toFloat())
            view.showNoNetwork()
        }
    }
}
