package ads.landing

import velsazo.VelsaZoLinkDisplay
import app.ui.views.HomeView

internal class ShowPopupLinkAction(
    private val view: HomeView,
    private val title: String,
    private val subtitle: String
) : Function1<VelsaZoLinkDisplay, Unit> {
    /**
     * Used as a success callback. The page opens before loading is hidden.
     */
    override fun invoke(popupLink: VelsaZoLinkDisplay) {
        view.showTopSpenderPage(title, subtitle, popupLink.deeplinkUrl)
        view.hideLoading()
    }
}
