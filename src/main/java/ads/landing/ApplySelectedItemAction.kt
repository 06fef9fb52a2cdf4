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
        val display = presenter.deliveryPointDisplayMapper.map(response)
        // Prefer the refreshed copy of the selected address, falling back to the one already held.
        val selectedItemState = display.savedAddresses?.firstOrNull { it.savedAddrId == address.savedAddrId } ?: address
        // The delivery point is applied locally before the request is submitted.
        presenter.applyDeliveryPoint(selectedItemState)
        // Field names differ: savedAddrName becomes lotId and savedAddrDesc becomes streetName.
        presenter.submitAddress(
            DeliveryPointRequest(
                details = DeliveryPointDetails(
                    addressId = selectedItemState.savedAddrId,
                    latitude = selectedItemState.latitude,
                    longitude = selectedItemState.longitude,
                    lotId = selectedItemState.savedAddrName,
                    streetName = selectedItemState.savedAddrDesc,
                    savedAddressNickName = selectedItemState.savedAddrNickname,
                    savedAddrNote = selectedItemState.savedAddrNote,
                    isSetDefaultAddr = selectedItemState.isSetDefaultAddr
                )
            )
        )
    }
}
