/*
 * Order failure callback that hides the loading indicator before passing the throwable to the
 * presenter's order error handling.
 */
package app.order.flow

import checkout.basket.BasketView

class ShowOrderErrorHandler(
    private val view: BasketView,
    private val presenter: PaymentPresenter
) : (Throwable) -> Unit {

    fun showOrderError(e: Throwable) {
        view.hideLoading()
        PaymentPresenter.handleOrderError(presenter, e)
    }

    override fun invoke(p1: Throwable) {
        showOrderError(p1)
    }
}
