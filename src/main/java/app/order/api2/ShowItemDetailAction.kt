/*
 * Opens an order in one of two ways, chosen by actionType. A value of 0 passes the order's
 * tracking display to the presenter's showBasket. Any other value shows a message on the view
 * built from the order id, shop id and shop name.
 */
package app.order.api2

import app.order3.OrderDisplay

public class ShowItemDetailAction(
    private val actionType: Int,
    private val presenter: OrderHistoryPresenter,
    private val orderDisplay: OrderDisplay
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        if (this.actionType == 0) {
            this.presenter.showBasket(this.orderDisplay.orderTrackingDisplay)
        } else {
            view.showMessage(
                this.orderDisplay.orderId,
                this.orderDisplay.shopId,
                this.orderDisplay.shopName
            )
        }
    }
}
