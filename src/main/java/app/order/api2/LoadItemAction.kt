/*
 * Binds one order from a list into a tracking display. It picks the entry at the stored index and
 * has the presenter's order mapper bind it into the OrderTrackingDisplay. It returns Unit when
 * that bind happens.
 */
package app.order.api2

import app.display2.OrderTrackingDisplay
import app.order3.OrderDisplay

public class LoadItemAction(
    private val orderDisplays: List<OrderDisplay?>?,
    private val index: Int,
    private val presenter: OrderHistoryPresenter,
    private val orderTracking: OrderTrackingDisplay
) : () -> Unit? {
    // Returns null when there is no list or no item at the index.
    override fun invoke(): Unit? {
        val list = this.orderDisplays
        return if (list != null) {
            // An index outside the list throws here instead of returning null. Only a null list or
            // a null entry yields null.
            val orderDisplay: OrderDisplay? = list[this.index]
            if (orderDisplay != null) {
                this.presenter.myOrderMapper.bindDisplay(this.orderTracking, orderDisplay)
                Unit
            } else null
        } else null
    }
}
