package app.basket.ui

import app.view2.FeedbackView

class OrderListFailureHandler(
    private val view: FeedbackView
) {
    fun accept(it: Throwable) {
        // On failure the view gets LandingPresenter.voidValue instead of an order.
        view.showOrder(LandingPresenter.voidValue)
        view.hideLoading()
    }
}
