package app.places

import app.mvp.BaseView
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * The presenter drives the loading state, keyboard, query text and prediction list through these
 * calls.
 */
interface PlaceSearchView : BaseView {
    fun showLoading10()
    fun hideKeyboard8()
    fun showQuery(query: CharSequence)
    fun showPredictions(predictions: List<AutocompletePrediction>)
}
