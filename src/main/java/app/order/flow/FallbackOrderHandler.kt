/*
 * Error callback for the driver-note update: whatever the throwable, the order still proceeds
 * through PaymentPresenter.proceedWithOrder with the unchanged review display.
 */
package app.order.flow

import app.order4.ListOrderMenu
import app.basket3.BasketOrderingReviewDisplay

class FallbackOrderHandler(
    private val presenter: PaymentPresenter,
    private val order: BasketOrderingReviewDisplay,
    private val listOrder: ListOrderMenu
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PaymentPresenter.proceedWithOrder(presenter, order, listOrder)
    }
}
