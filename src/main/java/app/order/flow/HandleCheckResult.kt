/*
 * Reacts to an availability check for a reviewed basket. Error code "3060" with availability hides
 * the empty-basket view and refreshes the basket. "3060" without availability shows the order's
 * error header and message, blank when null. Any other code with availability enables checkout and
 * refreshes the basket. Any other code without availability does nothing.
 */
package app.order.flow

import checkout.basket.BasketView
import app.error2.ErrorDisplay
import app.basket3.BasketOrderingReviewDisplay

class HandleCheckResult(
    private val order: BasketOrderingReviewDisplay,
    private val view: BasketView,
    private val presenter: PaymentPresenter
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        when {
            order.errorCode == "3060" && available -> {
                view.hideBasketEmpty()
                // refreshBasket gets false, and both of its results are discarded through the
                // no-op callbacks.
                PaymentPresenter.getBasketInteractor(presenter).refreshBasket(false, IgnoreBooleanResult, IgnoreErrorResult)
            }
            order.errorCode == "3060" && !available -> {
                view.showErrorDialog(
                    ErrorDisplay(
                        order.errorHeader ?: "",
                        order.errorMessage ?: ""
                    )
                )
            }
            order.errorCode != "3060" && available -> {
                view.enableCheckout()
                PaymentPresenter.getBasketInteractor(presenter).refreshBasket(false, IgnoreBooleanResultRetry, IgnoreErrorResultRetry)
            }
        }
    }
}
