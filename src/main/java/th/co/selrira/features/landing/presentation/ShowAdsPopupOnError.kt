/*
 * On an ads popup failure, it falls back to the home landing popup through ShowAdsPopupFallback,
 * gated on functionName matching REGISTER.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.LandingPage2 as LandingPage
import util.ifTrueGet

class ShowAdsPopupOnError(
    private val functionName: String,
    private val presenter: MainLandingPresenter,
    private val showPopup: String?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ifTrueGet(
            functionName == LandingPage.REGISTER.name,
            ShowAdsPopupFallback(
                presenter,
                showPopup
            )
        )
    }
}
