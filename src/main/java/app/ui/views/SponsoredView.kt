/*
 * Sponsored-content screen contract driven by a presenter. It covers loading, empty, retry and
 * footer states, sponsored lists and ad pages, shop placement and impression tracking. The list,
 * footer, empty state and loading state come as show and hide pairs, so the caller switches each
 * one explicitly.
 */
package app.ui.views

import app.ads.display.AdsItemDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.SearchKeyDisplay
import app.deliverypoint.SearchMerchantDisplay
import app.display3.AuthenticationConfigDisplay
import app.mvp.BaseView

interface SponsoredView : BaseView {
    /**
     * Delivers one page of ad items together with that page's position and size.
     */
    fun showSponsoredPage(items: List<AdsItemDisplay>, pagePosition: Int, pageSize: Int)
    fun showSponsoredLink(link: String, item: LandingDataDisplay)
    fun showSponsoredLoading()

    fun showSponsoredMessage(message: String)
    fun showSponsoredEmpty()

    fun refreshSponsored()

    fun showSponsoredList(sponsoredList: ArrayList<SearchMerchantDisplay>)
    fun navigateToAds(item: AdsItemDisplay)

    fun showSponsoredFooter()

    fun hideSponsoredList()

    fun hideSponsoredFooter()
    fun showSponsoredRetry()

    /**
     * placement defaults to an empty string, so callers may omit it.
     */
    fun setSponsoredShopPlacement(item: AdsRequestBodyDisplay, shopAdId: String, shopId: String, placement: String = "")

    fun showSponsoredTitle(title: String)

    fun showSponsoredBanner(title: String, offerText: String)

    fun clearSponsoredItems()

    fun fireImpressionUrlAlready(landingPage: String)
    fun showSponsoredItems(
        items: ArrayList<SearchKeyDisplay>,
        token: String
    )
    fun showSponsoredDetails(
        sponsoredList: ArrayList<SearchMerchantDisplay>,
    authenticationConfig: AuthenticationConfigDisplay, token: String)
    fun hideSponsoredEmpty()
    fun hideSponsoredLoading()
}
