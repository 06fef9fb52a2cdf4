/*
 * Maps a notification landing to a display, shows it on the detail screen, then passes the same
 * display to the presenter.
 */
package ads.landing

import app.ui.views.HomeView
import notification.landing.NotificationLanding

internal class ShowPopupAction(
    private val presenter: LandingPresenter2,
    private val notification: NotificationLanding
) {
    fun apply(view: HomeView) {
        val display = presenter.merchantLandingDisplayMapper.mapFilter(notification)
        view.showDetailScreen(display)
        presenter.showNotification(display)
    }
}
