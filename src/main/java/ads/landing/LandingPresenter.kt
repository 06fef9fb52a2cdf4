/*
 * Presenter that turns landing-screen taps and ad decision responses into calls on a WebAdsView,
 * with every view call made inside withView. Ad decisions are mapped to cards by DecisionMapper,
 * and their event URLs are fired through SponsoredAdsViewModel. Location-based sections are
 * fetched through LandingViewModel and mapped by HomeSectionMapper. Web views that need it get a
 * JavaScript call string built from the stored user role and a campaign token. detachView clears
 * both view models before the base class detaches.
 */
package ads.landing

import app.ads.decision.DecisionMapper
import app.ads.display.AdsItemDisplay
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.consent.model2.CarouselType
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LocationDisplay
import app.deliverypoint.LandingListDisplay as SectionItem
import app.home.section.HomeSectionMapper
import app.logging.Logger2
import app.mvp.BasePresenter
import app.search.model.FoodLandingSectionRequest
import app.ui.views.WebAdsView
import ads.presentation.SponsoredAdsViewModel
import com.adzerk.android.sdk.rest.DecisionResponse
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import landing.viewmodel.LandingViewModel

class LandingPresenter @Inject constructor(
    private val controllerLanding: LandingViewModel,
    private val appAdsController: SponsoredAdsViewModel,
    private val merchantLandingDisplayMapper: HomeSectionMapper,
    private val adsDisplayMapper: DecisionMapper,
    private val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<WebAdsView>(errorDisplayMapper) {

    /**
     * LARGE_CAROUSEL opens an image and CIRCLE_CAROUSEL opens a video. Every other type, including
     * unknown ones mapped to an empty event name, goes to showAdWebPage.
     */
    fun trackDisplayClick(display: LandingDataDisplay) {
        val eventName = when (display.type) {
            CarouselType.LARGE_CAROUSEL -> EVENT_NAME_LARGE
            CarouselType.BANNER_CAROUSEL -> EVENT_NAME_BANNER
            CarouselType.CIRCLE_CAROUSEL -> EVENT_NAME_CATEGORY
            CarouselType.MEDIUM_CAROUSEL -> EVENT_NAME_MEDIUM
            CarouselType.GRID_CAROUSEL -> EVENT_NAME_GRID
            else -> ""
        }
        withView {
            when (eventName) {
                EVENT_NAME_LARGE -> it.showAdImage(eventName, display)
                EVENT_NAME_CATEGORY -> it.showAdVideo(eventName, display)
                else -> it.showAdWebPage(eventName, display)
            }
        }
    }

    /**
     * ads starts empty, so showAdCards is called even when the response is null or has no
     * decisions for divName. Each mapped ad has its eventUrl fired before the cards are shown.
     */
    fun loadDecisions(response: DecisionResponse?, divName: String, sectionName: String) {
        var ads: List<AdsItemDisplay> = listOf()
        if (response?.getDecisions(divName) != null) {
            ads = adsDisplayMapper.toAds(response.getDecisions(divName))
            ads.forEach { fireEventUrl(it.eventUrl) } // Todo which one impression or event url? or both
        }
        withView {
            it.showAdCards(ads, sectionName)
        }
    }

    /**
     * The view is told the URL was fired on both success and error, so a failed impression is not
     * retried through this path.
     */
    fun trackImpressionOnce(impressionUrl: String) {
        withView { view ->
            appAdsController.fireImpression(impressionUrl,
                onSuccess = {
                    view.fireImpressionUrlAlready(impressionUrl)
                },
                onError = {
                    view.fireImpressionUrlAlready(impressionUrl)
                }
            )
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither the view nor the log learns the
     * outcome.
     */
    fun fireImpressionUrl(impressionUrl: String) {
        appAdsController.fireImpression(impressionUrl, {}, {})
    }

    /**
     * Both view models are cleared before the base detach.
     */
    override fun detachView() {
        appAdsController.clear()
        controllerLanding.clear()
        super.detachView()
    }

    /**
     * Loading is shown before the token fetch, and both callbacks hide it. On success, the script
     * uses the role read at that moment and the fetched token.
     */
    fun loadTopSpender(urlString: String) {
        withView {
            it.showLoading()
            controllerLanding.fetchCampaignToken(
                onSuccess = { campaignToken ->
                    it.hideLoading()
                    val callScript = buildCallScript(preferencesHelper.userRole, campaignToken.token)
                    it.openTopSpenderWebView(urlString, callScript)
                },
                onError = { error ->
                    it.hideLoading()
                    it.showErrorDialog(errorDisplayMapper.mapError(error))
                }
            )
        }
    }

    fun loadLocationDecisions(locationDisplay: LocationDisplay, sectionName: String) {
        val long: String? = locationDisplay.longitude.toString()
        val lat: String? = locationDisplay.latitude.toString()
        // The request is skipped when either coordinate's string form is exactly "0.0".
        if (long != "0.0" && lat != "0.0") {
            withView { view ->
                 if(lat != null && long != null) {
                     val foodLandingRequest =
                         FoodLandingSectionRequest(long, lat, sectionName, false)
                     // On success, showAdError(sectionName) runs first, then the mapped section is
                     // shown only if mapping returns non-null. On failure, a placeholder error
                     // section for the same name is shown instead.
                     controllerLanding.fetchFoodLandingSection(foodLandingRequest, onSuccess = {
                         view.showAdError(sectionName)
                         val foodStores: SectionItem? = merchantLandingDisplayMapper.mapSection(it)
                         foodStores?.let { it1 -> view.showAdList(arrayListOf(it1)) }
                     }, {
                         val foodStores: SectionItem = merchantLandingDisplayMapper.mapErrorSection(sectionName)
                         view.showAdList(arrayListOf(foodStores))
                     })
                 }
            }

        }
    }

    /**
     * Banner taps with an empty url do nothing. A url with the deep-link prefix opens directly. A
     * url known to preferences opens a web view for guests, while other users fetch a campaign
     * token through the view. Any other url shows the detail.
     */
    fun handleDisplayTap(display: LandingDataDisplay) {
        withView {
            if (display.type == CarouselType.BANNER_CAROUSEL) {
                if (display.url.isNotEmpty()) {
                    if (display.url.startsWith(DEEP_LINK_SCHEME)) {
                        it.openDeepLinkUrl(display.url)
                    } else if (preferencesHelper.containsUrl(display.url)) {
                        // The empty token is used only by the guest branch below; other roles go
                        // through getCampaignToken instead.
                        val callScript = buildCallScript(preferencesHelper.userRole, "")
                        when (preferencesHelper.userRole) {
                            UserType.GUEST -> it.openTopSpenderWebView(display.url, callScript)
                            else -> it.getCampaignToken(display.url)
                        }
                    } else {
                        it.showAdDetail(display)
                    }
                }
            } else if (display.type == CarouselType.GRID_CAROUSEL || display.type == CarouselType.CIRCLE_CAROUSEL) {
                // Grid and circle items with an empty actionUrl are ignored.
                if (display.actionUrl.isNotEmpty()) {
                    it.showAdReward(display, SearchItemType.CATEGORY_TYPE)
                }
            } else it.hideAd(display)
        }
    }

    fun navigateToAds(display: AdsItemDisplay) {
        withView { it.navigateToAds(display) }
    }

    /**
     * A guest gives callFromNative(JSON.stringify({userType:'GUEST',token:''})) and ignores
     * campaignToken. Any other role with token "abc" gives
     * callFromNative(JSON.stringify({userType:'ACTIVE',token:'abc'})).
     */
    private fun buildCallScript(userType: UserType, campaignToken: String): String {
        val json = when (userType) {
            UserType.GUEST -> JSON_GUEST.format("GUEST", "")
            else -> JSON_ACTIVE.format("ACTIVE", campaignToken)
        }
        return JAVASCRIPT_METHOD.format(json)
    }

    /**
     * Only the outcome is logged, not the URL.
     */
    private fun fireEventUrl(url: String) {
        appAdsController.fireImpression(
            url,
            onSuccess = { Logger2.info("Event url called success") },
            onError = { Logger2.error("Event url called failed") }
        )
    }

    companion object {
        private const val EVENT_NAME_LARGE = "food_main_carousel_click"
        private const val EVENT_NAME_CATEGORY = "food_main_categoryselect_click"
        private const val EVENT_NAME_BANNER = "food_main_banner_click"
        private const val EVENT_NAME_MEDIUM = "robinhood_landing_medium_carousel"
        private const val EVENT_NAME_GRID = "robinhood_landing_grid_carousel"
        private const val JAVASCRIPT_METHOD = "callFromNative(%s)"
        /**
         * Both JSON templates are identical, so the role string passed in buildCallScript is the
         * only thing that differs.
         */
        private const val JSON_GUEST = "JSON.stringify({userType:'%s',token:'%s'})"
        private const val JSON_ACTIVE = "JSON.stringify({userType:'%s',token:'%s'})"
        private const val DEEP_LINK_SCHEME = "robinhoodth://"
    }
}
