/*
 * Callback that asks the presenter to handle the ads popup for the home landing page, passing a
 * null toggle on as an empty string.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.LandingPage2

internal class CallPopupOnRefreshShowAds(private val  presenter: MainLandingPresenter,private val popupToggle : String?) :Function0<Unit> {
    override fun invoke() {
        presenter.handleShowAdsPopup(popupToggle.orEmpty(), LandingPage2.HOME_LANDING)
    }
}
