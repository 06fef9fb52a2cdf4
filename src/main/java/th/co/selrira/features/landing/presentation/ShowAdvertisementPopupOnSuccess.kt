/*
 * Stores the popup display on the view. When showPopup is ON, it either shows the popup at once or
 * first asks the presenter to look up its link.
 */
package th.co.selrira.features.landing.presentation

import advertise.AdvertisementPopupDisplay
import app.common.enums.SwitchState

class ShowAdvertisementPopupOnSuccess(
    private val view: MainLandingContractor.View, private val showPopup: String?,
    private val presenter: MainLandingPresenter, private val isShowRadioButton: Boolean
) : (AdvertisementPopupDisplay) -> Unit {
    override fun invoke(display: AdvertisementPopupDisplay) {
        view.setAdvertisementPopupDisplay(display)
        // The comparison is with SwitchState.ON.name, so a null or any other value only stores the
        // display and shows nothing.
        if (showPopup == SwitchState.ON.name) {
            // When lookupDeeplink is true, showing is left to getPopupLink. It receives the id,
            // image and type but not deeplinkUrl.
            if (display.lookupDeeplink) {
                presenter.getPopupLink(
                    display.popupId, display.imageUrl,
                    display.deeplinkType, isShowRadioButton
                )
            } else {
                // Here the display's own deeplinkUrl is used as is.
                view.showAdvertisementPopup(
                    display.imageUrl, display.deeplinkType,
                    display.deeplinkUrl, isShowRadioButton
                )
            }
        }
    }
}
