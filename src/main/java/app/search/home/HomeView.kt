/*
 * Declares the commands a home-screen presenter uses to render display models for results, history
 * and ad placements, and to switch between loading, content, empty and error states. Each method
 * is a one-way call; what it shows is left to the implementing screen.
 */
package app.search.home

import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.environment.BookingRequest
import app.errors.factories.ErrorDisplay
import app.search.SearchHomeDisplay
import app.searchhistory.SearchHistoryDisplay
import app.ui.LoadingAndErrorView

interface HomeView : app.ui.LoadingAndErrorView {
  fun showSearchFilters(searchFilterSelected: SearchHistoryDisplay)
  fun hideHomeLoading()
  /**
   * Both list parameters are nullable, so an implementation must handle a null list as well as an
   * empty one.
   */
  fun showRecentSearches(items: List<AdsPlacementDisplay>?)
  fun showSuggestions(items: List<AdsItemDisplay>?)
  fun showSearchResult(searchHome: SearchHomeDisplay)
  fun showSearchResultWithTitle(searchHome: SearchHomeDisplay, title: String)
  fun showEmptyState()
  fun showError(error: String)
  fun fireImpressionUrlAlready(impressionUrlAlready: String)
  fun showLocation(latitude: String, longitude: String)
  fun hideEmptyState()
  fun hideSearchLoading()
  fun showBookingErrorDialog(message: String, bookingRequest: BookingRequest)
  fun onRetry()
  fun showMessage(title: String?)
  fun dismiss()
  fun showContent()
  fun hideContent()
  fun showProgress()
  fun showAction(error: ErrorDisplay)
  fun showSearchLoading()
  fun callFlutterMethod(methodName: String, flutterData: BookingRequest)
}
