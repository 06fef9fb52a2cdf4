package ads.landing

import app.ui.views.HomeView
import deliverypoint.DeliveryPointRequest

class DeliveryPointCheckHandler(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
) {
    operator fun invoke(cacheDeliveryPoint: DeliveryPointRequest) {
        // Null details do nothing. lat, long, name and desc must all be present, or the sign-in
        // prompt is shown.
        cacheDeliveryPoint.deliveryPoint?.apply {
            if (latitude != null && longitude != null && deliveryPointName != null && deliveryPointDesc != null) {
                // The landing loads at the cached point (the one the home keeps), as ApplyCacheLocation applies it.
                presenter.updateLastLocation(latitude?.toFloat(), longitude?.toFloat())
                presenter.refreshLanding()
            } else {
                view.showSignInPrompt()
            }
        }
    }
}
