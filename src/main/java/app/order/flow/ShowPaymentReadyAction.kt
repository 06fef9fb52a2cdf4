/*
 * Applies a ready payment state to the basket view. It hides loading, shows the order review
 * through the presenter, shows success, and then refreshes the selection, summary and payment
 * list.
 */
package app.order.flow

import checkout.basket.BasketView
import app.basket2.BasketOrder
import app.basket3.BasketOrderingReviewDisplay
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class ShowPaymentReadyAction(
    private val paymentInfo: BasketOrder?,
    private val reviewDisplay: BasketOrderingReviewDisplay?,
    private val defaultPayment: DefaultPaymentDisplay?,
    private val presenter: PaymentPresenter
) : (BasketView) -> Unit {

    fun applyPaymentReady(view: BasketView) {
        val order = paymentInfo
        val review = reviewDisplay
        val display = defaultPayment
        val currentPresenter = presenter
        // All three inputs must be non-null, or nothing happens. Only the review is passed on; the
        // order and the default payment serve purely as presence checks.
        if (order != null && review != null && display != null) {
            view.hideLoading()
            PaymentPresenter.showOrderReview(currentPresenter, review)
            view.showPaymentSuccess()
            view.clearSelection()
            view.refreshSummary()
            view.refreshPayments()
        }
    }

    override fun invoke(p1: BasketView) {
        applyPaymentReady(p1)
    }
}
