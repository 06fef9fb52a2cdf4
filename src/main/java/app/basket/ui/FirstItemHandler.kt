/*
 * Takes the first basket transaction, maps it to a display order and shows it in the cart. It then
 * starts shop detail loading and menu rendering, passing both calls the same two flags.
 */
package app.basket.ui

import app.basket2.BasketOrder
import app.basket3.BasketTransaction
import app.order4.ListOrderMenu
import app.view2.FeedbackView
import java.util.concurrent.atomic.AtomicBoolean

class FirstItemHandler(
    private val presenter: LandingPresenter,
    private val view: FeedbackView
) {
    fun accept(txns: List<BasketTransaction>) {
        // An empty transaction list does nothing.
        val basketTxn = txns.firstOrNull()
        if (basketTxn != null) {
            val listOrderMenu: ListOrderMenu = presenter.basketMapper.toBasketOrder(basketTxn)
            val basketOrder: BasketOrder = presenter.listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu)
            view.showCart(basketOrder)
            view.showLoading4()
            // Both flags start false, and the same two instances go to loadShopOrderDetails and
            // tryRenderMenu.
            val otherAction = AtomicBoolean(false)
            val confirmFlightAction = AtomicBoolean(false)
            // Shop details load only when shopId is 1 or more. tryRenderMenu runs either way.
            if (basketOrder.shopId >= 1) {
                presenter.loadShopOrderDetails(basketOrder, otherAction, confirmFlightAction)
            }
            presenter.tryRenderMenu(otherAction, confirmFlightAction, basketOrder)
        }
    }
}
