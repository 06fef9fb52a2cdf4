/*
 * Stores the popup on the view. When a deeplink lookup is needed, it asks the presenter to display
 * the advertisement; otherwise it opens the top spender page directly and hides loading.
 */
package ads.landing

import advertise.AdvertisementPopupDisplay
import app.ui.views.HomeView

class HandleAdvertisementPopup(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) : (AdvertisementPopupDisplay) -> Unit {
    override fun invoke(display: AdvertisementPopupDisplay) {
        view.setAdvertisementPopupDisplay(display)
        if (display.lookupDeeplink) {
            presenter.displayAdvertisement(display.popupId, display.imageUrl, display.deeplinkType)
        } else {
            view.showTopSpenderPage(display.imageUrl, display.deeplinkType, display.deeplinkUrl)
            view.hideLoading()
        }
    }
}
