/*
 * Applies a delivery point lookup for the given string coordinates. Filtering is turned off, the
 * request is mapped, and the status code decides between storing the coordinates and adopting the
 * returned point as the selected address. The saved address list is checked afterwards on either
 * branch.
 */
package ads.landing

import app.ui.views.HomeView
import extensions.invokeIf
import location.DeliveryPointRequest

class ApplyDeliveryPointResult(
    private val presenter: LandingPresenter2,
    private val view: HomeView,
    private val latitude: String,
    private val longitude: String,
) : (DeliveryPointRequest?) -> Unit {
    override fun invoke(request: DeliveryPointRequest?) {
        presenter.setEnableFilter(false)
        val result = presenter.deliveryPointDisplayMapper.toCustomerDeliveryPoint(request!!)

        // The status code is compared as a string.
        if (result.statusCode == "3016") {
            view.hideLoading()
            // String.toFloat throws NumberFormatException if either coordinate string is not a
            // number.
            presenter.updateCoordinates(latitude.toFloat(), longitude.toFloat())
            val savedAddresses = result.savedAddrList
            (savedAddresses.isNullOrEmpty()).invokeIf(LoadLandingDataAction(presenter))
        } else {
            presenter.selectedAddress = result.deliveryPoint
            presenter.submitAddressModel(presenter.selectedAddress)
            presenter.checkSelectedAddress(latitude, longitude)
        }

        presenter.checkSavedAddresses(result.savedAddrList)
    }
}
