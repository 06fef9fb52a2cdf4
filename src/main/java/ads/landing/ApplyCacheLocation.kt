/*
 * Applies a cached delivery point to the landing screen. The request is mapped by the presenter,
 * and its coordinates drive a location update and a reload of delivery points, while missing
 * coordinates finish the screen. The notification check runs on both paths.
 */
package ads.landing

import app.ui.views.HomeView
import extensions.invokeIf
import location.DeliveryPointRequest

class ApplyCacheLocation(
    private val presenter: LandingPresenter2,
    private val firstLoad: Boolean,
    private val view: HomeView,
    private val notificationType: String?,
) : (DeliveryPointRequest) -> Unit {
    override fun invoke(cacheLocation: DeliveryPointRequest) {
        val deliveryPoint = presenter.deliveryPointDisplayMapper
            .toCustomerDeliveryPoint(cacheLocation).deliveryPoint
        // Both coordinates must be present; a point that has only one of them takes the
        // finish-screen branch.
        if (deliveryPoint?.latitude != null && deliveryPoint.longitude != null) {
            presenter.updateLastLocation(deliveryPoint.latitude?.toFloat(), deliveryPoint.longitude?.toFloat())
            presenter.loadDeliveryPoints()
            (!firstLoad).invokeIf(ShowDeliveryPointTitle(view, deliveryPoint))
        } else {
            view.finishScreen()
        }
        presenter.isNotificationEnabled(notificationType).invokeIf(
            LoadFoodLanding(presenter)
        )
    }
}
