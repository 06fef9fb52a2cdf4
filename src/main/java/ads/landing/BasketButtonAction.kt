/*
 * Marks the basket ready, shows the summed item count on the home badge and switches the landing
 * buttons to the basket.
 */
package ads.landing

import app.basket2.OrderMenuDisplay
import app.consent.model2.FloatingWidgetType
import app.ui.views.HomeView

class BasketButtonAction(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
    private val list: ArrayList<OrderMenuDisplay>,
) {
    fun run() {
        presenter.setBasketReady(true)
        // The badge counts units, not lines: two lines with quantities 2 and 3 give 5.
        var itemCount = 0
        list.forEach {
            itemCount += it.quantity
        }
        view.setBadgeCount(itemCount)
        presenter.updateLandingButtons(FloatingWidgetType.BASKET_BUTTON)
    }
}
