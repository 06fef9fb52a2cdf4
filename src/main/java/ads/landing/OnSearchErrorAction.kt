/*
 * On a search failure it hides loading and clears landingDataRequested, then hands the error to
 * the presenter.
 */
package ads.landing

import app.ui.views.HomeView

internal class OnSearchErrorAction(
    private val view: HomeView,
    private val presenter: LandingPresenter2
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        view.hideLoading()
        presenter.landingDataRequested = false
        presenter.showError(e)
    }
}
