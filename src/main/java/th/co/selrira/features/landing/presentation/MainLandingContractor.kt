/*
 * Declares the contract between the main landing screen and its presenter. View lists the screen
 * operations: navigation to services, showing balances, banners, playlists, ads popups, terms,
 * location handling and keyboard control. Presenter lists the user and lifecycle entry points that
 * drive those operations. Most methods on both sides return nothing, so results travel from
 * presenter to screen as further View calls. The outer interface only groups the two.
 */
package th.co.selrira.features.landing.presentation

import androidx.navigation.NavController
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsProfileDisplay
import app.amount.domain.CoinBalanceDisplay
import app.common.enums.LandingPage2
import app.common.enums.UserType as LandingType
import app.errors.factories.ErrorDisplay
import app.landing.LandingSectionActionDisplay
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.landing.MainLandingPlaylistSection
import app.landing.PlaylistInfo
import app.pocket.balance.PocketBalanceDisplay
import app.ui.LoadingAndErrorView
import advertise.AdvertisementPopupDisplay
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import terms.TermAndConditionDisplay

interface MainLandingContractor {

    /**
     * Extends LoadingAndErrorView and redeclares its error and loading methods as overrides, so
     * any View implementation must provide them.
     */
    interface View : LoadingAndErrorView {
        fun gotoRideHailingService(deeplink: String)
        fun gotoOtaService(deeplink: String)
        fun gotoExpressService(deeplink: String)
        fun gotoFoodService()
        fun gotoFoodGuestModeService()
        fun gotoSearchService()
        fun displayCoinBalance(data: CoinBalanceDisplay?)
        fun setRegisterSuccessData(data: Boolean)
        fun hideCoinBalance()
        override fun showErrorDialog(errorInfo: ErrorDisplay, navController: NavController?)
        override fun showLoading()
        override fun hideLoading()
        fun navigateBackWhenError(errorInfo: ErrorDisplay)
        /**
         * Both this and setCardServiceSpace take the same LandingSectionDisplay list;
         * setCardServiceSpace also takes an Int layout.
         */
        fun displayLandingService(list: List<LandingSectionDisplay>)
        fun displayPlaylistInfo(data: PlaylistInfo)
        fun displayLandingPlaylistSection(sectionName: String, data: MainLandingPlaylistSection?)
        fun setCardServiceSpace(list: List<LandingSectionDisplay>, layout: Int)
        fun gotoMartService()
        fun gotoMartPreference()
        fun gotoFoodPreference()
        fun gotoFoodLandingGuestMode()
        fun gotoFoodLandingNormalMode()
        fun setErrorSpace()
        fun displayErrorOutOfService()
        fun displaySystemError()
        fun displayPocketBalance(data: PocketBalanceDisplay?)
        fun hidePocketBalance()
        fun setBrazeBannerDisplay(list: List<MainLandingBannerSectionDisplay>, sectionName: String)
        /**
         * landingType defaults to null, so callers may pass only the deeplink.
         */
        fun openDeepLink(deeplink: String, landingType: String? = null)
        fun openExternalBrowser(link: String)
        fun openWebView(link: String)
        fun requestCurrentLocationFromGps()
        /**
         * Takes latitude before longitude, the reverse of the presenter's
         * saveCurrentLocationInCache.
         */
        fun containCurrentLocationInCache(latitude: String, longitude: String)
        fun currentLocationInCacheEmpty()
        fun hideKeyboard()

        fun setAdvertisementPopupDisplay(data: AdvertisementPopupDisplay)
        /**
         * isHovering is passed alongside the ad id, screen name and source; the presenter's
         * getAdvertisementPopup and handleShowPopupCounter also carry it.
         */
        fun showAdvertisementPopup(
            adsId: String,
            screenName: String,
            source: String,
            isHovering: Boolean
        )

        fun trackingFirebase()
        fun fireImpressionUrlAlready(impressionUrl: String)
        fun hideAds(adsId: String)
        /**
         * Despite its name, adsId here is a LandingPage2 value, not a String.
         */
        fun setFunctionPopupAds(adsId: LandingPage2)
        fun dismissDialog()
        fun setTermAndCondition(data: List<TermAndConditionDisplay>)
        fun showAds(data: List<AdsItemDisplay>, screenName: String, source: String)

        fun navigateToAds(data: AdsItemDisplay)
        fun showKeyboard()
        fun getCampaignToken(urlString: String)
        fun openTopSpenderWebView(url: String, topSpenderStatus: String)
        fun initialView()
        fun getBannerLink(item: MainLandingBannerSectionDisplay, campaignId: Int)
        fun trackBannerServiceCardSelected(
            campaignId: Int,
            screen: String,
            position: Int,
            source: String,
        )
    }

    /**
     * Implementations are expected to call back into View rather than return values;
     * getAdsProfileDisplay and getFirstName are the only methods that return something.
     */
    interface Presenter {

        /**
         * Takes longitude first and latitude second; swapping them at a call site compiles
         * silently because both are String.
         */
        fun saveCurrentLocationInCache(longitude: String, latitude: String)
        fun getCurrentLocationInCache()
        fun requestCurrentLocationFromGps()
        /**
         * LandingType here is the imported UserType under an alias. Unlike onRefresh, onStart also
         * receives isGuestUser.
         */
        fun onStart(landingType: LandingType, cachedUserId: String?, isUserLoggedIn: Boolean, isGuestUser: Boolean)
        fun onRefresh(landingType: LandingType, cachedUserId: String?, isUserLoggedIn: Boolean)
        /**
         * Combines the service name with login and guest flags; the View offers separate guest and
         * normal-mode food navigations.
         */
        fun clickService(
            serviceName: String,
            landingType: LandingType,
            isUserLoggedIn: Boolean,
            isUseGuest: Boolean
        )

        /**
         * landingType is an Int here, unlike the LandingType enum used by onStart, onRefresh and
         * clickService.
         */
        fun clickBanner(item: MainLandingBannerSectionDisplay, landingType: Int)
        fun clickSearch()
        fun checkFoodService(status: Boolean)
        /**
         * Each check method takes a Boolean status plus the deeplink that the matching View goto
         * method accepts.
         */
        fun checkNavigateToRideHailing(status: Boolean, deeplink: String)
        fun checkNavigateToOta(status: Boolean, deeplink: String)
        fun checkNavigateToExpress(status: Boolean, deeplink: String)
        fun getPlaylistInfo(condition: PlaylistInfoRequest)
        fun getFoodLandingSection(sectionName: String, condition: LandingPlaylistSectionRequest)

        fun handleSectionClick(name: String, type: String, action: LandingSectionActionDisplay?)
        fun getBrazeBanners(data: List<LandingSectionDisplay>)
        fun logBrazeBannerImpression(contentId: String, bannerIndex: Int)
        fun logBrazeBannerClick(contentId: String, bannerIndex: Int)

        fun getAdvertisementPopup(adsId: String, adsType: String, isHovering: Boolean)
        fun getAdsProfileDisplay(): AdsProfileDisplay
        fun getFirstName(name: String): String
        fun handlePopupOpenDeepLink(deeplink: String, adsId: String)

        /**
         * adsId is nullable, unlike the other ads methods, so implementations must handle a
         * missing id.
         */
        fun handleShowPopupCounter(
            adsId: String?,
            isSuccess: Boolean,
            isFromBray: Boolean,
            landingPageName: String,
            isHovering: Boolean,
            adsType: String
        )

        /**
         * Takes the LandingPage2 value that View.setFunctionPopupAds also receives.
         */
        fun handleShowAdsPopup(adsId: String, landingPage: LandingPage2)

        fun displayCampaignToken(urlString: String)
        fun getTermAndCondition()
        fun handleNavigateAds(item: AdsItemDisplay)
        fun handleHideAds(adsId: String)
        fun displayInitialView()
        fun logBrazeBannerAction(contentId: String, bannerIndex: Int)
        /**
         * Has the same signature as the View's getBannerLink.
         */
        fun getBannerLink(item: MainLandingBannerSectionDisplay, campaignId: Int)
    }
}
