/*
 * Deferred view action that navigates to the ad item captured at construction, passing it to the
 * view unchanged.
 */
package th.co.selrira.features.landing.presentation

import app.ads.display.AdsItemDisplay

class MainLandingPresenterHandleNavigateAds(
    private val display: AdsItemDisplay
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        view.navigateToAds(display)
    }
}
