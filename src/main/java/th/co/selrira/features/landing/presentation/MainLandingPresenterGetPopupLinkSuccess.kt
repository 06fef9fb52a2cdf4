package th.co.selrira.features.landing.presentation

import velsazo.VelsaZoLinkDisplay

class MainLandingPresenterGetPopupLinkSuccess(
    private val view: MainLandingContractor.View,
    private val imageUrl: String,
    private val deepLinkType: String,
    private val isShowRadioButton: Boolean
) : (VelsaZoLinkDisplay) -> Unit {
    override fun invoke(popupLink: VelsaZoLinkDisplay) {
        // Only the deeplink URL comes from the result; the rest is fixed at construction.
        view.showAdvertisementPopup(imageUrl, deepLinkType, popupLink.deeplinkUrl, isShowRadioButton)
    }
}
