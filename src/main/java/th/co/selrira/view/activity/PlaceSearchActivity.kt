/*
 * Searches places for the user: each edit of the autocomplete field restarts a one-second timer,
 * and only when it expires is the text handed to the listener as a query. searchPredictions sends
 * autocomplete requests limited to country TH with the injected session token. fetchPlaceDetails
 * turns a chosen place id into coordinates. Every result and error goes through the single
 * PlacesListener given to setPlacesListener. Until that call, the listener?. calls drop them.
 * showSearchError turns failures into a network-lost dialog or a generic error dialog.
 */
package th.co.selrira.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.ui.binding.CustomSearchBinding
import app.dialog.ConfirmDialog
import javax.inject.Inject
import app.listener.PlacesListener
import app.logging.Logger2
import app.text.charTypeFilter
import th.`in`.robinhood.R

abstract class PlaceSearchActivity : LocationActivity() {

    private var listener: PlacesListener? = null
    @Inject lateinit var placesClient: PlacesClient
    @Inject lateinit var token: AutocompleteSessionToken
    protected lateinit var searchBinding: CustomSearchBinding

    protected fun showSearchError(exception: Exception) {
        // Skips the dialog when the activity is not running or is finishing.
        if (!isRunning || isFinishing) {
            return
        }
        (exception as? ApiException)?.run {
            // An ApiException with status 7 gets the network-lost dialog and no generic dialog.
            if (statusCode == 7) {
                showNetworkLostDialog()
                return
            }
        }
        // Building or showing the dialog can throw; the failure is logged through Logger2 rather
        // than propagated.
        exception.runCatching {
            ConfirmDialog(this@PlaceSearchActivity)
                .newTransparentDialog()
                .setTitleText(getString(R.string.delivery_point_pop_up_error_title))
                .setDescription(getString(R.string.delivery_point_pop_up_error_message))
                .setSecondaryButton(getString(R.string.popup_allow_call_phone_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }.onFailure { t -> Logger2.logError(t) }
    }

    protected fun searchPredictions(sequence: CharSequence?) {
        val ne = LatLng(-0.00, 0.00)
        val sw = LatLng(0.00, 0.00)

        val newBounds = RectangularBounds.newInstance(ne, sw)
        val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(newBounds)
                .setCountry("TH")
                .setSessionToken(token)
                .setQuery(sequence.toString())
                .build()
        // Prediction failures go to onFetchError, while place-detail failures below go to
        // onPredictionError.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                listener?.onPredictions(it.autocompletePredictions)
            }
            .addOnFailureListener {
                listener?.onFetchError(it)
            }
    }

    protected fun fetchPlaceDetails(client: PlacesClient,
                                    placeId: String,
                                    placeFields: List<Place.Field>,
                                    locationName: String,
                                    locationDetail: String) {
        val requestedPlace = FetchPlaceRequest.builder(placeId, placeFields)
            .build()
        client.fetchPlace(requestedPlace)
            .addOnSuccessListener { response: FetchPlaceResponse ->
                response.place.latLng?.let {
                    listener?.onPlaceSelected(locationName, locationDetail, it)
                }
            }
            .addOnFailureListener { e ->
                listener?.onPredictionError(e)
            }
    }

    protected fun setupSearchField() {
        searchBinding.tvAutoComplete.apply {
            requestFocus()
            filters = arrayOf(charTypeFilter())
            addTextChangedListener(SearchTextWatcher())
            // Returning false leaves the touch to the view's normal handling, such as focus and
            // cursor placement. The dropdown is only reopened once the text reaches the filter
            // threshold.
            setOnTouchListener { _, _ ->
                searchBinding.tvAutoComplete.apply {
                    if (enoughToFilter()) {
                        showDropDown()
                    }
                }
                false
            }
            // Runs the view's validator once on the initial text.
            performValidation()
        }
    }

    protected fun setPlacesListener(listener: PlacesListener) {
        this.listener = listener
    }

    // Restarts the timer on every change so the query is reported only once typing pauses
    private inner class SearchTextWatcher: TextWatcher {
        private var timer: CountDownTimer? = null
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancelling the pending timer is what debounces. For example, "a" then "b" typed 300
            // ms apart leaves only the "b" timer, and "ab" is reported 1000 ms after "b".
            timer?.cancel()
            val newTimer = DebounceTimer(sequence).apply { start() }
            timer = newTimer
        }
    }

    /**
     * Total 1000 ms with 500 ms ticks; ticks are ignored and only onFinish acts.
     */
    private inner class DebounceTimer(private val sequence: CharSequence?) : CountDownTimer(1000, 500) {
        override fun onFinish() {
            // A null sequence becomes the text "null" through toString.
            listener?.onQueryChanged(sequence.toString())
        }
        override fun onTick(millisUntilFinished: Long) {}
    }

    companion object
}
