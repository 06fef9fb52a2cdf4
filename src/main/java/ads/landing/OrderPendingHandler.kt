/*
 * Runs the order-pending display when the ordering has any orders. Null entries still count
 * because they map to empty ids, and a null list does nothing.
 */
package ads.landing

import app.ordering.OrderingProcessDisplay
import app.ui.views.HomeView
import app.util2.invokeIf

class OrderPendingHandler(private val ordering: OrderingProcessDisplay, private val presenter: LandingPresenter2) {
    fun accept(view: HomeView) {
        ordering.orderList?.map { it?.orderId ?: "" }?.run {
            invokeIf(isNotEmpty()) {
                OrderPendingAction(presenter, view, ordering).run()
            }
        }
    }
}
