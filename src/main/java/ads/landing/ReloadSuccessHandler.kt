package ads.landing

import app.geocode.SearchState
import app.ui.views.HomeView

class ReloadSuccessHandler(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
) {
    /**
     * Unlike the basket-load handler, this applies no delivery point and passes true to
     * showAddresses.
     */
    fun accept(it: SearchState) {
        val addresses = presenter.deliveryPointDisplayMapper.toSavedAddressListDisplay(it).savedAddresses // Get mapped data into a list of addresses to be shown on screen
        presenter.checkSavedAddresses(addresses)

        presenter.showAddressList(addresses, true)
        view.hideLoading()
    }
}
