/*
 * Handles the loaded mart basket cache. When the menu list comes back empty, it asks the presenter
 * to submit the order under the MART banner. Otherwise it shows the cart item with the result's
 * basket id.
 */
package app.order.api2

import app.common.enums.BannerType
import app.order3.OrderDisplay
import app.order4.ListOrderMenu

public class MartSearchSuccess(
    private val presenter: OrderHistoryPresenter,
    private val view: OrderView,
    private val query: String,
    private val orderDisplay: OrderDisplay,
    private val phase: BannerType
) : (ListOrderMenu) -> Unit {
    override fun invoke(order: ListOrderMenu) {
        // An empty menu list sends the flow to submitOrder instead of showing the cart.
        if (order.listOrderMenuDisplay.isEmpty()) {
            this.presenter.submitOrder(
                this.view,
                BannerType.MART,
                this.query,
                this.orderDisplay
            )
        } else {
            // The false flag goes with a known basket id, as in FoodSearchSuccess.
            this.view.showCartItem(
                this.phase,
                false,
                this.query,
                order.basketId,
                this.orderDisplay
            )
        }
    }
}
