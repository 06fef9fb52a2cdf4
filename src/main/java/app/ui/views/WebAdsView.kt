/*
 * Web ads screen contract covering ad cards and lists, ad detail in web, image or video form,
 * rewards, deep links, errors and impression tracking.
 */
package app.ui.views

import app.ads.display.AdsItemDisplay
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.mvp.BaseView

interface WebAdsView : BaseView {

    fun getCampaignToken(timer: String)

    fun navigateToAds(item: AdsItemDisplay)

    fun showAdCards(items: List<AdsItemDisplay>, placement: String)

    fun showAdReward(item: LandingDataDisplay, actionType: SearchItemType)

    /**
     * The web, image and video variants share one shape: a detail string plus the
     * LandingDataDisplay it belongs to.
     */
    fun showAdWebPage(itemDetail: String, item: LandingDataDisplay)

    fun showAdImage(itemDetails: String, item: LandingDataDisplay)

    fun showAdError(message: String)

    fun openDeepLinkUrl(deepLink: String)

    fun showAdList(adsList: ArrayList<LandingListDisplay>)

    fun hideAd(item: LandingDataDisplay)

    fun fireImpressionUrlAlready(landingPage: String)

    fun showAdVideo(itemDetails: String, item: LandingDataDisplay)

    fun showAdDetail(item: LandingDataDisplay)

    fun openTopSpenderWebView(url: String, title: String)

}
