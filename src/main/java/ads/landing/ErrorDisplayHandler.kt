/*
 * Hides the keyboard, then shows a landing error. A Retrofit error coded "3016" only hides the
 * campaign and clears items, token or network errors get a mapped dialog, and other errors just
 * show progress.
 */
package ads.landing

import app.ui.views.HomeView
import th.co.selrira.domain.errors.RetrofitException

class ErrorDisplayHandler(
    private val e: Throwable,
    private val presenter: LandingPresenter2,
) {
    fun accept(view: HomeView) {
        view.hideKeyboard5()
        if (e is RetrofitException) {
            // The literal is on the left, so a null code compares false.
            if ("3016" == e.errorResponse?.error?.code) {
                view.hideCampaign()
                view.clearItems()
                return // Stop processing exceptions and error messages below
            }
        }

        if (presenter.isTokenOrNetworkError(e)) {
            view.setLoading(presenter.menuModifiersLoaded)
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
        } else {
            view.showProgress()
        }
    }
}
