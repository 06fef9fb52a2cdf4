/*
 * Declares the calls SearchPresenter makes: loading, one food result section, load-more toggling
 * and coordinates.
 */
package app.search.home

import app.search.SectionContentDisplay
import app.ui.LoadingAndErrorView

interface SearchView : LoadingAndErrorView {
  fun showSearchLoading()
  fun showSearchResults(searchHome: SectionContentDisplay)
  fun setLoadMoreEnabled(lastPageFlag: Boolean)
  fun showCoordinates(latitude: String, longitude: String)
}
