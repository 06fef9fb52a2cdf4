/*
 * Deferred action that shows the captured delivery point's name as the home view title.
 */
package ads.landing

import app.delivery.point.DeliveryPointDisplay
import app.ui.views.HomeView

class ShowDeliveryPointTitle(
    private val view: HomeView,
    private val deliveryPoint: DeliveryPointDisplay,
) : () -> Unit {
    override fun invoke() {
        view.showTitle(deliveryPoint.deliveryPointName)
    }
}
