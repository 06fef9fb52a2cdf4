/*
 * Handles a loaded order item. With no menu entries it asks the presenter to load food orders;
 * otherwise it shows the mapped order in a snackbar and fills the basket cache.
 */
package ads.landing

import app.order4.ListOrderMenu
import app.ui.views.HomeView

class HandleItem(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
) : (ListOrderMenu) -> Unit {
    override fun invoke(item: ListOrderMenu) {
        if (item.listOrderMenuDisplay.isEmpty()) {
            presenter.loadFoodOrders(item)
        } else {
            view.showSnackbar(presenter.listOrderMenuDisplayMapper.toDisplayOrder(item))
            presenter.getBasketFoodCache(presenter.listOrderMenuDisplayMapper.toDisplayOrder(item))
        }
    }
}
