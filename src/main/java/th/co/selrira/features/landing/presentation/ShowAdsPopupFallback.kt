/*
 * Deferred action that asks the presenter to handle the ads popup for the home landing page. A
 * null showPopup becomes an empty string.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.LandingPage2 as LandingPage

class ShowAdsPopupFallback(
    private val presenter: MainLandingPresenter,
    private val showPopup: String?
) : () -> Unit {
    override fun invoke() {
        presenter.handleShowAdsPopup(
            showPopup.orEmpty(),
            LandingPage.HOME_LANDING
        )
    }
}
