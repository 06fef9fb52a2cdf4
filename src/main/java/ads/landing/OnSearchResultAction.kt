/*
 * Shows a merchant landing result: it clears landingDataRequested, hides loading and maps the
 * landing for display.
 */
package ads.landing

import app.ui.views.HomeView
import landing2.MerchantLanding

internal class OnSearchResultAction(
    private val view: HomeView,
    private val presenter: LandingPresenter2
) {
    fun apply(landing: MerchantLanding) {
        view.showOnboarding()
        presenter.landingDataRequested = false
        view.hideLoading()
        val display = presenter.merchantLandingDisplayMapper.mapMerchantLanding(landing)
        // The label and the list are each shown only when present and non-empty. The list is
        // copied into a new ArrayList.
        display.searchLabel?.takeIf { it.isNotEmpty() }?.let { view.showWebLink(it) }
        display.landingList?.takeIf { it.isNotEmpty() }?.let {
            view.showItems(ArrayList(it), presenter.viewState)
        }
    }
}
