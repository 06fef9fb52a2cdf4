/*
 * Maps the item to a display order twice, once for the snackbar and once to load the basket food
 * cache.
 */
package ads.landing

import app.order4.ListOrderMenu
import app.ui.views.HomeView

class ShowSnackbarAndSendOrder(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) : (ListOrderMenu) -> Unit {
    override fun invoke(item: ListOrderMenu) {
        view.showSnackbar(presenter.listOrderMenuDisplayMapper.toDisplayOrder(item))
        presenter.getBasketFoodCache(presenter.listOrderMenuDisplayMapper.toDisplayOrder(item))
    }
}
