/*
 * Shows the loaded ordering process on the view, then hides loading.
 */
package app.basket.ui

import app.ordering.OrderingProcessDisplay
import app.view2.FeedbackView

class OrderListSuccessHandler(
    private val view: FeedbackView
) {
    fun accept(orderListProcess: OrderingProcessDisplay) {
        view.showOrder(orderListProcess)
        view.hideLoading()
    }
}
