/*
 * Success handler for a banner link lookup. It reports the banner tap to tracking with the
 * looked-up deeplink URL, then passes that link to the presenter for routing.
 */
package th.co.selrira.features.landing.presentation

import app.landing.MainLandingBannerSectionDisplay
import app.ixdetra.BannerLinkDisplay

class BannerLinkOnSuccess(
    private val view: MainLandingContractor.View,
    private val section: Int,
    private val banner: MainLandingBannerSectionDisplay,
    private val presenter: MainLandingPresenter
) : (BannerLinkDisplay) -> Unit {
    override fun invoke(display: BannerLinkDisplay) {
        view.trackBannerServiceCardSelected(
            section,
            banner.id,
            banner.sortSequence,
            display.deeplinkUrl
        )
        // The URL comes from the lookup result, but the deeplink type still comes from the banner
        // itself.
        presenter.mapDeepLinkType(
            display.deeplinkUrl,
            banner.deeplinkType,
            section
        )
    }
}
