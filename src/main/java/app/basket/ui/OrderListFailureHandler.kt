package app.basket.ui

import app.view2.FeedbackView

class OrderListFailureHandler(
    private val view: FeedbackView
) {
    fun accept(it: Throwable) {
        // On failure the view gets LandingPresenter.NONE instead of an order.
        view.showOrder(LandingPresenter.NONE)
        view.hideLoading()
    }
}
