/*
 * Refreshes the landing first, then maps the search state to saved addresses, checks them and
 * shows the list with the flag set.
 */
package ads.landing

import app.geocode.SearchState

class RefreshSuccessHandler(private val presenter: LandingPresenter2) {
    fun accept(it: SearchState) {
        presenter.refreshLanding()
        val addresses = presenter.deliveryPointDisplayMapper.toSavedAddressListDisplay(it).savedAddresses
        presenter.checkSavedAddresses(addresses)
        presenter.showAddressList(addresses, true)
    }
}
