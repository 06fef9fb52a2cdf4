/*
 * Hides the home view's notifications; EmptyStateHandler runs it.
 */
package ads.landing

import app.ui.views.HomeView

class EmptyStateAction(private val view: HomeView) {
    fun run() {
        view.hideNotifications()
    }
}
