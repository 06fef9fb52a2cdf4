/*
 * Handles a saved-address search result: it hides the loading indicator, maps the response to a
 * list display, picks the entry whose savedAddrId matches the held address, tells the presenter
 * about it and then submits it as a delivery-point request.
 */
package ads.landing

import app.model.address.SavedAddress
import app.geocode.SearchState
import app.ui.views.HomeView
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest

internal class ApplySelectedItemAction(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
    private val address: SavedAddress
) {
    fun apply(response: SearchState) {
        view.hideLoading()
        val display = presenter.deliveryPointDisplayMapper.toSavedAddressListDisplay(response)
        // Prefer the refreshed copy of the selected address, falling back to the one already held.
        val selectedItemState = display.savedAddresses?.firstOrNull { it.savedAddrId == address.savedAddrId } ?: address
        presenter.onAddressSelected(selectedItemState)
        // The presenter is told of the selection before this submit. savedAddrName and
        // savedAddrDesc become deliveryPointName and deliveryPointDesc, and the other fields keep
        // their names, so a refreshed copy sends its own coordinates rather than the held ones.
        presenter.submitAddress(
            DeliveryPointRequest(
                deliveryPoint = DeliveryPointDetails(
                    savedAddrId = selectedItemState.savedAddrId,
                    latitude = selectedItemState.latitude,
                    longitude = selectedItemState.longitude,
                    deliveryPointName = selectedItemState.savedAddrName,
                    deliveryPointDesc = selectedItemState.savedAddrDesc,
                    savedAddrNickname = selectedItemState.savedAddrNickname,
                    savedAddrNote = selectedItemState.savedAddrNote,
                    setDefaultAddr = selectedItemState.setDefaultAddr
                )
            )
        )
    }
}
