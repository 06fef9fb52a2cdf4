/*
 * Maps a FAB type to a refresh or retry change in the view by comparing enum names; other types do
 * nothing.
 */
package ads.landing

import app.common.enums.FabType
import app.ui.views.HomeView

class FabClickHandler(private val fab: FabType) {
    fun accept(view: HomeView) {
        when (fab.name) {
            FabType.FAVORITE_FAB.name -> view.hideRefreshing()
            FabType.ORDERING_FAB.name -> view.showRefreshing()
            FabType.MESSAGE_FAB.name -> view.showRetry()
        }
    }
}
