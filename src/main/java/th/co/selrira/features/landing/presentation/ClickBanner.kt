/*
 * Handles a tap on a landing banner, and does nothing when the banner has no deeplink URL. Banners
 * flagged for lookup ask the view to fetch the link. URLs held in preferences open a web view
 * right away for guests, while other users first request a campaign token. Every other banner is
 * tracked and then mapped by deeplink type through the presenter.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.UserType
import app.landing.MainLandingBannerSectionDisplay

internal class ClickBanner(private val data: MainLandingBannerSectionDisplay, private val section: Int,private val presenter: MainLandingPresenter) :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        // A null URL and an empty URL both count as having no deeplink.
        val isHasDeeplink = !data.deeplinkUrl.isNullOrEmpty()
        if (isHasDeeplink) {
            if (data.lookupDeeplink) {
                view.getBannerLink(data,section)
            } else if (presenter.preferencesHelper.containsUrl(data.deeplinkUrl)) {
                // The script is built with an empty token because the guest path opens the web
                // view without requesting one.
                val popupScript = presenter.getJsScriptSource(presenter.preferencesHelper.userRole, "")
                when (presenter.preferencesHelper.userRole) {
                    UserType.GUEST -> {
                        view.openTopSpenderWebView(data.deeplinkUrl, popupScript)
                    }
                    else -> {
                        view.getCampaignToken(data.deeplinkUrl)
                    }
                }
            } else {
                // Tracking comes first, and then the presenter maps the URL by its deeplink type
                // for this section.
                view.trackBannerServiceCardSelected(section,data.id,data.sortSequence,data.deeplinkUrl)
                presenter.mapDeepLinkType(data.deeplinkUrl, data.deeplinkType, section)
            }
        }
    }
}
