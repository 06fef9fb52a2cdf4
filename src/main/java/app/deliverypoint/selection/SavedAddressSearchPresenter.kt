/*
 * Drives a saved-address search screen. It fetches delivery-point history through the view model,
 * then pushes recent places and saved addresses to the attached view. It also turns search text,
 * autocomplete predictions and add-place actions into view calls. The pending flag is set only by
 * a history load and gates onSaveAddressSelected. A successful deletion and reload both run the
 * load again, and detachView disposes controller work before the base detach.
 */
package app.deliverypoint.selection

import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.address.mapper.AddressMapper
import app.common.enums.BannerType
import app.consent.model2.PlaceAction
import app.delivery.point.HistoryDetailDisplay
import app.error2.ErrorButton.ButtonAction
import app.model.address.SavedAddress
import app.mvp.BasePresenter
import app.places.PlaceNavigationView
import error.display.ErrorDisplayMapper
import presentation.delivery.DeliveryPointViewModel
import javax.inject.Inject

class SavedAddressSearchPresenter @Inject constructor(
    private val controller: DeliveryPointViewModel,
    private val mapper: AddressMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PlaceNavigationView>(errorDisplayMapper) {

    /**
     * Copied from the history response's selected value on each successful load. It stays false
     * until then, and while false onSaveAddressSelected only calls finish2.
     */
    private var pending: Boolean = false

    companion object {
        /**
         * Minimum query length: "ab" (2 characters) shows the empty state, while "abc" (3) passes
         * the text to showQuery.
         */
        private const val SEARCH_PLACES_CHAR_COUNT = 3
    }

    /**
     * The history response is mapped to show recent places and the saved-address list and to set
     * pending. Token or network errors get a navigate-back action, and any other error gets
     * navigate-to-landing.
     */
    private fun loadSavedAddresses() {
        withView {
            controller.getHistoryDeliveryPoint({ response ->
                it.showRecentPlaces(mapper.toHistoryDeliveryPoint(response).locationList)
                // Runs through onAddressesLoaded, so a null or empty list hides progress instead
                // of showing places.
                onAddressesLoaded(mapper.toHistoryDeliveryPoint(response).savedAddresses)
                pending = mapper.toHistoryDeliveryPoint(response).selected
            }, { error ->
                when {
                    isTokenOrNetworkError(error) -> it.showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ButtonAction.NAVIGATE_BACK
                        )
                    )

                    else -> it.showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ButtonAction.NAVIGATE_LANDING
                        )
                    )
                }
            })
        }
    }

    fun onSearchTextChanged(text: CharSequence) {
        withView {
            if (text.length >= SEARCH_PLACES_CHAR_COUNT) {
                it.showQuery(text)
            } else {
                it.showEmptyState()
            }
        }
    }

    fun onPredictionsLoaded(prediction: List<AutocompletePrediction>) {
        withView {
            // An empty prediction list shows the not-found state rather than an empty list.
            if (prediction.isEmpty()) {
                it.showSearchNotFound()
            } else {
                it.showPredictions(prediction)
            }
        }
    }

    fun onAddressesLoaded(list: List<SavedAddress>?) {
        withView {
            // Null and empty are treated alike: progress is hidden and showPlaces is not called.
            if (list.isNullOrEmpty()) {
                it.hideProgress()
            } else {
                it.showPlaces(list)
            }
        }
    }

    fun onSavedAddressSelected(savedAddrDetail: SavedAddress) {
        withView { view ->
            savedAddrDetail.savedAddrId?.let { addrId ->
                controller.deleteSavePlaceDeliveryPoint(
                    addrId,
                    {
                        view.showPlaceSelected(savedAddrDetail)
                        // Reloads history after the deletion succeeds, which also refreshes
                        // pending.
                        loadSavedAddresses()
                    },
                    { error ->
                        if (isTokenOrNetworkError(error)) {
                            view.showErrorDialog(errorDisplayMapper.mapError(error))
                        } else {
                            view.showProgress()
                        }
                    })
            }
        }
    }

    fun onAddressSelectionChanged(isSelected: Boolean, savedAddress: SavedAddress?) {
        withView {
            it.showSavedPlace(isSelected, savedAddress)
        }
    }

    fun toSavedAddress(historyDetailDisplay: HistoryDetailDisplay): SavedAddress {
        return mapper.toSavedAddress(historyDetailDisplay)
    }

    fun onSaveAddressSelected(
        savePlaceType: PlaceAction,
        historyDetail: HistoryDetailDisplay?,
        serviceType: String
    ) {
        withView {
            // Checked before the action type, so with pending false every action ends in finish2.
            if (!pending) {
                it.finish2()
            } else if (savePlaceType == PlaceAction.ADD_PLACE_FROM_HISTORY) {
                // The tracking event depends on the service the search was opened from
                when (serviceType) {
                    BannerType.FOOD.name -> {
                        it.showError(
                            "landing_search_saved_addr_his_add"
                        )
                    }

                    BannerType.MART.name -> {
                        it.showError(
                            "mart_landing_search_saved_addr_his_add"
                        )
                    }
                }
                val savedAddr: SavedAddress? = null
                // The history entry is converted with the same mapper when present, otherwise null
                // is passed.
                it.navigateToAddPlace(
                    savePlaceType, if (historyDetail != null) {
                        toSavedAddress(historyDetail)
                    } else {
                        savedAddr
                    }
                )
            } else if (savePlaceType == PlaceAction.ADD_PLACE) {
                when (serviceType) {
                    BannerType.FOOD.name -> {
                        it.showError(
                            "landing_search_saved_addr_add"
                        )
                    }

                    BannerType.MART.name -> {
                        it.showError(
                            "mart_landing_search_saved_addr_add"
                        )
                    }
                }
                it.navigateToAddPlace(savePlaceType)
            }
        }
    }

    override fun detachView() {
        // Controller work is disposed before the base class detaches the view.
        controller.disposeAll()
        super.detachView()
    }

    /**
     * Public entry point to the private history load.
     */
    fun reload() {
        loadSavedAddresses()
    }
}
