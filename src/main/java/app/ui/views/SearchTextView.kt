/*
 * Search screen contract, not tied to BaseView, covering text validation, paging, landing display,
 * ads and impression firing.
 */
package app.ui.views

import app.ads.display.AdsItemDisplay
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import com.adzerk.android.sdk.rest.DecisionResponse

interface SearchTextView {
    /**
     * Both parameters have defaults, so callers may invoke it with no arguments, and
     * implementations cannot redeclare those defaults.
     */
    fun validateSearchText(isCondition: Boolean = false, text: String = "")

    // The rest, as SearchLandingPresenter overrides them and its screen calls them.
    fun restoreDisplay(value: LandingDataDisplay?, type: SearchItemType)
    fun loadNextPage(loadMore: Boolean)
    fun displayLanding(display: LandingDataDisplay)
    fun updateSearchText()
    fun resumeSearch()
    fun onBackPressed()
    fun openAd(display: AdsItemDisplay)
    fun onDecisionsLoaded(response: DecisionResponse?, divName: String, fromIndex: Int, toIndex: Int)
    fun fireImpression(impressionUrl: String)
}
