package app.basket.ui

import app.order4.ListOrderMenu
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Handles an updated [ListOrderMenu]: an empty order goes back to the presenter,
 * otherwise the mapped display is shown in the cart.
 */
class ItemUpdateLambda(
    private val presenter: LandingPresenter,
    private val view: FeedbackView
) : Lambda<Unit>(1), (ListOrderMenu) -> Unit {

    override fun invoke(orderMenu: ListOrderMenu) {
        // An order with no displayed menus goes to the presenter sheet, not the cart; loading is
        // shown only after a cart update.
        if (orderMenu.listOrderMenuDisplay.isEmpty()) {
            presenter.showListOrderMenuSheet(orderMenu)
        } else {
            view.showCart(presenter.listOrderMenuDisplayMapper.toDisplayOrder(orderMenu))
            view.showLoading4()
        }
    }
}
