/*
 * With show true it hides notifications; when invokeIf yields null, the banner is hidden instead.
 */
package ads.landing

import app.ui.views.HomeView
import app.util2.invokeIf

class EmptyStateHandler(private val show: Boolean) {
    fun accept(view: HomeView) {
        invokeIf(show) {
            EmptyStateAction(view).run()
        } ?: view.hideBanner()
    }
}
