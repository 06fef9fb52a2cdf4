/*
 * Error callback for the top spender flow: it hides loading and shows the mapped error in a
 * dialog.
 */
package ads.landing

import app.ui.views.HomeView

class ShowTopSpenderError(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.hideLoading()
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
    }
}
