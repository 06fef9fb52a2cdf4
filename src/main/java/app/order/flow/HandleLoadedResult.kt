/*
 * Handles a loaded order menu. An empty list on a first load shows the empty state; a reload or a
 * non-empty list stops submitting and binds the menu.
 */
package app.order.flow

import checkout.basket.BasketView
import app.order4.ListOrderMenu

class HandleLoadedResult(
    private val reload: Boolean,
    private val view: BasketView,
    private val presenter: PaymentPresenter
) : (ListOrderMenu) -> Unit {
    override fun invoke(orders: ListOrderMenu) {
        if (orders.listOrderMenuDisplay.isEmpty() && !reload) {
            view.showEmptyState()
        } else {
            view.setSubmitting(false)
            presenter.bindOrderMenu(orders)
        }
    }
}
