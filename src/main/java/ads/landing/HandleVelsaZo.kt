package ads.landing

import advertise.VelsaZoDisplay
import app.ui.views.HomeView

class HandleVelsaZo(
    private val view: HomeView,
    private val presenter: LandingPresenter2,
) : (VelsaZoDisplay) -> Unit {
    override fun invoke(display: VelsaZoDisplay) {
        view.setVelsaZoDisplay(display)
        // With lookupDeeplink the presenter resolves the advertisement and handles loading;
        // otherwise the top-spender page opens here and loading is hidden.
        if (display.lookupDeeplink) {
            presenter.displayAdvertisement(display.popupId, display.imageUrl, display.deeplinkType)
        } else {
            view.showTopSpenderPage(display.imageUrl, display.deeplinkType, display.deeplinkUrl)
            view.hideLoading()
        }
    }
}
