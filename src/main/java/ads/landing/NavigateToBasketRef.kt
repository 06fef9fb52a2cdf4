/*
 * Only shows the home view's loading spinner; nothing else happens here.
 */
package ads.landing

import app.ui.views.HomeView

object NavigateToBasketRef {
    fun accept(view: HomeView) {
        view.showLoadingSpinner()
    }
}
