/*
 * An error callback that only hides the loading indicator and ignores the Throwable.
 */
package ads.landing

import app.ui.views.HomeView

internal class HideLoadingOnErrorAction(private val view: HomeView) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        view.hideLoading()
    }
}
