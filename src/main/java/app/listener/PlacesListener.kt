/*
 * Callbacks for Places autocomplete. Predictions arrive as a list, failures arrive as Exceptions
 * through two separate methods, and a selection arrives as an id, full text and a LatLng that may
 * be null.
 */
package app.listener

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction

interface PlacesListener {
    fun onPredictionError(apiException: Exception)

    fun onPredictions(predictions: List<AutocompletePrediction>)

    fun onPlaceSelected(id: String, fullText: String, latLng: LatLng?)

    fun onQueryChanged(query: CharSequence)

    fun onFetchError(e: Exception)
}
