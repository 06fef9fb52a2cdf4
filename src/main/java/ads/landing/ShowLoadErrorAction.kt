/*
 * A load-error callback that hides loading and shows a dialog with the error as mapped by the
 * presenter.
 */
package ads.landing

import app.ui.views.HomeView

internal class ShowLoadErrorAction(
    private val view: HomeView,
    private val presenter: LandingPresenter2
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        view.hideLoading()
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(it))
    }
}
