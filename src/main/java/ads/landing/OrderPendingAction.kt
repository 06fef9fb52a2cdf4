/*
 * Enables the filter and shows the ordering banner, then puts both the view's filter and the
 * landing buttons into the order-pending floating state.
 */
package ads.landing

import app.consent.model2.FloatingWidgetType
import app.ordering.OrderingProcessDisplay
import app.ui.views.HomeView

class OrderPendingAction(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
    private val ordering: OrderingProcessDisplay,
) {
    fun run() {
        presenter.setEnableFilter(true)
        view.showBanner(ordering)
        view.showFilter(FloatingWidgetType.ORDER_PENDING_FLOATING)
        presenter.updateLandingButtons(FloatingWidgetType.ORDER_PENDING_FLOATING)
    }
}
