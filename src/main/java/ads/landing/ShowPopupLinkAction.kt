/*
 * A callback for a loaded popup link: it opens the top spender page with the stored title and
 * subtitle and the link's deeplinkUrl, then hides loading.
 */
package ads.landing

import velsazo.AdvertisementPopupLinkDisplay
import app.ui.views.HomeView

internal class ShowPopupLinkAction(
    private val view: HomeView,
    private val title: String,
    private val subtitle: String
) : Function1<AdvertisementPopupLinkDisplay, Unit> {
    override fun invoke(popupLink: AdvertisementPopupLinkDisplay) {
        view.showTopSpenderPage(title, subtitle, popupLink.deeplinkUrl)
        view.hideLoading()
    }
}
