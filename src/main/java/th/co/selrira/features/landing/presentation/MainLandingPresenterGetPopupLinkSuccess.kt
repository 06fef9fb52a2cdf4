/*
 * Shows the advertisement popup once its link arrives, combining the image URL, deep-link type and
 * radio-button flag held since construction with the returned deep-link URL.
 */
package th.co.selrira.features.landing.presentation

import velsazo.AdvertisementPopupLinkDisplay

class MainLandingPresenterGetPopupLinkSuccess(
    private val view: MainLandingContractor.View,
    private val imageUrl: String,
    private val deepLinkType: String,
    private val isShowRadioButton: Boolean
) : (AdvertisementPopupLinkDisplay) -> Unit {
    override fun invoke(popupLink: AdvertisementPopupLinkDisplay) {
        view.showAdvertisementPopup(imageUrl, deepLinkType, popupLink.deeplinkUrl, isShowRadioButton)
    }
}
