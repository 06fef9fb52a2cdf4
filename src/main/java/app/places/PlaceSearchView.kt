/*
 * Defines a minimal search view that shows loading, a query, autocomplete predictions or a
 * not-found state.
 */
package app.places

import app.mvp.BaseView
import com.google.android.libraries.places.api.model.AutocompletePrediction

interface PlaceSearchView : BaseView {
    /**
     * Redeclares BaseView's showLoading here without a body, so every implementer must provide its
     * own version.
     */
    override fun showLoading()
    fun showSearchNotFound()
    fun showQuery(query: CharSequence)
    fun showPredictions(predictions: List<AutocompletePrediction>)
}
