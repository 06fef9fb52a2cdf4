/*
 * Looks up the customer's delivery point in the saved address list by id. A match is submitted as
 * a full delivery point request built from that saved address and then selected. No match resets
 * the point through ShowNoItemsAction, and a null list resets it directly.
 */
package ads.landing

import app.model.address.SavedAddress
import app.util2.invokeIf
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest

class MatchDeliveryPointAction(
    private val list: ArrayList<SavedAddress>?,
    private val customerDeliveryPoint: DeliveryPointRequest,
    private val presenter: LandingPresenter2,
) {
    operator fun invoke() {
        list?.run {
            var found = false
            for (address in this) {
                // Ids are compared with ==, so a null point id matches an address whose id is also
                // null; the break makes the first match win.
                if (address.savedAddrId == customerDeliveryPoint.deliveryPoint?.savedAddrId) {
                    //Update address to selected
                    presenter.submitAddress(
                        DeliveryPointRequest(
                            deliveryPoint = DeliveryPointDetails(
                                savedAddrId = address.savedAddrId,
                                latitude = address.latitude,
                                longitude = address.longitude,
                                deliveryPointName = address.savedAddrName,
                                deliveryPointDesc = address.savedAddrDesc,
                                savedAddrNickname = address.savedAddrNickname,
                                savedAddrNote = address.savedAddrNote,
                                setDefaultAddr = address.setDefaultAddr,
                            ),
                        ),
                    )
                    presenter.onAddressSelected(address)
                    found = true
                    break
                }
            }
            // Runs only when the loop found nothing, which includes an empty list.
            invokeIf(!found) {
                ShowNoItemsAction(
                    presenter,
                ).run()
            }
            // Returning here stops the null-list reset below from running after a list was
            // searched.
            return
        }
        presenter.resetDeliveryPoint()
    }
}
