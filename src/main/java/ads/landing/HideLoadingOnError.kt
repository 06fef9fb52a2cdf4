/*
 * Error callback that only hides the loading indicator, ignoring the error.
 */
package ads.landing

import app.ui.views.HomeView

class HideLoadingOnError(
    private val view: HomeView,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.hideLoading()
    }
}
