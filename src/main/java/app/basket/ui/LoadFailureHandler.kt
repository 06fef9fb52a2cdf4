/*
 * On a load failure, ignores the throwable and still shows the cart from the stored order menu
 * mapped for display, then calls showLoading4.
 */
package app.basket.ui

import app.order4.ListOrderMenu
import app.view2.FeedbackView

class LoadFailureHandler(
    private val view: FeedbackView,
    private val presenter: LandingPresenter,
    private val listOrderMenu: ListOrderMenu
) {
    fun accept(it: Throwable) {
        view.showCart(presenter.listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu))
        view.showLoading4()
    }
}
