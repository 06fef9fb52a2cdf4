/*
 * Defines a place search and selection screen that shows Google Places autocomplete predictions,
 * recent places and saved addresses, along with progress, empty and not-found states. It also
 * includes navigation to add a place and a way to close through finish2.
 */
package app.places

import app.consent.model2.PlaceAction
import app.delivery.point.HistoryDetailDisplay
import app.model.address.SavedAddress
import app.mvp.BaseView
import com.google.android.libraries.places.api.model.AutocompletePrediction

interface PlaceNavigationView : BaseView {
    fun showError(message: String)
    fun finish2()
    fun showProgress()
    fun hideProgress()
    fun showSearchNotFound()
    fun showQuery(query: CharSequence)
    fun showPredictions(predictions: List<AutocompletePrediction>)
    fun showRecentPlaces(places: List<HistoryDetailDisplay>)
    fun showPlaces(places: List<SavedAddress>)
    fun showEmptyState()
    /**
     * A null savedAddress is the default, which covers actions that start without an existing
     * address.
     */
    fun navigateToAddPlace(action: PlaceAction, savedAddress: SavedAddress? = null)
    fun showPlaceSelected(savedAddress: SavedAddress)
    fun showSavedPlace(isDefault: Boolean, savedAddress: SavedAddress?)
}
