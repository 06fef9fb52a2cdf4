/*
 * View action that shows the details of the single stored order display.
 */
package app.order.api2

import app.order3.OrderDisplay

public class ShowItemAction(
    private val orderDisplay: OrderDisplay
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        view.showOrderDetails(this.orderDisplay)
    }
}
