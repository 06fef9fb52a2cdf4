/*
 * Declares the callbacks a campaign screen implements so a presenter can push banners, campaign,
 * promotion and ad data, plus navigation requests such as deep links or a web view, into it.
 */
package app.campaign.view

import app.ads.display.AdsItemDisplay
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.mvp.BaseView

interface CampaignView : BaseView {

    fun showBanners(data: ArrayList<LandingListDisplay>)

    fun showCampaign(data: LandingDataDisplay)

    fun showAdsList(data: List<AdsItemDisplay>, title: String)

    fun showAdCampaign(title: String, data: LandingDataDisplay)

    fun getCampaignToken(data: String)

    fun navigateToAds(item: AdsItemDisplay)

    fun showPromotion(data: LandingDataDisplay)

    fun openDeepLinkUrl(deepLinkUrl: String)

    fun openTopSpenderWebView(url: String, pointName: String)

    /**
     * Variant of showPromotion that also carries a SearchItemType.
     */
    fun showPromotionWithType(data: LandingDataDisplay, type: SearchItemType)
}
