/*
 * Hides the home, message, ordering and favourite floating action buttons by passing false for
 * each.
 */
package ads.landing

import app.common.enums.FabType
import app.ui.views.HomeView

internal object HideFabsAction {
    fun apply(view: HomeView) {
        view.showSubscription(FabType.HOME_FAB, false)
        view.showSubscription(FabType.MESSAGE_FAB, false)
        view.showSubscription(FabType.ORDERING_FAB, false)
        view.showSubscription(FabType.FAVORITE_FAB, false)
    }
}
