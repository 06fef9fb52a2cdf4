/*
 * Drives a saved-address list on an OrdersView, with every request going through the
 * delivery-point view model and its success and error callbacks. loadSavedAddresses fetches the
 * list, maps it with AddressMapper, stores the selected flag in hasMore, and shows either the list
 * or the empty state. saveAddress and its error path both end by calling loadSavedAddresses again.
 * updateAddress sends one request to two view-model calls, and showSavedAddresses reads the
 * hasMore value left by the latest successful load.
 */
package ads.landing

import app.address.mapper.AddressMapper
import app.error2.ErrorButton
import app.geocode.SearchState
import app.model.address.SavedAddress
import app.mvp.BasePresenter
import app.ui.views.OrdersView
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import presentation.delivery.DeliveryPointViewModel

class SavedAddressPresenter @Inject constructor(
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val deliveryPointDisplayMapper: AddressMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<OrdersView>(errorDisplayMapper) {

    /**
     * Stays false until a load succeeds, so showSavedAddresses called before that takes the
     * showOrdersLoading branch.
     */
    private var hasMore = false

    override fun detachView() {
        // Runs before super.detachView, so the view model's work is disposed while the base class
        // still holds the view.
        controllerDeliveryPoint.disposeAll()
        super.detachView()
    }

    fun saveAddress(savedAddrDetail: SavedAddress) {
        withView {
            // A null savedAddrId means no request is sent and nothing is shown.
            savedAddrDetail.savedAddrId?.let {
                controllerDeliveryPoint.deleteSavePlaceDeliveryPoint(it, {
                    hideOrders()
                    loadSavedAddresses()
                }, { throwable: Throwable ->
                    if (isTokenOrNetworkError(throwable)) {
                        // Token and network failures only show a dialog and do not reload the
                        // list.
                        showErrorDialog(errorDisplayMapper.mapError(throwable))
                    } else {
                        // Any other failure shows the empty state and then reloads.
                        showOrdersEmpty()
                        loadSavedAddresses()
                    }
                })
            }
        }
    }

    fun loadSavedAddresses() {
        withView {
            showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint({ savedAddrDisplay: SearchState ->
                val display = deliveryPointDisplayMapper.toSavedAddressListDisplay(savedAddrDisplay)
                val savedAddresses = display.savedAddresses
                // hasMore comes from display.selected and is what showSavedAddresses reads
                // later.
                hasMore = display.selected
                // A null list and an empty list both take the hideOrdersEmpty branch.
                if (!savedAddresses.isNullOrEmpty()) {
                    showOrders(savedAddresses)
                } else {
                    hideOrdersEmpty()
                }
                hideLoading()
            }, { throwable: Throwable ->
                hideLoading()
                // Load failures map the error with a NAVIGATE_BACK action, while the other paths
                // use mapError with no action.
                val errorDisplay = errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.NAVIGATE_BACK)
                showErrorDialog(errorDisplay)
            })
        }
    }

    fun updateAddress(savedAddrDetailDisplay: SavedAddress) {
        // The saved-address name and description become deliveryPointName and deliveryPointDesc,
        // and one request object feeds both calls below.
        val savePlaceLocation = DeliveryPointRequest(
            deliveryPoint = DeliveryPointDetails(
                savedAddrId = savedAddrDetailDisplay.savedAddrId,
                latitude = savedAddrDetailDisplay.latitude,
                longitude = savedAddrDetailDisplay.longitude,
                deliveryPointName = savedAddrDetailDisplay.savedAddrName,
                deliveryPointDesc = savedAddrDetailDisplay.savedAddrDesc,
                savedAddrNickname = savedAddrDetailDisplay.savedAddrNickname,
                savedAddrNote = savedAddrDetailDisplay.savedAddrNote
            )
        )
        // This call is not wrapped in withView, so the request goes out even with no view
        // attached. Only the error callback looks up the view.
        controllerDeliveryPoint.setDeliveryPointLocation(savePlaceLocation, { throwable ->
            withView {
                showErrorDialog(errorDisplayMapper.mapError(throwable))
            }
        })
        // Issued right after the first call without waiting for it, and with its own error
        // callback, so two failures can show two dialogs.
        controllerDeliveryPoint.setCurrentLocation(savePlaceLocation, { throwable ->
            withView {
                showErrorDialog(errorDisplayMapper.mapError(throwable))
            }
        })
    }

    fun showSavedAddresses() {
        withView {
            when {
                !hasMore -> showOrdersLoading()
                else -> hideOrdersLoading()
            }
        }
    }

}
