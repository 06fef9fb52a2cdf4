/*
 * Sets each floating action button's visibility from the notification display flags. The favourite
 * button is always hidden.
 */
package ads.landing

import app.common.enums.FabType
import app.ui.views.HomeView
import notification.landing.NotificationLandingDisplay

internal class UpdateFabsAction(
    private val display: NotificationLandingDisplay,
    private val presenter: LandingPresenter2
) {
    fun apply(view: HomeView) {
        // With this preference on, the home button follows hmFlag; otherwise it follows orderFlag.
        // So with orderFlag true and hmFlag false, it shows only when the preference is off.
        if (presenter.preferencesHelper.isFoodMessageFloatingToggle) {
            if (display.hmFlag) view.showSubscription(FabType.HOME_FAB, true)
            else view.showSubscription(FabType.HOME_FAB, false)
        } else if (display.orderFlag) {
            view.showSubscription(FabType.HOME_FAB, true)
        } else {
            view.showSubscription(FabType.HOME_FAB, false)
        }
        view.showSubscription(FabType.MESSAGE_FAB, display.messageFlag)
        view.showSubscription(FabType.ORDERING_FAB, display.orderFlag)
        view.showSubscription(FabType.FAVORITE_FAB, false)
    }
}
