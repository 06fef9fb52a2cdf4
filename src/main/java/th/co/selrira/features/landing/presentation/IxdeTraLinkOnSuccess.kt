package th.co.selrira.features.landing.presentation

import app.landing.MainLandingBannerSectionDisplay
import app.ixdetra.IxdeTraLinkDisplay

class IxdeTraLinkOnSuccess(
    private val view: MainLandingContractor.View,
    private val section: Int,
    private val banner: MainLandingBannerSectionDisplay,
    private val presenter: MainLandingPresenter
) : (IxdeTraLinkDisplay) -> Unit {
    /**
     * Tracks the click with the resolved URL, then navigates.
     */
    override fun invoke(display: IxdeTraLinkDisplay) {
        view.trackBannerServiceCardSelected(
            section,
            banner.id,
            banner.sortSequence,
            display.deeplinkUrl
        )
        // The URL comes from the response, but the deeplink type comes from the banner itself.
        presenter.mapDeepLinkType(
            display.deeplinkUrl,
            banner.deeplinkType,
            section
        )
    }
}
