/*
 * Decides whether to open the menu through the presenter or show products on the view. The choice
 * depends on whether the cached basket belongs to the shop on the landing page.
 */
package app.basket.ui

import app.basket2.BasketOrder
import app.deliverypoint.LandingDataDisplay
import app.display.MenuDisplay
import app.ordering.OrderingProcessDisplay
import app.view2.FeedbackView

class CacheFreshnessAction(
    private val basketOrder: BasketOrder?,
    private val landingData: LandingDataDisplay?,
    private val menuDisplay: MenuDisplay,
    private val presenter: LandingPresenter,
    private val orderingProcess: OrderingProcessDisplay?
) {
    fun accept(view: FeedbackView) {
        // If there is no basket or no landing data, nothing happens at all.
        if (basketOrder != null && landingData != null) {
            val itemId = landingData.id
            val cacheShopId = basketOrder.shopId
            // A shopId of 0 opens the menu whatever the landing id is. For example, landing id 5
            // with shopId 5 opens the menu, while id 5 with shopId 7 shows products.
            if ((itemId != null && itemId == cacheShopId) || basketOrder.shopId == 0L) {
                presenter.openMenuDisplay(menuDisplay, basketOrder, landingData, orderingProcess)
            } else {
                view.showProducts(menuDisplay)
            }
        }
    }
}
