/*
 * Landing screen presenter that turns data from the landing and sponsored-ads view models into
 * calls on the attached CampaignView. Every view call goes through withView from BasePresenter.
 * Fetches report back through success and error lambdas. Ad decisions fire their impression URLs
 * before the list is shown. Campaign web views get a callFromNative script argument built from the
 * stored user role.
 */
package app.landing2

import ads.presentation.SponsoredAdsViewModel
import app.ads.decision.DecisionMapper
import app.ads.display.AdsItemDisplay
import app.campaign.view.CampaignView
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.consent.model2.CarouselType
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LocationDisplay
import app.home.section.HomeSectionMapper
import app.logging.Logger2
import app.mvp.BasePresenter
import app.search.model.FoodLandingSectionRequest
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
    errorDisplayMapper: ErrorDisplayMapper,
) : BasePresenter<CampaignView>(errorDisplayMapper) {

    companion object

    /**
     * Both outcomes are only logged, so a failed impression is neither retried nor reported to the
     * view.
     */
    private fun trackEventUrl(url: String) {
        appAdsController.fireImpression(url, {
            Logger2.info("Event url called success")
        }, {
            Logger2.error("Event url called failed")
        })
    }

    // A guest gets userType GUEST and an empty token; other roles get ACTIVE and the given token.
    private fun buildCallFromNative(token: String?): String {
        val json = if (preferencesHelper.userRole == UserType.GUEST) "JSON.stringify({userType:'GUEST',token:''})"
                else "JSON.stringify({userType:'ACTIVE',token:'${token.orEmpty()}'})"
        return StringBuilder().append("callFromNative(").append(json).append(')').toString()
    }

    /**
     * Maps the decisions for divName into ad items and fires each item's eventUrl as an impression
     * before passing the list to the view. A null response, or no decisions for that div, still
     * calls the view with an empty list.
     */
    fun loadDecisions(response: DecisionResponse?, divName: String, sectionName: String) {

        var decisionList = emptyList<AdsItemDisplay>()
        if (response?.getDecisions(divName) != null) {

            decisionList = response.getDecisions(divName).let(adsDisplayMapper::toAds)

            decisionList.forEach {
                trackEventUrl(it.eventUrl)
            }
        }

        withView { view ->
            view.showAdsList(decisionList, sectionName)
        }

    }

    /**
     * Loading is shown before the fetch and hidden on both paths. Success opens the web view with
     * an argument built from the fetched token; failure shows a mapped error dialog.
     */
    fun loadTopSpenderUrl(urlString: String) {
        withView { view ->
            view.showLoading()
            controllerLanding.fetchCampaignToken({ tokenData ->
                view.hideLoading()
                val callbackValue = buildCallFromNative(tokenData.token)
                view.openTopSpenderWebView(urlString, callbackValue)
            }, { error ->
                view.hideLoading()
                view.showErrorDialog(errorDisplayMapper.mapError(error))
            })
        }
    }

    fun loadLocationAds(locationDisplay: LocationDisplay, sectionName: String) {
        val lat = locationDisplay.latitude.toString()
        val lng = locationDisplay.longitude.toString()
        // Coordinates are compared as strings, so either value being exactly 0.0 (for example
        // latitude 13.7, longitude 0.0) means no request and no view call; -0.0 prints as "-0.0"
        // and passes.
        if (lat != "0.0" && lng != "0.0") {
            withView { view ->
                controllerLanding.fetchFoodLandingSection(FoodLandingSectionRequest(lat, lng, sectionName, false), { sectionData ->
                    val landingDisplaySection = merchantLandingDisplayMapper.mapSection(sectionData)
                    // A section the mapper returns null for is dropped. On failure, an error
                    // section for the same name is shown instead.
                    if (landingDisplaySection != null) {
                        view.showBanners(arrayListOf(landingDisplaySection))
                    }
                }, { error ->
                    val landingDisplaySection = merchantLandingDisplayMapper.mapErrorSection(sectionName)
                    view.showBanners(arrayListOf(landingDisplaySection))
                })
            }
        }
    }

    fun onDisplayClicked(display: LandingDataDisplay) {
        withView { view ->
            when {
                // Banners are checked in order: the app's deep-link scheme, then URLs stored in
                // preferences, then a plain campaign. A banner with an empty url skips this branch
                // and ends in showPromotion.
                display.type == CarouselType.BANNER_CAROUSEL && display.url.isNotEmpty() -> {
                    when {
                        display.url.startsWith("robinhoodth://") -> {
                            view.openDeepLinkUrl(display.url)
                        }
                        preferencesHelper.containsUrl(display.url) -> {
                            // Guests open the web view at once with the guest payload; other roles
                            // ask the view for a campaign token instead.
                            val callbackValue = buildCallFromNative("")
                            when (preferencesHelper.userRole) {
                                UserType.GUEST -> view.openTopSpenderWebView(display.url, callbackValue)
                                else -> view.getCampaignToken(display.url)
                            }
                        }
                        else -> {
                            view.showCampaign(display)
                        }
                    }
                }
                display.type == CarouselType.GRID_CAROUSEL || display.type == CarouselType.CIRCLE_CAROUSEL -> {
                    // Grid and circle items with an empty actionUrl do nothing on click.
                    if (display.actionUrl.isNotEmpty()) {
                        view.showPromotionWithType(display, SearchItemType.CATEGORY_TYPE)
                    }
                }
                else -> {
                    view.showPromotion(display)
                }
            }
        }
    }

    fun showAdsDisplay(display: AdsItemDisplay) {
        withView { view ->
            view.navigateToAds(display)
        }
    }

    fun showCarouselDisplay(display: LandingDataDisplay) {
        // The when is used as a value, so it must cover every CarouselType; a new type will not
        // compile until it gets a branch here. Single ad carousels send an empty event name.
        val eventName = when (display.type) {
            CarouselType.LARGE_CAROUSEL -> "guest_robinhood_landing_large_carousel"
            CarouselType.BANNER_CAROUSEL -> "guest_robinhood_landing_banner_carousel"
            CarouselType.MEDIUM_CAROUSEL -> "guest_robinhood_landing_medium_carousel"
            CarouselType.GRID_CAROUSEL -> "robinhood_landing_grid_carousel"
            CarouselType.CAROUSEL_ADS_SINGLE -> ""
            CarouselType.CIRCLE_CAROUSEL -> "food_main_categoryselect_click"
        }
        withView { view ->
            view.showAdCampaign(eventName, display)
        }
    }

}
