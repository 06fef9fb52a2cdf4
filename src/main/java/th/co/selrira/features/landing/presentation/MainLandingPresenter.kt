/*
 * Drives the main landing screen by turning screen events into controller calls and sending the
 * results back to the view, mostly through handler objects that get this presenter and the view.
 * onStart and onRefresh both start the same chain: getPocketBalance either fetches the balance
 * (when vaToggle is "ON") or goes to provisionWalletAccount, which in turn either provisions a
 * coin wallet or calls getLanding directly. Separately, popup ads are shown only to NORMAL users,
 * and only when the toggle, the caller's flag and the stored dismissal all allow it. The public
 * fields isCoinToggle and vaToggle are set from outside and steer this chain. onRefreshState and
 * brazeBannerList are shared between the refresh, landing and Braze paths.
 */
package th.co.selrira.features.landing.presentation

import android.os.CountDownTimer
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsProfileDisplay
import app.ads2.AdsPresenter
import app.coin.controller.WalletTransactionViewModel
import app.common.enums.LandingPage2
import app.common.enums.LinkType
import app.common.enums.SwitchState
import app.common.enums.ToggleState
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.contentcards.ContentCardManager
import app.deliverypoint.DeliveryPointRequest
import app.deliverypoint2.DeliveryPointViewModel
import app.home.HomeViewModel
import app.landing.LandingLayoutType
import app.landing.LandingSectionActionDisplay
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.logging.Logger2
import app.util3.ifTrueGet
import com.adzerk.android.sdk.rest.DecisionResponse
import com.braze.models.cards.BannerImageCard
import talvirel.PlaylistInfoRequest
import talvirel.PlaylistSectionRequest
import talvirel.ShowPopupAdvertiseRequest
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter
import th.co.selrira.features.landing.mapper.LandingDisplayMapper

class MainLandingPresenter @Inject constructor(
    private val controller: HomeViewModel,
    private val deliveryPointController: DeliveryPointViewModel,
    private val coinController: WalletTransactionViewModel,
    val mapper: LandingDisplayMapper,
    private val adsController: AdsPresenter,
    val preferencesHelper: AppPreferences,
    private val brazeManager: ContentCardManager,
    errorDisplayMapper: ErrorMessageMapper
) : BasePresenter<MainLandingContractor.View>(errorDisplayMapper), MainLandingContractor.Presenter {

    /**
     * Read only by provisionWalletAccount; when false, the coin balance is hidden and the wallet
     * call is skipped.
     */
    var isCoinToggle = false
    /**
     * Compared against ToggleState.ON.name in getPocketBalance; the empty default takes the
     * wallet-provisioning branch.
     */
    var vaToggle: String = ""
    /**
     * Set true by onRefresh and cleared in both callbacks of getLanding, so it marks a refresh
     * whose landing fetch has not yet returned.
     */
    var onRefreshState = false
    var brazeTimer: CountDownTimer? = null
    /**
     * Keyed by section objectName; reset to empty at the start of every getBrazeBanners call and
     * read by the three logBraze methods.
     */
    var brazeBannerList: Map<String, List<BannerImageCard>> = emptyMap()

    // region onRefresh
    override fun onRefresh(userMode: UserType, popupToggle: String?, isCallPopupAdvertise: Boolean) {
        // Set before the balance chain starts, so the flag is already true when getLanding's
        // callbacks later clear it.
        onRefreshState = true
        getPocketBalance(userMode)
        callPopupOnRefresh(userMode, popupToggle, isCallPopupAdvertise)
    }

    private fun callPopupOnRefresh(userMode: UserType, popupToggle: String?, isCallPopupAdvertise: Boolean) {
        // On refresh the popup always targets HOME_LANDING, whereas onStart can choose REGISTER
        // after a successful registration.
        ifTrueGet(userMode.name == UserType.NORMAL.name) {
            ifTrueGet(checkForShowPopupAdvertisement(popupToggle, isCallPopupAdvertise)) {
                handleShowAdsPopup(popupToggle.orEmpty(), LandingPage2.HOME_LANDING)
            }
        }
    }
    // endregion onRefresh

    // region onStart
    override fun onStart(
        userMode: UserType,
        popupToggle: String?,
        isCallPopupAdvertise: Boolean,
        isRegisterSuccess: Boolean
    ) {
        getPocketBalance(userMode)
        callPopupOnStart(userMode, popupToggle, isCallPopupAdvertise, isRegisterSuccess)
    }

    private fun callPopupOnStart(
        userMode: UserType,
        popupToggle: String?,
        isCallPopupAdvertise: Boolean,
        isRegisterSuccess: Boolean
    ) {
        // Only NORMAL users reach the popup logic; enum names are compared, so the result matches
        // a direct enum comparison.
        ifTrueGet(userMode.name == UserType.NORMAL.name) {
            handleTurnOnAndOffPopupAds(popupToggle, isCallPopupAdvertise, isRegisterSuccess)
        }
    }
    // endregion onStart

    // region getAdvertisementPopup
    private fun checkForShowPopupAdvertisement(toggle: String?, isCallPopupAdvertise: Boolean) =
        isPopupAdvertiseToggleOn(toggle) && isCallPopupAdvertise && !preferencesHelper.isPopupAdvertiseDismissed()

    /**
     * The ad for functionName is fetched and handed to a success handler with the view, the
     * showPopup value and the radio-button flag; fetch errors are dropped.
     */
    override fun getAdvertisementPopup(showPopup: String, functionName: String, isShowRadioButton: Boolean) {
        doInView {
            controller.fetchAdvertisement(functionName, ShowAdvertisementPopupOnSuccess(it, showPopup, this@MainLandingPresenter, isShowRadioButton), { })
        }
    }

    /**
     * The page type passed here decides, inside the handler object, which popup flow runs.
     */
    override fun handleShowAdsPopup(showPopup: String, function: LandingPage2) {
        doInView(MainLandingPresenterHandleShowAdsPopup(function, this, showPopup))
    }

    /**
     * Only the exact string "ON" counts as on; null, "" and "on" all give false.
     */
    private fun isPopupAdvertiseToggleOn(popupToggle: String?) = !popupToggle.isNullOrEmpty() && popupToggle == SwitchState.ON.name

    /**
     * Builds the JavaScript call sent into a web view. GUEST always sends an empty token; every
     * other user type is reported as ACTIVE. For example, token "abc" gives
     * callFromNative(JSON.stringify({userType:'ACTIVE',token:'abc'})).
     */
    fun getJsScriptSource(userMode: UserType, token: String) = when (userMode) {
        UserType.GUEST -> {
            val isGuestMode = "JSON.stringify({userType:'GUEST',token:''})"
            "callFromNative($isGuestMode)"
        }
        else -> {
            val userTypeString = "JSON.stringify({userType:'ACTIVE',token:'$token'})"
            "callFromNative($userTypeString)"
        }
    }

    override fun handleNavigateAds(display: AdsItemDisplay) {
        doInView { it.navigateToAds(display) }
    }

    override fun handleHideAds(sectionName: String) {
        doInView { it.hideAds(sectionName) }
    }

    /**
     * The list index becomes the section argument of getBannerLink, which runs its own doInView.
     */
    override fun clickBanner(banner: MainLandingBannerSectionDisplay, index: Int) {
        doInView { getBannerLink(banner, index) }
    }

    /**
     * Looks up the banner by id; the success handler gets the section index and the banner so it
     * can act on the returned link.
     */
    override fun getBannerLink(banner: MainLandingBannerSectionDisplay, section: Int) {
        doInView { view ->
            controller.fetchBanner(banner.id, BannerLinkOnSuccess(view, section, banner, this@MainLandingPresenter), BannerLinkOnError)
        }
    }

    fun getPopupLink(popupId: String, imageUrl: String, deepLinkType: String, isShowRadioButton: Boolean) {
        doInView { view ->
            controller.fetchAdvertisementPopupLink(
                popupId,
                MainLandingPresenterGetPopupLinkSuccess(view, imageUrl, deepLinkType, isShowRadioButton),
                { }
            )
        }
    }

    /**
     * A URL stored in preferences as a campaign link wins over deepLinkType. Guests open the
     * top-spender web view at once with a guest script, while other users first request a campaign
     * token.
     */
    override fun handlePopupOpenDeepLink(deepLinkType: String, deepLinkUrl: String) {
        doInView {
            val isCampaignDeepLink = preferencesHelper.containsUrl(deepLinkUrl)
            when {
                isCampaignDeepLink -> {
                    val script = getJsScriptSource(preferencesHelper.userRole, "")
                    when (preferencesHelper.userRole) {
                        UserType.GUEST -> it.openTopSpenderWebView(deepLinkUrl, script)
                        else -> it.getCampaignToken(deepLinkUrl)
                    }
                }
                else -> {
                    // EXTERNAL and WEBVIEW both open the external browser, only INBOX_WEBVIEW uses
                    // the in-app web view, and a type matching none of these opens nothing.
                    when (deepLinkType) {
                        LinkType.DEEPLINK.name -> {
                            it.openDeepLink(deepLinkUrl)
                        }
                        LinkType.EXTERNAL.name -> {
                            it.openExternalBrowser(deepLinkUrl)
                        }
                        LinkType.WEBVIEW.name -> {
                            it.openExternalBrowser(deepLinkUrl)
                        }
                        LinkType.INBOX_DEEPLINK.name -> {
                            it.openDeepLink(deepLinkUrl)
                        }
                        LinkType.INBOX_WEBVIEW.name -> {
                            it.openWebView(deepLinkUrl)
                        }
                    }
                }
            }
            // Runs after every branch, including an unmatched type, so the popup dialog always
            // closes here.
            it.dismissDialog()
        }
    }
    // endregion getAdvertisementPopup

    // region handle popup
    override fun handleShowPopupCounter(
        popupEnable: String?,
        isCallPopupAdvertisement: Boolean,
        isRegisterSuccess: Boolean,
        popupId: String,
        isMaxPopupCounterSession: Boolean,
        type: String
    ) = when (type) {
        // HOME_LANDING records that the popup was seen, REGISTER re-checks the show conditions,
        // and any other type string returns Unit with no effect.
        LandingPage2.HOME_LANDING.name -> countPopupAdvertisement(popupId, isMaxPopupCounterSession)
        LandingPage2.REGISTER.name -> handleTurnOnAndOffPopupAds(popupEnable, isCallPopupAdvertisement, isRegisterSuccess)
        else -> Unit
    }

    /**
     * Runs the same checks as onRefresh, but picks the page from isRegisterSuccess. For example,
     * true gives REGISTER, while false makes ifTrueGet yield null and the elvis fallback gives
     * HOME_LANDING.
     */
    private fun handleTurnOnAndOffPopupAds(popupToggle: String?, isCallPopupAdvertise: Boolean, isRegisterSuccess: Boolean) {
        ifTrueGet(checkForShowPopupAdvertisement(popupToggle, isCallPopupAdvertise)) {
            handleShowAdsPopup(
                popupToggle.orEmpty(),
                ifTrueGet(isRegisterSuccess) { LandingPage2.REGISTER } ?: LandingPage2.HOME_LANDING
            )
        }
    }

    /**
     * Every request is sent with seen = true; hasSeen only flips showMsg. For example, popup "p1"
     * with the session maximum reached sends ("p1", false, true), otherwise ("p1", true, true).
     * Both results are ignored.
     */
    private fun countPopupAdvertisement(popupId: String, hasSeen: Boolean) {
        if (hasSeen) {
            controller.fetchPopupAdvertise(
                getShowRequest(popupId, DO_NOT_SHOW_AGAIN, SEEN),
                { },
                { }
            )
        } else {
            controller.fetchPopupAdvertise(
                getShowRequest(popupId, SHOW_AGAIN, SEEN),
                { },
                { }
            )
        }
    }

    private fun getShowRequest(popupId: String, showMsg: Boolean, seenPopup: Boolean): ShowPopupAdvertiseRequest =
        ShowPopupAdvertiseRequest(popupId, showMsg, seenPopup)

    // endregion

    // region getPocketBalance
    fun getPocketBalance(userMode: UserType) {
        // Any value other than "ON", including the empty default, skips the balance fetch and goes
        // straight to wallet provisioning.
        if (vaToggle == ToggleState.ON.name) {
            doInView { view ->
                controller.fetchPocketBalance(
                    PocketBalanceOnSuccess(this@MainLandingPresenter, view, userMode),
                    MainLandingPresenterGetPocketBalanceError(view, this@MainLandingPresenter, userMode)
                )
            }
        } else {
            provisionWalletAccount(userMode)
        }
    }
    // endregion getPocketBalance

    // region provisionWalletAccount
    fun provisionWalletAccount(userMode: UserType) {
        // Three outcomes: coins on with a NORMAL user provisions the wallet; coins on with another
        // user type loads the landing with the coin balance left as it is; coins off hides the
        // balance and then loads the landing.
        doInView { view ->
            when {
                isCoinToggle -> {
                    when (userMode) {
                        UserType.NORMAL -> {
                            coinController.provisionWalletAccount(
                                MainLandingPresenterProvisionWalletAccountSuccess(this@MainLandingPresenter, view),
                                MainLandingPresenterProvisionWalletAccountError(view, this@MainLandingPresenter)
                            )
                        }
                        else -> {
                            getLanding()
                        }
                    }
                }
                else -> {
                    view.hideCoinBalance()
                    getLanding()
                }
            }
        }
    }
    // endregion provisionWalletAccount

    // region getTermAndCondition
    override fun getTermAndCondition() {
        doInView { view ->
            controller.fetchTermAndConditions(
                MainLandingPresenterGetTermAndConditionSuccess(view),
                { }
            )
        }
    }
    // endregion getTermAndCondition

    // region getLanding
    fun getLanding(skipErrorView: Boolean = false, startOffset: Int = 0) {
        // Each handler object is built and invoked on the spot. onRefreshState is cleared only
        // after the handler runs, on both success and error; startOffset goes to the success
        // handler and skipErrorView to the error handler.
        doInView { view ->
            controller.fetchLanding(
                { landing ->
                    GetLandingOnSuccess(this@MainLandingPresenter, view, startOffset)(landing)
                    onRefreshState = false
                },
                {
                    GetLandingOnError(view, this@MainLandingPresenter, skipErrorView)(it)
                    onRefreshState = false
                }
            )
        }
    }
    // endregion getLanding

    // region transaction
    override fun clickSearch() {
        doInView(ClickSearch)
    }

    override fun displayInitialView() {
        doInView(DisplayInitialView)
    }
    // endregion transaction

    // region getPlaylistInfo
    override fun getPlaylistInfo(request: PlaylistInfoRequest) {
        doInView { view ->
            controller.fetchPlaylistInfo(request,
                DisplayPlaylistInfoOnSuccess(view),
                PlaylistInfoOnError(view, this@MainLandingPresenter))
        }
    }
    // endregion getPlaylistInfo

    // region foodLanding
    override fun getFoodLandingSection(objectName: String, request: PlaylistSectionRequest) {
        // The coordinates are compared as strings against "0.0". For example, lat "13.7" with lng
        // "0.0" skips the request and leaves the view uncalled, while "0" or "0.00" would still
        // pass.
        if (request.deliveryLatitude != DEFAULT_LAT_LNG && request.deliveryLongitude != DEFAULT_LAT_LNG) {
            doInView { view ->
                controller.fetchPlaylistSection(
                    request,
                    DisplayFoodLandingSectionOnSuccess(view, objectName),
                    DisplayFoodLandingSectionOnError(view, objectName)
                )
            }
        }
    }
    // endregion foodLanding

    // region handleSectionClick
    override fun handleSectionClick(lat: String, lng: String, sectionAction: LandingSectionActionDisplay?) {
        // A null action is ignored. Link types are matched against literal strings: SHOP_PAGE only
        // logs, and FOOD_PLAYLIST reuses getPlaylistInfo with linkTo as the playlist id.
        if (sectionAction != null) {
            when (sectionAction.linkType) {
                "PAGE" -> {
                    doInView { it.openDeepLink(sectionAction.linkTo) }
                }

                "WEB_VIEW" -> {
                    doInView { it.openWebView(sectionAction.linkTo) }
                }

                "SHOP_PAGE" -> {
                    Logger2.debug("Home SHOP_PAGE click!")
                }

                "FOOD_PLAYLIST" -> {
                    getPlaylistInfo(PlaylistInfoRequest(lat, lng, sectionAction.linkTo))
                }

                else -> Logger2.debug("Home no type click!")
            }
        }
    }
    // endregion handleSectionClick

    // region disposeController
    override fun disposeController() {
        // Disposes the four injected controllers; brazeManager and brazeTimer are not touched
        // here.
        controller.dispose()
        deliveryPointController.dispose()
        coinController.dispose()
        adsController.dispose()
    }
    // endregion disposeController

    // region current location
    override fun requestCurrentLocationFromGps() {
        doInView { it.requestCurrentLocationFromGps() }
    }

    override fun getCurrentLocationInCache() {
        doInView { view ->
            deliveryPointController.getCurrentLocation(CurrentLocationInCacheOnSuccess(view), CurrentLocationInCacheOnError)
        }
    }

    /**
     * deliveryPoint is nullable; if the new request has none, the coordinates are dropped but
     * setCurrentLocation is still called with the request.
     */
    override fun saveCurrentLocationInCache(lat: String, lng: String) {
        DeliveryPointRequest().apply {
            deliveryPoint?.latitude = lat
            deliveryPoint?.longitude = lng
        }.also {
            deliveryPointController.setCurrentLocation(it) { }
        }
    }
    // endregion current location

    // region check vertical options
    override fun checkNavigateToExpress(shouldNavigate: Boolean, action: String) {
        doInView(CheckNavigateToExpress(shouldNavigate, action))
    }

    override fun checkNavigateToRideHailing(shouldNavigate: Boolean, action: String) {
        doInView(CheckNavigateToRideHailing(shouldNavigate, action))
    }

    override fun checkFoodService(isFoodEnabled: Boolean) {
        doInView(CheckFoodService(isFoodEnabled))
    }

    override fun checkNavigateToOta(shouldNavigate: Boolean, action: String) {
        doInView(CheckNavigateToOta(shouldNavigate, action))
    }

    /**
     * Argument order differs from this method's own order: ClickService takes userMode third,
     * after the food-preference flag.
     */
    override fun clickService(service: String, userMode: UserType, isShouldOpenFoodPreference: Boolean, isShouldOpenMartPreference: Boolean) {
        doInView(ClickService(service, isShouldOpenFoodPreference, userMode, isShouldOpenMartPreference))
    }
    // endregion check vertical options

    // region adsCampaign
    override fun displayCampaignToken(urlString: String) {
        doInView { view ->
            controller.fetchCampaignToken(
                DisplayCampaignTokenSuccess(this@MainLandingPresenter, view, urlString),
                DisplayCampaignTokenError(view, this@MainLandingPresenter)
            )
        }
    }
    // endregion adsCampaign

    // region ads
    fun fireImpressionUrl(url: String) {
        doInView { view ->
            adsController.fireImpression(url,
                FireImpressionUrlSuccess(view, url),
                FireImpressionUrlError(view, url))
        }
    }

    /**
     * Returns the cached profile at once. The remote load starts only when the cache looks empty:
     * flag false, taxonomy equal to an empty map, and both coordinates null. A null taxonomy is
     * not equal to an empty map, so it skips the load.
     */
    override fun getAdsProfileDisplay(): AdsProfileDisplay {
        var adsProfileDisplay = preferencesHelper.getAdsProfile()

        if (!adsProfileDisplay.showAdsFlag &&
            adsProfileDisplay.taxonomy == mapOf<String,String>() &&
            adsProfileDisplay.intendedLatitude == null &&
            adsProfileDisplay.intendedLongitude == null) {

            // The callback reassigns adsProfileDisplay only after this method has returned, so the
            // loaded profile reaches callers only through the cache on a later call.
            doInView {
                adsController.loadAdsProfile(
                    { adsProfile ->
                        adsProfileDisplay = transformTaxonomy(adsProfile)
                        saveAdsProfileToCache(adsProfileDisplay)
                    },
                    { }
                )
            }
        }

        return adsProfileDisplay
    }

    /**
     * A null response or no decisions for divName yield an empty list, and the section is hidden.
     * Otherwise each mapped item's eventUrl is fired before the items are shown.
     */
    fun proceedDecisionResponse(response: DecisionResponse?, divName: String, sectionName: String) {
        val adsItems = if (response != null) {
            val rawData = response.getDecisions(divName)
            if (rawData != null) {
                val transformedData = mapper.transformAdsItemDisplay(rawData)
                transformedData.forEach { fireEventUrl(it.eventUrl) }
                transformedData
            } else emptyList()
        } else emptyList()

        doInView { view ->
            if (adsItems.isEmpty()) view.hideAds(sectionName) else view.showAds(adsItems, sectionName, divName)
        }
    }

    /**
     * Both callbacks are empty, unlike fireImpressionUrl, which passes the outcome to view
     * handlers.
     */
    private fun fireEventUrl(url: String) {
        adsController.fireImpression(url, { }, { })
    }
    // endregion ads

    // region firstname
    override fun getFirstName(firstName: String) = mapper.transformFirstName(firstName)
    // endregion firstname

    // region webpage
    fun openDeepLink(view: MainLandingContractor.View, url: String) = when {
        url.startsWith("sampleapp://") -> {
            view.openDeepLink(url)
        }
        url.startsWith(START_WITH_HTTP) || url.startsWith(START_WITH_HTTPS) -> {
            view.openDeepLink(DEEPLINK_WEBVIEW + url, url)
        }
        else -> {
            view.openWebView(url)
        }
    }
    // endregion webpage

    // region Adsprofile
    fun saveAdsProfileToCache(adsProfile: AdsProfileDisplay) {
        // Writes the profile that getAdsProfileDisplay reads back, so later calls skip the remote
        // load once a non-empty profile is stored.
        preferencesHelper.setAdsProfile(adsProfile)
    }

    /**
     * Mutates and returns the same object. The taxonomy is copied into a mutable map with "os" set
     * to "Android", replacing any existing "os" entry; a null taxonomy stays null.
     */
    fun transformTaxonomy(adsProfile: AdsProfileDisplay): AdsProfileDisplay {
        val taxonomy: MutableMap<String, Any?>? =
            adsProfile.taxonomy?.toMutableMap()?.apply { put("os", "Android") }
        adsProfile.taxonomy = taxonomy
        return adsProfile
    }
    // endregion Adsprofile

    // region DeepLinkType
    fun mapDeepLinkType(deepLinkUrl: String, deepLinkType: String, index: Int = 0) {
        doInView { view ->
            when (deepLinkType) {
                // Only EXTERNAL is handled here; every other type goes through openDeepLink's
                // scheme checks.
                LinkType.EXTERNAL.name -> view.openExternalBrowser(deepLinkUrl)
                else -> openDeepLink(view, deepLinkUrl)
            }
        }
    }
    // endregion DeepLinkType

    // region Braze
    override fun getBrazeBanners(sectionList: List<LandingSectionDisplay>) {
        // Only BANNER_CAROUSEL objectNames are sent to Braze, while the timer and the success
        // handler get the full section list. The timer is started before the fetch so that it is
        // already running when Braze answers.
        doInView { view ->
            brazeBannerList = emptyMap()
            val section = ArrayList<String>()
            sectionList.forEach { data ->
                if (data.type == LandingLayoutType.BANNER_CAROUSEL.name) {
                    section.add(data.objectName)
                }
            }
            // Falls back to the cached banners if Braze does not answer in time
            brazeTimer = BrazeBannersCountDownTimer(this@MainLandingPresenter, sectionList, view)
            brazeTimer?.start()
            brazeManager.fetchBannerCardsByType(ContentCardManager.BannerType.HOME_LANDING, section, BrazeBannersOnSuccess(this@MainLandingPresenter, sectionList, view))
        }
    }

    override fun logBrazeBannerImpression(objectName: String, index: Int) {
        // An unknown objectName is a no-op, since the null lookup short-circuits the chain.
        brazeBannerList[objectName]?.get(index)?.logImpression()
    }

    override fun logBrazeBannerClick(objectName: String, index: Int) {
        brazeBannerList[objectName]?.get(index)?.logClick()
    }

    override fun logBrazeBannerAction(objectName: String, index: Int) {
        // Only banners with a non-null url are passed to brazeManager for deep-link handling.
        brazeBannerList[objectName]?.get(index)?.url?.let { brazeManager.handleDeepLink(it) }
    }
    // endregion Braze

    companion object {
        /**
         * These four booleans fill the showMsg and seenPopup arguments of
         * ShowPopupAdvertiseRequest in countPopupAdvertisement.
         */
        private const val SHOW_AGAIN = true
        private const val DO_NOT_SHOW_AGAIN = false
        private const val SEEN = true
        private const val DEFAULT_LAT_LNG = "0.0"
        private const val TIME_DAY: Long = 6000
        private const val COUNTDOWN_DELAY: Long = 500
        private const val DEEPLINK_WEBVIEW = "sampleapp://webview?url="
        private const val START_WITH_HTTP = "http://"
        private const val START_WITH_HTTPS = "https://"
    }
}
