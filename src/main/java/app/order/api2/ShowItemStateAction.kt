/*
 * Shows an order's tracking state on the view. A null tracking display does nothing. Otherwise the
 * presenter's tracking mapper decides from state and status whether the order is in progress:
 * in-progress orders show an image and all others show a banner, both keyed by order id.
 */
package app.order.api2

import app.display2.OrderTrackingDisplay

public class ShowItemStateAction(
    private val orderTracking: OrderTrackingDisplay?,
    private val presenter: OrderHistoryPresenter
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        if (this.orderTracking != null) {
            if (this.presenter.orderTrackingMapper
                    .isInProgress(this.orderTracking.state, this.orderTracking.status)
            ) {
                view.showImage(this.orderTracking.orderId, this.orderTracking)
            } else {
                view.showBanner(this.orderTracking.orderId, this.orderTracking)
            }
        }
    }
}
