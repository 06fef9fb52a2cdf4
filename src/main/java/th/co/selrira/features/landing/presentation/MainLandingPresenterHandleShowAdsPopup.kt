/*
 * Records the landing page that asked for the popup ad, then asks the presenter for it, with a
 * different final flag for home and register.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.LandingPage2 as LandingPage

class MainLandingPresenterHandleShowAdsPopup(
    private val function: LandingPage,
    private val presenter: MainLandingPresenter,
    private val showPopup: String
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        view.setFunctionPopupAds(function)
        // Matching is by enum name, so any page other than home or register only sets the function
        // and requests nothing.
        when(function.name){
            LandingPage.HOME_LANDING.name -> {
                presenter.getAdvertisementPopup(this.showPopup, function.name, true)
            }
            LandingPage.REGISTER.name -> {
                presenter.getAdvertisementPopup(this.showPopup, function.name, false)
                // Only the register branch also resets the register success data, after the popup
                // request has been made.
                view.setRegisterSuccessData(false)
            }
        }
    }
}
