/*
 * Loads the cached basket that matches the banner type and hands the result to a success callback
 * for that type. MART goes to loadBasketMartCache with MartSearchSuccess, and FOOD goes to
 * loadBasketFoodCache with FoodSearchSuccess. In both cases, failures go to callbacks that ignore
 * them, so a failed cache load leaves the view unchanged.
 */
package app.order.api2

import app.common.enums.BannerType
import app.order3.OrderDisplay

public class RunSearchAction(
    private val phase: BannerType,
    private val presenter: OrderHistoryPresenter,
    private val query: String,
    private val orderDisplay: OrderDisplay
) : (OrderView) -> Unit {
    override fun invoke(view: OrderView) {
        if (this.phase == BannerType.MART) {
            this.presenter.basketController.loadBasketMartCache(
                MartSearchSuccess(
                    this.presenter,
                    view,
                    this.query,
                    this.orderDisplay,
                    this.phase
                ),
                MartSearchFailure
            )
        } else {
            // Any banner type other than MART or FOOD returns without loading anything, so the
            // view gets no update.
            if (this.phase != BannerType.FOOD) {
                return
            }
            this.presenter.basketController.loadBasketFoodCache(
                FoodSearchSuccess(
                    this.presenter,
                    view,
                    this.query,
                    this.orderDisplay,
                    this.phase
                ),
                FoodSearchFailure
            )
        }
    }
}
