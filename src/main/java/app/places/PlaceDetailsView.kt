/*
 * Defines the screen contract for place details, including loading, map control, and full details
 * where phone and website default to null. Errors arrive either as a plain message through
 * showError or as an ErrorDisplay through showPlace.
 */
package app.places

import app.error2.ErrorDisplay
import app.model.address.SavedAddress
import app.mvp.BaseView

interface PlaceDetailsView : BaseView {
    fun showLoadingDetails()
    fun clearMap()
    /**
     * Callers that have no phone or website can leave those arguments out.
     */
    fun showPlaceDetails(
        name: String?,
        address: String?,
        latitude: Float,
        longitude: Float,
        isOpen: Boolean,
        phone: String? = null,
        website: String? = null
    )

    fun hideMap()
    fun moveCamera(latitude: Float, longitude: Float)
    fun showName(name: String?)
    fun showError(message: String)
    fun displaySavedAddress(prediction: SavedAddress)
    fun showPlace(errorDisplay: ErrorDisplay)
}
