/*
 * Action run against a home view: it hides the keyboard, then shows the captured error mapped for
 * display.
 */
package ads.landing

import app.ui.views.HomeView

class ShowErrorDialogOnHome(
    private val presenter: LandingPresenter2,
    private val error: Throwable,
) : (HomeView) -> Unit {
    override fun invoke(view: HomeView) {
        view.hideKeyboard5()
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(error))
    }
}
