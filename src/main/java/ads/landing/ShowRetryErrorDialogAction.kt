/*
 * Hides the keyboard and shows an error dialog whose content comes from the presenter's error
 * mapper.
 */
package ads.landing

import app.ui.views.HomeView

internal class ShowRetryErrorDialogAction(
    private val presenter: LandingPresenter2,
    private val error: Throwable
) {
    fun apply(view: HomeView) {
        view.hideKeyboard5()
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(error))
    }
}
