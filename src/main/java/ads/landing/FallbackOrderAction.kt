/*
 * On any error, maps the order for display, shows it in a snackbar and passes the same mapping to
 * the basket food cache.
 */
package ads.landing

import app.order4.ListOrderMenu
import app.ui.views.HomeView

class FallbackOrderAction(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
    private val order: ListOrderMenu,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.showSnackbar(presenter.listOrderMenuDisplayMapper.toDisplayOrder(order))
        presenter.getBasketFoodCache(presenter.listOrderMenuDisplayMapper.toDisplayOrder(order))
    }
}
