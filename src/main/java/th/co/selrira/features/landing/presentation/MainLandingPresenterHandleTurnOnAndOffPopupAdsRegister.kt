/*
 * Returns the register landing page on every call, with no state or input.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.LandingPage2 as LandingPage

object MainLandingPresenterHandleTurnOnAndOffPopupAdsRegister : () -> LandingPage {
    override fun invoke(): LandingPage {
        return LandingPage.REGISTER
    }
}
