/*
 * Maps the returned delivery point and checks that it is complete. If it is, it saves the point
 * and loads the landing page with it; otherwise it updates the location from the stored
 * coordinates.
 */
package app.basket.ui

import app.consent.model2.EntryPoint
import app.deliverypoint.DeliveryPointRequest

class OrderSubmitSuccessHandler(
    private val presenter: LandingPresenter,
    private val entryPoint: EntryPoint,
    private val latitude: String,
    private val longitude: String
) {
    fun accept(result: DeliveryPointRequest) {
        val mapped = presenter.deliveryPointDisplayMapper.toCustomerDeliveryPoint(result).deliveryPoint
        // A null point or any single null field takes the fallback. Blank strings are not rejected
        // here.
        if (mapped != null && mapped.latitude != null && mapped.longitude != null &&
            mapped.deliveryPointName != null && mapped.deliveryPointDesc != null) {
            presenter.saveDeliveryPoint(presenter.toDeliveryPointRequest(mapped))
            presenter.loadLandingWithLocation(presenter.landingData, mapped, entryPoint)
        } else {
            presenter.updateUserLocation(latitude, longitude, entryPoint)
        }
    }
}
