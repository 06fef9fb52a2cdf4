/*
 * Turns autocomplete predictions and typed search text into states of a place-search view, and
 * manages a DeliveryPointViewModel across the view's lifecycle: bindController clears both of its
 * locations and detachView disposes its work.
 */
package app.deliverypoint.selection

import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.mvp.BasePresenter
import app.places.PlaceSearchView
import error.display.ErrorDisplayMapper
import presentation.delivery.DeliveryPointViewModel
import javax.inject.Inject

class PlaceSearchPresenter @Inject constructor(private val controller: DeliveryPointViewModel,
                                               errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PlaceSearchView>(errorDisplayMapper) {

    override fun detachView() {
        // The controller's work is released before the base class detaches the view.
        controller.disposeAll()
        super.detachView()
    }

    fun showPredictions(prediction: List<AutocompletePrediction>) {
        withView {
            // An empty result list shows the not-found state instead of an empty prediction list.
            if (prediction.isEmpty()) {
                showSearchNotFound()
            } else {
                showPredictions(prediction)
            }
        }
    }

    fun bindController() {
        // Both locations are reset to null, each with a no-op callback.
        this.controller.setDeliveryPointLocation(null) {}
        this.controller.setCurrentLocation(null) {}
    }

    fun onSearchTextChanged(text: CharSequence) {
        withView {
            // Only search once the query has at least three characters
            if (text.length >= 3) {
                showQuery(text)
            } else {
                // Shorter text, such as two characters, shows the loading state and no query.
                showLoading()
            }
        }
    }
}
