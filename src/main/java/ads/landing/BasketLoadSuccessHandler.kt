package ads.landing

import app.geocode.SearchState
import app.model.address.SavedAddress
import app.ui.views.HomeView

/**
 * Runs after a basket load succeeds, and applies the stored address before mapping and showing the
 * results.
 */
class BasketLoadSuccessHandler(
    private val presenter: LandingPresenter2,
    private val address: SavedAddress?,
    private val view: HomeView,
) {
    fun accept(it: SearchState) {
        presenter.onAddressSelected(address)
        // Mapping happens only after the delivery point is applied.
        val addresses = presenter.deliveryPointDisplayMapper.toSavedAddressListDisplay(it).savedAddresses // Get mapped data into a list of addresses to be shown on screen
        presenter.checkSavedAddresses(addresses)

        presenter.showAddressList(addresses)
        view.hideLoading()
    }
}
