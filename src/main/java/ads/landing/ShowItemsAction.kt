/*
 * Shows saved addresses as notifications. When there are none, it shows the no-network view.
 */
package ads.landing

import app.model.address.SavedAddress
import app.ui.views.HomeView

internal class ShowItemsAction(
    private val savedAddresses: ArrayList<SavedAddress>?,
    private val allowEmptyState: Boolean,
    private val presenter: LandingPresenter2
) {
    fun apply(view: HomeView) {
        // The empty-list view is added only if allowEmptyState is true and modifiers are loaded or
        // the basket is visible.
        if (savedAddresses.isNullOrEmpty()) {
            view.showNoNetwork()
            if (allowEmptyState && (presenter.menuModifiersLoaded || presenter.basketVisible)) {
                view.showEmptyList()
            }
        } else {
            view.showNotifications(savedAddresses)
        }
    }
}
