/*
 * Hides loading, then shows a mapped error dialog for token or network errors, or otherwise resets
 * the keyboard, title and list.
 */
package ads.landing

import app.ui.views.HomeView
import app.util2.invokeIf

internal class HandleErrorAction(
    private val presenter: LandingPresenter2,
    private val error: Throwable,
    private val retry: Boolean
) {
    fun apply(view: HomeView) {
        view.hideLoading()
        if (presenter.isTokenOrNetworkError(error)) {
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(error))
        } else {
            view.hideKeyboard5()
            view.showTitle("Undefined")
            // showNoNetwork runs whenever invokeIf returns null.
            invokeIf(retry) { view.clearItems() } ?: view.showNoNetwork()
        }
    }
}
