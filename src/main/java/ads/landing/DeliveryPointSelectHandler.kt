/*
 * Starts matching the customer's delivery point against the saved addresses only when its saved
 * address id is present and not blank.
 */
package ads.landing

import app.model.address.SavedAddress
import app.util2.invokeIf
import deliverypoint.DeliveryPointRequest

class DeliveryPointSelectHandler(
    private val list: ArrayList<SavedAddress>?,
    private val presenter: LandingPresenter2,
) {
    operator fun invoke(customerDeliveryPoint: DeliveryPointRequest) {
        // A null point or a null id skips matching entirely.
        customerDeliveryPoint.deliveryPoint?.savedAddrId?.run {
            invokeIf(isBlank().not()) {
                MatchDeliveryPointAction(list, customerDeliveryPoint, presenter).invoke()
            }
        }
    }
}
