/*
 * Error callback that finishes the home screen, ignoring the error details.
 */
package ads.landing

import app.ui.views.HomeView

class FinishOnError(
    private val view: HomeView,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.finishScreen()
    }
}
