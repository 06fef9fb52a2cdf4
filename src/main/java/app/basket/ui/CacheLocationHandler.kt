/*
 * Maps a cached delivery point request to a customer delivery point. When both the landing data
 * and the mapped point exist, it either reloads the landing page with that location or shows the
 * no-connection state.
 */
package app.basket.ui

import app.consent.model2.EntryPoint
import app.deliverypoint.DeliveryPointRequest
import app.deliverypoint.LandingDataDisplay
import app.view2.FeedbackView

class CacheLocationHandler(
    private val presenter: LandingPresenter,
    private val landingData: LandingDataDisplay?,
    private val entryPoint: EntryPoint,
    private val view: FeedbackView
) {
    fun accept(cacheLocation: DeliveryPointRequest) {
        val cacheItem =
            presenter.deliveryPointDisplayMapper.toCustomerDeliveryPoint(cacheLocation)
                .deliveryPoint
        // If either value is null, the view is not touched.
        if (landingData != null && cacheItem != null) {
            // A name or description that is null, empty or only whitespace counts as unusable, so
            // no landing load happens.
            if (cacheItem.deliveryPointName.isNullOrBlank() ||
                cacheItem.deliveryPointDesc.isNullOrBlank()) {
                view.showNoConnection()
            } else {
                presenter.loadLandingWithLocation(landingData, cacheItem, entryPoint)
            }
        }
    }
}
