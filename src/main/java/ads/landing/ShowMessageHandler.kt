/*
 * Passes the given title unchanged to the home view's showTitle.
 */
package ads.landing

import app.ui.views.HomeView

class ShowMessageHandler(private val title: String) {
    fun accept(view: HomeView) {
        view.showTitle(title = title)
    }
}
