/*
 * Drives the app's main landing screen as the view half of a presenter contract. The presenter
 * pushes sections, ads, balances, banners, popups and error states into the fragment, which hands
 * them to MainLandingAdapter; user actions such as taps, refreshes and dialog clicks go back to
 * the presenter or start other activities. Loading begins in onViewCreated: arguments are read,
 * the adapter is built, the presenter is attached, and the location is resolved from cache or GPS
 * before presenter.onStart runs. Digital ads are fetched one Adzerk request at a time, stepping
 * through a PlacementIterator. Terms-and-conditions screens are launched one after another from a
 * queue, and a launch is held back until the fragment is running.
 */
package th.co.selrira.features.landing.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import shops.AdDataModel
import app.ads.AdzerkClient
import app.ads.PlacementIterator
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsPlacementGroup
import app.food.landing.LandingAdsViewHolder
import advertise.AdvertisementPopupDisplay
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.components.IntentFactory as AppFacade
import app.intent6.ActivityIntentProvider as CoinFacade
import app.amount.domain.CoinBalanceDisplay
import app.display3.AuthenticationConfigDisplay
import di.fragmentComponent
import dialog.AdsPopupDialog
import app.common.enums.BannerType
import app.common.enums.LandingPage2
import app.common.enums.ServiceCategory2
import app.common.enums.ToggleState
import app.common.enums.UserType as UserMode
import app.environment.BookingRequest
import app.listener.HomeListener
import app.listener.ItemListener
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import app.deliverypoint.LandingDataDisplay
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.landing.MainLandingPlaylistSection
import app.landing.PlaylistInfo
import app.landing.PlaylistSectionSeeAll
import app.listeners.AdImpressionListener
import app.listeners.AdsListener
import app.listeners.RefreshListener
import app.logging.Logger2
import app.pridenor.MartShopNavigator as MartFacade
import app.consent.model2.EntryPoint
import app.consent.model2.ScreenSource
import app.consent.model2.SearchItemType
import ui.ConnectivityChecker
import app.pocket.balance.PocketBalanceDisplay
import app.intent.IntentProvider as PreferenceFacade
import app.common.prefs.SecureTokenStore as CommonEncryptedPreferencesHelper
import app.common.prefs.AppPreferences as CommonPreferencesHelper
import app.intent3.ActivityIntentFactory as SearchFacade
import app.util.GridSpacingDecoration
import terms.TermAndConditionDisplay
import util.booleanOrFalse
import util.booleanOrTrue
import util.ifTrueGet

import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.DecisionResponse
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.linecorp.lich.component.component

import javax.inject.Inject

import kotlin.math.abs

import th.co.selrira.common.base.LocationFragment
import th.co.selrira.features.landing.R
import th.co.selrira.features.landing.adapter.MainLandingAdapter
import th.co.selrira.features.landing.databinding.FragmentMainLandingBinding
import th.co.selrira.features.landing.di.DaggerLandingComponent
import th.co.selrira.features.landing.enum_.MainLandingStatusType
import th.co.selrira.features.landing.presentation.MainLandingContractor
import th.co.selrira.features.landing.presentation.MainLandingPresenter
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.onboarding.AutoLoginTermAndConditionActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R as AppR
import th.co.selrira.view.activity.landing.LandingSearchResultActivity

/**
 * Serves as the presenter's view and as the listener for the adapter, the refresh control, Adzerk
 * decisions and clicks, and ad impressions. Most overrides either forward to presenter or change
 * landingAdapter, so the adapter must exist before any of them are called.
 */
class MainLandingFragment : LocationFragment(), MainLandingContractor.View, HomeListener, AdsListener, RefreshListener, AdzerkSdk.DecisionListener, AdzerkClient.ClickListener, AdImpressionListener, ItemListener<LandingDataDisplay> {
    /**
     * Holds the launch of the first terms-and-conditions screen when setTermAndCondition runs
     * while the fragment is not running. onResume runs it once and then clears it.
     */
    private var termAndConditionCallBack: (() -> Unit)? = null
    /**
     * Marks a popup dialog that has been built but not yet shown. displayPopupDialog clears it
     * after showing, so each showAdvertisementPopup call shows the dialog at most once.
     */
    private var isShowPopup: Boolean = false
    private var adsCardDialog: AdsPopupDialog? = null

    private lateinit var binding: FragmentMainLandingBinding

    private lateinit var landingAdapter: MainLandingAdapter

    /**
     * Set only in getArgument from USER_MODE_EXTRA. If the fragment was not built through
     * newInstance and has no arguments, reading it throws because it was never initialised.
     */
    private lateinit var userMode: UserMode

    @Inject lateinit var commonEncryptedPreferencesHelper: CommonEncryptedPreferencesHelper
    @Inject lateinit var commonPreferencesHelper: CommonPreferencesHelper

    private val appFacade: AppFacade by component(AppFacade)
    private val searchFacade: SearchFacade by component(SearchFacade)
    private val preferenceFacade: PreferenceFacade by component(PreferenceFacade.holder)
    private val martFacade: MartFacade by component(MartFacade)
    private val coinFacade: CoinFacade by component(CoinFacade)

    /**
     * Overwritten from arguments in getArgument and forced back to true on each pull-to-refresh.
     * It is passed to presenter.onStart, presenter.onRefresh and the popup counter.
     */
    private var isCallPopupAdvertisement: Boolean = true
    private var isRegisterSuccess: Boolean = false
    /**
     * Last value reported by the popup dialog's radio button. It is sent to the presenter as
     * isMaxPopupCounterSession when the dialog is clicked or closed.
     */
    private var isCheckedAdvertisementPopup: Boolean = false
    private var popupFunctionPopupType: LandingPage2? = null
    private var advertisementPopupDisplay: AdvertisementPopupDisplay? = null

    /**
     * lat and lng hold coordinates as text once a location callback sets them. They feed playlist
     * requests, section clicks and the home_location event.
     */
    private var lat: String = String()
    private var lng: String = String()
    /**
     * Besides sending requests, this client remembers which impression URLs have already been
     * fired, through containsUrl and markUrlSeen.
     */
    private var adzerkSdkManager: AdzerkClient = AdzerkClient()
    /**
     * Walks placement groups and the ads inside each group. success and error move it forward with
     * nextAd or nextPlacement.
     */
    private var adzerkPlacementManager: PlacementIterator = PlacementIterator()
    /**
     * True while an Adzerk request is in flight, so getAdsItems does not start a second one. It is
     * cleared in success, in error, and when the ads profile turns ads off.
     */
    private var isCallDigitalAd: Boolean = false
    /**
     * Queue of pending terms screens; the head is the one currently launched.
     * checkTermAndConditionNavigateFromResult pops it after each accepted screen.
     */
    private var termAndConditions: MutableList<TermAndConditionDisplay> = ArrayList()

    override fun setAdvertisementPopupDisplay(advertisementPopupDisplay: AdvertisementPopupDisplay) {
        this.advertisementPopupDisplay = advertisementPopupDisplay
    }

    override fun setFunctionPopupAds(popupFunctionPopupType: LandingPage2) {
        this.popupFunctionPopupType = popupFunctionPopupType
    }

    /**
     * Shows the dialog only while the fragment is running and a popup is pending. A popup that
     * arrives while the fragment is paused is therefore shown later from onResume.
     */
    private fun displayPopupDialog() {
        ifTrueGet(isRunning && isShowPopup) {
            adsCardDialog?.show(childFragmentManager.beginTransaction(), ADVERTISE_DIALOG_TAG)
            isShowPopup = false
        }
    }

    override fun setRegisterSuccessData(isRegisterSuccess: Boolean) {
        this.isRegisterSuccess = isRegisterSuccess
    }

    /**
     * Mass-banner click event. massbanner_id is taken from the section's bannerImage, so it is
     * null when the section has no image.
     */
    override fun trackBannerImageSelected(display: LandingSectionDisplay, objectName: String) {
        val bannerImage = display.bannerImage
        sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_landing_massbanner_click"),
                *arrayOf(
                        AnalyticsKeyValueParam("massbanner_id", bannerImage?.id),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("content_group", "SuperApp"),
                        AnalyticsKeyValueParam("campaign_name", objectName),
                        AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_home_screen))
                )
        )
    }

    /**
     * Event name and extra parameters come from the display itself. A missing eventName becomes an
     * empty event name, and the three fixed parameters are sent with display.eventParams.
     */
    override fun trackBannerSquareSelected(display: MainLandingBannerCarousalSquareSectionDisplay, objectName: String) {
        sendFirebaseEventAndParam(
                AnalyticsEvent(display.eventName.orEmpty()),
                *arrayOf(
                        AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_home_screen)),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("content_group", "SuperApp")
                ),
                extraKeys = display.eventParams
        )
    }

    override fun trackBannerSelected(display: MainLandingBannerSectionDisplay, position: Int) {
        sendFirebaseEventAndParam(
                AnalyticsEvent(display.eventName.orEmpty()),
                *arrayOf(
                        AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_home_screen)),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("content_group", "SuperApp")
                ),
                extraKeys = display.eventParams
        )
    }

    /**
     * Sends the same four parameters (section, id, sort sequence, deeplink) under two event names,
     * one after the other.
     */
    override fun trackBannerServiceCardLoad(display: MainLandingBannerSectionDisplay, section: Int) {
        sendFirebaseEventAndParam(
                AnalyticsEvent("banner_homepage_load"),
                *arrayOf(
                        AnalyticsKeyValueParam("param_section", section),
                        AnalyticsKeyValueParam("param_id", display.id),
                        AnalyticsKeyValueParam("param_seq", display.sortSequence),
                        AnalyticsKeyValueParam("param_value", display.deeplinkUrl)
                )
        )

        sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_landing_banner"),
                *arrayOf(
                        AnalyticsKeyValueParam("param_section", section),
                        AnalyticsKeyValueParam("param_id", display.id),
                        AnalyticsKeyValueParam("param_seq", display.sortSequence),
                        AnalyticsKeyValueParam("param_value", display.deeplinkUrl)
                )
        )
    }

    /**
     * Sends one event with the raw banner fields, then a second click event that identifies the
     * user and the screen.
     */
    override fun trackBannerServiceCardSelected(
            section: Int,
            id: String,
            sortSequence: Int,
            deeplinkUrl: String
    ) {
        sendFirebaseEventAndParam(
                AnalyticsEvent("banner_homepage_selected"),
                *arrayOf(
                        AnalyticsKeyValueParam("param_section", section),
                        AnalyticsKeyValueParam("param_id", id),
                        AnalyticsKeyValueParam("param_seq", sortSequence),
                        AnalyticsKeyValueParam("param_value", deeplinkUrl)
                )
        )

        sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_home_banner_click"),
                *arrayOf(
                        AnalyticsKeyValueParam("banner_id", id),
                        AnalyticsKeyValueParam("content_group", "SuperApp"),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                        AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_home_screen))
                )
        )
    }

    override fun trackBrazeBannerLoad(objectName: String, position: Int) {
        presenter.logBrazeBannerImpression(objectName, position)
    }

    override fun trackHomeServiceCardLoad(display: LandingSectionDisplay) {
        sendFirebaseEventAndParam(
                AnalyticsEvent("home_service_card_load"),
                *arrayOf(
                        AnalyticsKeyValueParam("service_card_name", display.type),
                        AnalyticsKeyValueParam("service_card_sequence", display.sortSequence)
                )
        )
    }

    /**
     * Always sends the generic selection event. When the section has a card, it also sends a
     * numbered service-card event and, for the five listed BannerType services, a per-service
     * click event.
     */
    override fun trackHomeServiceCardSelected(display: LandingSectionDisplay) {
        sendFirebaseEventAndParam(
                AnalyticsEvent("home_service_card_selected"),
                *arrayOf(
                        AnalyticsKeyValueParam("service_card_name", display.type),
                        AnalyticsKeyValueParam("service_card_sequence", display.sortSequence)
                )
        )
        val card = display.card
        card?.let {
            // Converts the service name to the numeric id used by analytics; see getServiceCardId.
            val serviceCardSequence = getServiceCardId(it.service)
            sendFirebaseEventAndParam(
                    AnalyticsEvent("superapp_landing_service_cards_selected"),
                    *arrayOf(
                            AnalyticsKeyValueParam("service_card_id", serviceCardSequence),
                            AnalyticsKeyValueParam("service_card_name", it.serviceText),
                            AnalyticsKeyValueParam("service_card_sequence", it.sortSequence)
                    )
            )
            // Matches on the enum names as strings. Any other service value sends no per-service
            // event.
            when (it.service) {
                BannerType.OTA.name -> sendFirebaseEvent(AnalyticsEvent("superapp_home_ota_service_click"))
                BannerType.FOOD.name -> sendFirebaseEvent(AnalyticsEvent("superapp_home_food_service_click"))
                BannerType.MART.name -> sendFirebaseEvent(AnalyticsEvent("superapp_home_mart_service_click"))
                BannerType.EXPRESS.name -> sendFirebaseEvent(AnalyticsEvent("superapp_home_express_service_click"))
                BannerType.RIDEHAILING.name -> sendFirebaseEvent(AnalyticsEvent("superapp_home_ridehailing_service_click"))
            }
        }
    }

    override fun trackingFirebase() {
        // Sends the event only after both coordinates are set, parsing each string back to Double.
        ifTrueGet(lat.isNotEmpty() && lng.isNotEmpty()) {
            sendFirebaseEventAndParam(
                    AnalyticsEvent("home_location"),
                    *arrayOf(
                            AnalyticsKeyValueParam("latitude", lat.toDouble()),
                            AnalyticsKeyValueParam("longitude", lng.toDouble())
                    )
            )
        }
    }

    private fun setupRecyclerviewAdapter() {
        with(binding.rvMainLanding) {
            // Flexbox wrapping layout, configured with raw Flexbox constant values instead of
            // named constants.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexWrap = 1
            layoutManager.flexDirection = 0
            layoutManager.alignItems = 4
            layoutManager.justifyContent = 4
            this.layoutManager = layoutManager
            adapter = landingAdapter
            // Add ScrollListener for AdsItem
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    getItemOnHolder(this@with) { showCurrentItem() }
                }
            })
        }
    }

    /**
     * Runs [function] on every visible ads view holder of the list.
     */
    private fun getItemOnHolder(
            mainLandingRv: RecyclerView,
            function: LandingAdsViewHolder.() -> Unit
    ) {
        // Assumes the FlexboxLayoutManager set in setupRecyclerviewAdapter; any other layout
        // manager makes this cast throw. Positions from first to last visible are visited
        // inclusively, so with visible positions 3 to 6, four holders are checked.
        with(mainLandingRv.layoutManager as FlexboxLayoutManager) {
            var currentPosition = findFirstVisibleItemPosition()
            val lastPosition = findLastVisibleItemPosition()
            val frame = Rect() // global visible area of the list
            mainLandingRv.getGlobalVisibleRect(frame)

            while (currentPosition <= lastPosition) {
                val viewHolder = mainLandingRv.findViewHolderForAdapterPosition(currentPosition)
                // Positions with no bound holder (null) or a holder of another type are skipped.
                // When nothing is visible, both positions are RecyclerView.NO_POSITION and the
                // single lookup returns null.
                if (viewHolder is LandingAdsViewHolder) {
                    viewHolder.function()
                }
                currentPosition++
            }
        }
    }

    override fun doOnLocationNotGranted() {

    }

    override fun doOnLocationNotEnabled() {

    }

    /**
     * Cache miss: the presenter is asked to obtain a GPS fix instead.
     */
    override fun currentLocationInCacheEmpty() {
        presenter.requestCurrentLocationFromGps()
    }

    /**
     * Cache hit. This branch and doOnGetCurrentLocation both end in presenter.onStart with the
     * same four arguments, so loading starts only after coordinates are known.
     */
    override fun containCurrentLocationInCache(lat: String, lng: String) {
        this.lat = lat
        this.lng = lng
        presenter.onStart(userMode, commonPreferencesHelper.authenticationConfig.popupToggle, isCallPopupAdvertisement, isRegisterSuccess)
    }

    override fun doOnGetCurrentLocation(location: Location) {
        // Coordinates are narrowed to Float before being turned into text, so a latitude of
        // 13.7563309 becomes "13.756331". The same narrowed text is saved to the cache.
        lat = location.latitude.toFloat().toString()
        lng = location.longitude.toFloat().toString()
        presenter.saveCurrentLocationInCache(location.latitude.toFloat().toString(), location.longitude.toFloat().toString())
        presenter.onStart(userMode, commonPreferencesHelper.authenticationConfig.popupToggle, isCallPopupAdvertisement, isRegisterSuccess)
    }

    override fun doAfterGrantedPermission() {

    }

    /**
     * Sets the loading label and routes pull-to-refresh gestures to onRefreshing in this fragment.
     */
    private fun setupSwipeToRefresh() {
        with(binding.swipeMainLandingRefresh) {
            setDescription(getString(AppR.string.common_loading))
            setOnRefreshListener(this@MainLandingFragment)
        }
    }

    @Inject lateinit var presenter: MainLandingPresenter

    /**
     * Fills presenter and the preference helpers through Dagger; this must run before any of them
     * are read.
     */
    override fun inject() {
        DaggerLandingComponent.builder()
                .setDependencies(fragmentComponent())
                .build()
                .inject(this)
    }

    override fun doAfterCheckLocationService() {

    }

    override fun requestCurrentLocationFromGps() {
        getCurrentLocation()
    }

    override fun doRequestPermission() {

    }

    /**
     * Sets up the app bar, the refresh control and the list. setupRecyclerviewAdapter attaches
     * landingAdapter, so onViewCreated must create the adapter first.
     */
    override fun initialView() {
        setUpAppBarLayout()
        setupSwipeToRefresh()
        setupRecyclerviewAdapter()
    }

    /**
     * Loading is shown through an adapter status row. hideLoading only ends the refresh animation.
     */
    override fun showLoading() {
        landingAdapter.setStatus(MainLandingStatusType.LOADING)
    }

    override fun hideLoading() {
        binding.swipeMainLandingRefresh.finishRefresh()
    }

    /**
     * Logs an impression event for every ad item before the adapter places the items in the
     * section named sectionName.
     */
    override fun showAds(
            adsItemDisplay: List<AdsItemDisplay>,
            sectionName: String,
            divName: String
    ) {
        adsItemDisplay.forEach {
            sendAdsFirebaseEvent(it, "Impression")
        }
        landingAdapter.setAdsData(adsItemDisplay, sectionName, divName)
    }

    override fun hideAds(sectionName: String) {
        landingAdapter.setRemoveData(sectionName)
    }

    /**
     * The empty case is routed through the presenter instead of removing the section directly.
     */
    override fun onEmptyAds(sectionName: String) {
        presenter.handleHideAds(sectionName)
    }

    /**
     * Fires each impression URL once. After fireImpressionUrlAlready records a URL in
     * adzerkSdkManager, later impressions of the same ad send neither the event nor the URL.
     */
    override fun onAdImpressed(ad: AdDataModel) {
        if (adzerkSdkManager.containsUrl(ad.impressionUrl).not()) {
            sendAdsFirebaseEvent(ad.adsItem, "Viewable_impression")
            presenter.fireImpressionUrl(ad.impressionUrl)
        }
    }

    /**
     * Logs a click event and an in-app browser event, then lets the presenter decide navigation.
     * navigateToAds is one possible result, and it opens clickUrl in CustomWebViewActivity.
     */
    override fun clickAds(display: AdsItemDisplay) {
        sendAdsFirebaseEvent(display, "Click")
        sendInAppBrowserFirebaseEvent(display, "In_App_browser")
        presenter.handleNavigateAds(display)
    }

    override fun navigateToAds(display: AdsItemDisplay) {
        context?.let {
            it.startActivity(CustomWebViewActivity.createIntent(it, display.clickUrl))
        }
    }

    /**
     * Decision result for the current ad. If it holds decisions for that ad's div, the decision is
     * passed on and the iterator moves to the next placement. Otherwise the iterator tries the
     * next ad in the same placement, and when that was the last ad the whole placement is hidden.
     */
    override fun success(response: DecisionResponse?) {
        isCallDigitalAd = false //call success so it zero
        val divName = adzerkPlacementManager.getCurrentAd()?.divName
        // A null response or a div with no decisions list gives null here, which booleanOrFalse
        // treats as no decision.
        val hasDecision = response?.getDecisions(divName)?.isNotEmpty()
        if (booleanOrFalse(hasDecision)) {
            proceedDecisionResponse(
                    response = response,
                    placementName = adzerkPlacementManager.getCurrentPlacement()?.name,
                    placementDisplay = adzerkPlacementManager.getCurrentAd()
            )
            adzerkPlacementManager.nextPlacement()
        } else {
            // For a placement with ads A and B: if A returns nothing, the iterator moves to B. If
            // B also returns nothing, the placement's section is hidden before nextAd is called.
            if (adzerkPlacementManager.isAtLastAd()) {
                presenter.handleHideAds(adzerkPlacementManager.getCurrentPlacement()?.name.orEmpty())
            }
            adzerkPlacementManager.nextAd()
        }
    }

    private fun proceedDecisionResponse(
            response: DecisionResponse?,
            placementName: String?,
            placementDisplay: AdsPlacementDisplay?
    ) {
        presenter.proceedDecisionResponse(response, placementDisplay?.divName.orEmpty(), placementName.orEmpty())
    }

    /**
     * On failure only the in-flight flag is cleared and the iterator moves on. Unlike the
     * empty-decision path, the section is not hidden even at the last ad.
     */
    override fun error(e: AdzerkSdk.AdzerkError?) {
        isCallDigitalAd = false //call error so it zero
        adzerkPlacementManager.nextAd()
    }

    /**
     * Starts at most one Adzerk request, for the iterator's current ad. It does nothing when no
     * request is in flight but no current ad exists. When the ads profile says not to show ads,
     * the flag is reset and the placement is reported as empty.
     */
    fun getAdsItems() {
        if (isCallDigitalAd.not()) {
            val adzerkClient = adzerkSdkManager
            adzerkPlacementManager.getCurrentAd()?.let { adsPlacement ->
                isCallDigitalAd = true
                val adsProfile = presenter.getAdsProfileDisplay()
                if (adsProfile.showAdsFlag) {
                    adzerkClient.requestAds(
                            this,
                            adzerkClient.buildPlacement(adsPlacement, adsProfile),
                            adsProfile,
                            adzerkSdkManager.toUser(encryptedSharedPreferenceHelper.userId),
                            commonPreferencesHelper.adsKeywords.toTypedArray()
                    )
                } else {
                    isCallDigitalAd = false
                    onEmptyAds(adzerkPlacementManager.getCurrentPlacement()?.name.orEmpty())
                }
            }
        }
    }

    private fun setUpAppBarLayout() {
        with(binding) {
            // The greeting shows the first name as the presenter formats it. onResume repeats this
            // so that profile changes show up.
            val firstName = customerProfile?.firstName.orEmpty()
            tvCustomerName.text = presenter.getFirstName(firstName)
            // The app bar's menu (main_landing_appbar_menu) holds the search item.
            root.findViewById<androidx.appcompat.widget.Toolbar>(AppR.id.tbMainLanding).setOnMenuItemClickListener { presenter.clickSearch(); true }

            with(abMainLanding) {
                // Refresh is allowed only when the app bar is fully expanded. With an offset of
                // -120 and a scroll range of 240, seekPosition is 0.5, so pull-to-refresh is
                // disabled.
                addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val seekPosition = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    swipeMainLandingRefresh.setEnable(seekPosition == 0f)
                })
            }
        }
    }

    /**
     * Installs a new AppBarLayout.Behavior whose drag callback returns the captured flag.
     * Failures, for example layout params that are not CoordinatorLayout params, are logged and
     * ignored.
     */
    private fun setEnableScrollAppbar(isEnable: Boolean) {
        try {
            val layoutParams = binding.abMainLanding.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = AppBarLayout.Behavior()
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnable
            })
            layoutParams.behavior = behavior
        } catch (error: Throwable) {
            Logger2.error(error)
        }
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    override fun hideCoinBalance() {
        landingAdapter.setCoinBalance(null)
    }

    /**
     * A null display hides the coin balance through the adapter, the same as hideCoinBalance.
     */
    override fun displayCoinBalance(coinBalanceDisplay: CoinBalanceDisplay?) {
        landingAdapter.setCoinBalance(coinBalanceDisplay)
    }

    override fun onClickMyCoinWallet() {
        startActivity(coinFacade.createDefaultIntent())
    }

    override fun gotoFoodService() {
        // Records food as the current service category, then sends that category and a service
        // name to analytics as key-value parameters before opening the food screen.
        sessionPersistCache.setServiceCategory(ServiceCategory2.FOOD.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "food")
        startActivity(appFacade.createCartIntent())
    }

    override fun gotoFoodPreference() {
        sessionPersistCache.setServiceCategory(ServiceCategory2.FOOD.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "food")
        // Guest mode is signalled by comparing userMode with UserMode.GUEST.
        startActivity(preferenceFacade.createHomeIntent(userMode == UserMode.GUEST))
    }

    override fun gotoMartService() {
        // Does nothing when the fragment has no activity. The mart screen opens only when
        // ConnectivityChecker reports a connection; the elvis branch shows the no-internet popup
        // when ifTrueGet yields null.
        activity?.let { currentActivity ->
            ifTrueGet(ConnectivityChecker.isConnected(currentActivity)) {
                sessionPersistCache.setServiceCategory(ServiceCategory2.MART.value)
                sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
                sendFirebaseDefaultEvent("service_card_name", "mart")
                currentActivity.startActivity(martFacade.createIntentMartShopDeeplink(userMode.name))
            } ?: showPopupNoInternet()
        }
    }

    override fun gotoMartPreference() {
        sessionPersistCache.setServiceCategory(ServiceCategory2.MART.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "mart")
        startActivity(preferenceFacade.createDeepLinkIntent(userMode.name))
    }

    override fun gotoOtaService(methodName: String) {
        // Clears the came-from-OTA flag so checkNavigateToOtherService does not send the user back
        // to OTA the next time the view is created.
        commonPreferencesHelper.setFromOta(false)
        sessionPersistCache.setServiceCategory(ServiceCategory2.OTA.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "ota")

        // Opens the Flutter host with the OTA method channel. methodName is usually mapped from
        // the stored OTA method by getMethodNameNavigateToFlutter.
        startActivity(
                RobinhoodFlutterActivity.createIntent(
                        context = requireContext(),
                        methodChannelId = "robinhood.flutter.ota/methodChannelName",
                        methodName = methodName,
                        flutterData = getFlutterData()
                )
        )
    }

    override fun gotoRideHailingService(action: String) {
        // Clears the came-from-ride-hailing flag for the same reason the OTA path clears its flag.
        commonPreferencesHelper.setFromRideHailing(false)
        sessionPersistCache.setServiceCategory(ServiceCategory2.RIDE_HAILING.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "ridehailing")

        startActivity(
                RobinhoodFlutterActivity.createIntent(
                        context = requireContext(),
                        methodChannelId = "rideHailing",
                        methodName = "rideHailing",
                        flutterData = getFlutterData(action)
                )
        )
    }

    override fun gotoSearchService() {
        startActivity(searchFacade.createIntent(userMode.name))
    }

    override fun gotoExpressService(action: String) {
        // Clears the came-from-express flag so the redirect in checkNavigateToOtherService happens
        // only once.
        commonPreferencesHelper.setFromExpress(false)
        sessionPersistCache.setServiceCategory(ServiceCategory2.EXPRESS.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "express")

        startActivity(
                RobinhoodFlutterActivity.createIntent(
                        context = requireContext(),
                        methodChannelId = "express",
                        methodName = "express",
                        flutterData = getFlutterData(action)
                )
        )
    }

    override fun displayLandingPlaylistSection(
            objectName: String,
            mainLandingPlaylistSection: MainLandingPlaylistSection?
    ) {
        // The section is shown only when it exists and has at least one object. A null section, a
        // null list or an empty list removes the objectName section from the adapter instead.
        mainLandingPlaylistSection?.let { section ->
            if (section.objectList?.isNotEmpty() == true) {
                landingAdapter.setPlaylistSection(objectName, section)
            } else {
                landingAdapter.setRemoveData(objectName)
            }
        } ?: landingAdapter.setRemoveData(objectName)
    }

    /**
     * Requests the section's playlist at the current delivery coordinates, which are still unset
     * if no location has arrived yet.
     */
    override fun loadFoodLandingSection(objectName: String, sectionName: String) {
        this@MainLandingFragment.presenter.getFoodLandingSection(
                objectName,
                LandingPlaylistSectionRequest(
                        deliveryLatitude = lat,
                        deliveryLongitude = lng,
                        sectionName = sectionName
                )
        )
    }

    override fun onCallbackItemData(display: LandingDataDisplay) {
        context?.let {
            it.startActivity(
                    LandingMerchantActivity.createIntent(it, display, EntryPoint.MAIN_LANDING, source = ScreenSource.HOME_SCREEN)
            )
        }
    }

    override fun onCallbackSeeAllData(seeAllDisplay: PlaylistSectionSeeAll) {
        // A see-all entry with no sectionName is ignored. Otherwise its info is fetched, and the
        // result comes back through displayPlaylistInfo.
        seeAllDisplay.sectionName?.let {
            this@MainLandingFragment.presenter.getPlaylistInfo(
                    PlaylistInfoRequest(
                            deliveryLatitude = lat,
                            deliveryLongitude = lng,
                            sectionName = it
                    )
            )
        }
    }

    override fun displayPlaylistInfo(playlistInfo: PlaylistInfo) {
        // Builds a LandingDataDisplay from the playlist info, with null fields turned into empty
        // strings, and opens the search results in see-all mode. Nothing happens when the fragment
        // has no context.
        context?.let { nonNullContext ->
            val data = LandingDataDisplay(
                    title = playlistInfo.title.orEmpty(),
                    actionUrl = playlistInfo.actionUrl.orEmpty(),
                    sectionName = playlistInfo.sectionName.orEmpty(),
                    firebaseTrack = playlistInfo.firebaseTrack.orEmpty()
            )
            nonNullContext.startActivity(LandingSearchResultActivity.createIntent(
                    nonNullContext,
                    data,
                    SearchItemType.SEE_ALL_TYPE
            ))
        }
    }

    override fun onUserSeenJustNowItem(serviceCard: LandingSectionDisplay) {
        // Card impression event, sent only for sections that carry a card. It uses the same
        // numbering as trackHomeServiceCardSelected.
        serviceCard.card?.let {
            val serviceCardId = getServiceCardId(it.service)
            sendFirebaseEventAndParam(
                    AnalyticsEvent("superapp_landing_service_cards"),
                    *arrayOf(
                            AnalyticsKeyValueParam("service_card_id", serviceCardId),
                            AnalyticsKeyValueParam("service_card_name", it.serviceText),
                            AnalyticsKeyValueParam("service_card_sequence", it.sortSequence)
                    )
            )
        }
    }

    override fun setCardServiceSpace(sectionList: List<LandingSectionDisplay>, spacing: Int) {
        val rv = binding.rvMainLanding
        val context = rv.context
        context?.run {
            // The number of CARD sections becomes the decoration's first argument. For example,
            // four CARD sections give GridSpacingDecoration(4, spacing, false).
            val itemRowNumber = sectionList.count {
                it.type == CARD
            }
            rv.addItemDecoration(
                    GridSpacingDecoration(itemRowNumber, spacing, false)
            )
        }
    }

    override fun displayLandingService(sectionList: List<LandingSectionDisplay>) {
        // Passes the adapter its own ArrayList copy of the sections, then turns app bar dragging
        // back on after any error state had turned it off.
        landingAdapter.setLandingDisplay(arrayListOf(*sectionList.toTypedArray()))
        setEnableScrollAppbar(true)

        // Braze banners are fetched only for NORMAL users with the banner toggle on. The Braze
        // landing-view event depends only on the popup toggle.
        if (userModeFromCache == UserMode.NORMAL) {
            if (preferencesHelper.isBzBannerToggle) {
                presenter.getBrazeBanners(sectionList)
            }
        }
        if (preferencesHelper.isBzPopupToggle) {
            sendBrazeEvent(AnalyticsEvent("bz_superapp_landing_view"))
        }
    }

    override fun displaySystemError() {
        landingAdapter.setSystemErrorStatus()
        with(binding.rvMainLanding) {
            // refresh the item spacing once the error state has been laid out
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    invalidateItemDecorations()
                }
            })
        }
        // Dragging the app bar is turned off while an error state replaces the content, and turned
        // back on by displayLandingService.
        setEnableScrollAppbar(false)
    }

    override fun displayErrorOutOfService() {
        landingAdapter.setOutOfServiceStatus()
        with(binding.rvMainLanding) {
            // refresh the item spacing once the error state has been laid out
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    invalidateItemDecorations()
                }
            })
        }
        setEnableScrollAppbar(false)
    }

    /**
     * Same one-shot relayout of decorations as the error states, without changing the adapter
     * status or app bar dragging.
     */
    override fun setErrorSpace() {
        with(binding.rvMainLanding) {
            // refresh the item spacing once the list has been laid out
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    invalidateItemDecorations()
                }
            })
        }
    }

    override fun setBrazeBannerDisplay(
            bannerList: List<MainLandingBannerSectionDisplay>,
            sectionName: String
    ) {
        landingAdapter.setBrazeBannerData(bannerList, sectionName)
    }

    override fun getBannerLink(banner: MainLandingBannerSectionDisplay, adapterPosition: Int) {
        presenter.getBannerLink(banner, adapterPosition)
    }

    override fun onClickBanner(
            banner: MainLandingBannerSectionDisplay,
            adapterPosition: Int
    ) {
        presenter.handleSectionClick(lat, lng, banner.action)
    }

    override fun onClickBannerSquare(
            banner: MainLandingBannerCarousalSquareSectionDisplay,
            adapterPositions: Int
    ) {
        presenter.handleSectionClick(lat, lng, banner.action)
    }

    override fun onClickBrazeBanner(
            banner: MainLandingBannerSectionDisplay,
            adapterPosition: Int,
            objectName: String,
            position: Int
    ) {
        if (banner.deeplinkUrl.startsWith(BRAZE_ACTION)) {
            presenter.logBrazeBannerAction(objectName, position)
        } else {
            presenter.clickBanner(banner, adapterPosition)
        }
        presenter.logBrazeBannerClick(objectName, position)
    }

    override fun displayPocketBalance(pocketBalanceDisplay: PocketBalanceDisplay?) {
        // The pocket balance is shown only when the stored VA toggle equals ToggleState.ON's name.
        // Otherwise it is cleared, even when a display is given.
        if (commonPreferencesHelper.vaToggle == ToggleState.ON.name) {
            landingAdapter.setVirtualAccount(pocketBalanceDisplay)
        } else {
            hidePocketBalance()
        }
    }

    override fun hidePocketBalance() {
        landingAdapter.setVirtualAccount(null)
    }

    override fun getCampaignToken(urlString: String) {
        presenter.displayCampaignToken(urlString)
    }

    override fun gotoFoodLandingNormalMode() {
        startActivity(appFacade.createCartIntent())
    }

    override fun gotoFoodLandingGuestMode() {
        startActivity(appFacade.createCallIntent())
    }

    override fun gotoFoodGuestModeService() {
        startActivity(appFacade.createCallIntent())
    }

    override fun openExternalBrowser(deeplinkUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl)))
    }

    override fun openWebView(deeplinkUrl: String) {
        activity?.let { nonNullActivity -> nonNullActivity.startActivity(WebViewActivity.createIntent(context = nonNullActivity, url = deeplinkUrl)) }
    }

    override fun openTopSpenderWebView(deeplinkUrl: String, jsScriptSource: String) {
        activity?.let { nonNullActivity ->
            nonNullActivity.startActivity(WebViewActivity.createIntent(nonNullActivity, url = deeplinkUrl, jsScriptSource = jsScriptSource))
        }
    }

    /**
     * Opens the deeplink as an in-app ACTION_VIEW intent carrying the final destination and an
     * in-app marker. Throwables other than ActivityNotFoundException are swallowed.
     */
    override fun openDeepLink(deeplinkUrl: String, destinationDeepLink: String?) {
        try {
            startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl)).apply {
                        putExtra(DEEPLINK_URL, destinationDeepLink)
                        putExtra("IS_IN_APP_DEEP_LINK", true)
                    }
            )
        } catch (e: Throwable) {
            // When no activity handles the link, the app's not-found deep link is opened instead,
            // with no destination.
            if (e is ActivityNotFoundException) openDeepLink("exampleapp://$DEEPLINK_NOT_FOUND", null)
        }
    }

    override fun showAdvertisementPopup(
            imageURL: String,
            deepLinkType: String,
            deepLinkUrl: String,
            adShowType: Boolean
    ) {
        // Replaces any earlier dialog reference and marks it pending. It is shown now if the
        // fragment is running, otherwise from onResume.
        this.adsCardDialog = AdsPopupDialog.newInstance(imageURL, deepLinkType, deepLinkUrl, adShowType)
        isShowPopup = true
        displayPopupDialog()
    }

    override fun onClickAdsCardDialog(deepLinkType: String, deepLinkURL: String) {
        // Updates the popup counter only when a popup display was set earlier. The deep link opens
        // either way.
        advertisementPopupDisplay?.let { display ->
            presenter.handleShowPopupCounter(
                    popupEnable = commonPreferencesHelper.authenticationConfig.popupToggle,
                    isCallPopupAdvertisement = isCallPopupAdvertisement,
                    isRegisterSuccess = isRegisterSuccess,
                    popupId = display.popupId,
                    isMaxPopupCounterSession = isCheckedAdvertisementPopup,
                    type = popupFunctionPopupType?.name.orEmpty()
            )
        }
        //open campaign
        presenter.handlePopupOpenDeepLink(deepLinkType, deepLinkURL)
    }

    override fun onClickRadioButtonDialog(isCheckedAdvertisementPopup: Boolean) {
        this.isCheckedAdvertisementPopup = isCheckedAdvertisementPopup
    }

    override fun onClickCloseAdsDialog() {
        // Closing sends the same counter update as a click but opens nothing.
        advertisementPopupDisplay?.let { display ->
            presenter.handleShowPopupCounter(
                    popupEnable = commonPreferencesHelper.authenticationConfig.popupToggle,
                    isCallPopupAdvertisement = isCallPopupAdvertisement,
                    isRegisterSuccess = isRegisterSuccess,
                    popupId = display.popupId,
                    isMaxPopupCounterSession = isCheckedAdvertisementPopup,
                    type = popupFunctionPopupType?.name.orEmpty()
            )
        }
    }

    /**
     * Dismisses the dialog's underlying Dialog if one is showing. A null dialog or reference is
     * ignored.
     */
    override fun dismissDialog() {
        adsCardDialog?.dialog?.dismiss()
    }

    override fun onClickService(service: String) {
        // The presenter picks the destination from the service, the user mode and whether the food
        // or mart preference screens should open first.
        presenter.clickService(
                service = service,
                userMode = userMode,
                isShouldOpenFoodPreference = preferencesHelper.isShouldOpenFoodPreference,
                isShouldOpenMartPreference = preferencesHelper.isShouldOpenMartPreference
        )
    }

    fun triggerImpressionUrl(impressionUrl: String) {
        presenter.fireImpressionUrl(impressionUrl)
    }

    override fun fireImpressionUrlAlready(url: String) {
        adzerkSdkManager.markUrlSeen(url)
    }

    override fun onRefreshing() {
        // Each refresh re-enables the advertisement popup check and disables the refresh control
        // until onRefreshComplete turns it back on.
        isCallPopupAdvertisement = true
        binding.swipeMainLandingRefresh.setEnable(false)
        presenter.onRefresh(userMode, commonPreferencesHelper.authenticationConfig.popupToggle, isCallPopupAdvertisement)
    }

    override fun onRefreshComplete() {
        binding.swipeMainLandingRefresh.setEnable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the greeting, shows any popup that is still pending, then runs and clears any
        // terms launch that was deferred while the fragment was not running.
        binding.tvCustomerName.text = presenter.getFirstName(customerProfile?.firstName.orEmpty())
        displayPopupDialog()
        termAndConditionCallBack?.invoke()
        termAndConditionCallBack = null
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the service category to common and reports it, undoing the category
        // set by the service navigation methods.
        sessionPersistCache.setServiceCategory(ServiceCategory2.COMMON.value)
        sendFirebaseDefaultEvent("service_card_id", sessionPersistCache.serviceCategory().orEmpty())
        sendFirebaseDefaultEvent("service_card_name", "common")
    }

    private fun callDigitalAds() {
        // Reloads the iterator with the current ad placement groups and restarts it from the
        // beginning.
        adzerkPlacementManager.apply {
            placements = getAdsPlacementWithTitleList()
            restart()
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches the started state. Each result code is passed to
     * checkTermAndConditionNavigateFromResult.
     */
    private val autoLoginTermAndConditionResult: ActivityResultLauncher<AutoLoginTermAndConditionActivity.AutoLoginContract.Input> =
            registerForActivityResult(AutoLoginTermAndConditionActivity.AutoLoginContract()) {
                checkTermAndConditionNavigateFromResult(it)
            }

    /**
     * Chains the queued terms screens. For three items, each RESULT_OK removes the head and
     * launches the next, until the queue is empty. Any other result stops the chain and leaves the
     * head in place. On an empty queue, removeFirst throws and the exception is caught.
     */
    private fun checkTermAndConditionNavigateFromResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                termAndConditions.removeFirst()
            } catch (ex: Exception) {
            }
            if (termAndConditions.isNotEmpty()) {
                val input = AutoLoginTermAndConditionActivity.AutoLoginContract.Input(termAndConditions.first())
                autoLoginTermAndConditionResult.launch(input)
            }
        }
    }

    private fun getAdsPlacementWithTitleList(): List<AdsPlacementGroup> {
        // Only sections of type EITHER_MASTHEAD_CAROUSEL_ADS become placement groups, keyed by
        // objectName. A section without requestBody gives a group with null placements.
        return landingAdapter.sectionList
                .filter {
                    it.type == "EITHER_MASTHEAD_CAROUSEL_ADS"
                }
                .map {
                    AdsPlacementGroup(
                            it.requestBody?.placements,
                            it.objectName)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first because userMode is used by later steps. The adapter is
        // then created before attachView, since view callbacks such as initialView use it.
        getArgument()
        val authenticationConfigDisplay = getAuthenticationConfigDisplay()
        landingAdapter = MainLandingAdapter(this, this, authenticationConfigDisplay, binding.rvMainLanding)
        // Toggles are copied into the presenter before attachView, so the presenter has them
        // during the initial load.
        presenter.vaToggle = commonPreferencesHelper.vaToggle
        presenter.isCoinToggle = commonPreferencesHelper.isCoinToggle
        presenter.attachView(this)
        checkNavigateToOtherService()
        presenter.displayInitialView()
        presenter.getCurrentLocationInCache()
        sendFirebaseEvent(AnalyticsEvent("login"))
        landingAdapter.setClickAdsListener(this)
        // The null check keeps a second update listener from being registered when the view is
        // created again on the same fragment instance. The listener is removed in onDestroy.
        if (remoteConfigListener == null) {
            initRemoteConfigListener()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteConfigListener?.remove()
    }

    private fun checkNavigateToOtherService() {
        // At most one redirect runs, checked in the order OTA, express, ride hailing. Each target
        // screen clears its own flag when it opens.
        when {
            commonPreferencesHelper.isFromOta -> presenter.checkNavigateToOta(
                    shouldNavigate = true,
                    action = getMethodNameNavigateToFlutter(commonPreferencesHelper.methodFromOta)
            )
            commonPreferencesHelper.isFromExpress -> presenter.checkNavigateToExpress(
                    shouldNavigate = true,
                    action = getActionNameNavigateToFlutter(commonPreferencesHelper.actionFromExpress)
            )
            commonPreferencesHelper.isFromRideHailing -> presenter.checkNavigateToRideHailing(
                    shouldNavigate = true,
                    action = getActionNameNavigateToFlutter(commonPreferencesHelper.actionFromRideHailing)
            )
        }
    }

    private fun getActionNameNavigateToFlutter(actionName: String): String {
        // Only registerRequest is renamed, to registerCallback; every other action passes through
        // unchanged.
        return if (actionName == "registerRequest") "registerCallback" else actionName
    }

    private fun getMethodNameNavigateToFlutter(methodName: String): String {
        // Two register methods map to their confirm methods. Any other value, including an empty
        // one, opens the OTA landing.
        return when (methodName) {
            "landingCustomerRegister" -> "registerConfirmToLanding"
            "bookingCustomerRegister" -> "registerConfirmToBooking"
            else -> "otaLanding"
        }
    }

    /**
     * Send a single key-value pair to Firebase
     */
    private fun sendFirebaseDefaultEvent(eventName: String, value: String) {
        // The eventName argument is used as the parameter key, so the value is tracked as a
        // key-value parameter rather than as an event.
        val event = AnalyticsKeyValueParam(eventName, value)
        analyticTracker.trackParam(event)
    }

    /**
     * Send Ads event and parameters to Firebase
     */
    private fun sendAdsFirebaseEvent(adsItemDisplay: AdsItemDisplay, eventName: String) {
        // All five ad identifiers are sent under the given event name (Impression,
        // Viewable_impression or Click).
        val ads = listOf(
                //ads event & parameter
                AnalyticsKeyValueParam("adId", adsItemDisplay.adId),
                AnalyticsKeyValueParam("creativeId", adsItemDisplay.creativeId),
                AnalyticsKeyValueParam("flightId", adsItemDisplay.flightId),
                AnalyticsKeyValueParam("campaignId", adsItemDisplay.campaignId),
                AnalyticsKeyValueParam("advertiserId", adsItemDisplay.advertiserId)
        )
        sendFirebaseEventAndParam(AnalyticsEvent(eventName), *ads.toTypedArray())
    }

    /**
     * Send Ads In App Browser and parameters to Firebase
     */
    private fun sendInAppBrowserFirebaseEvent(adsItemDisplay: AdsItemDisplay, eventName: String) {
        // Same identifiers as sendAdsFirebaseEvent, plus the click URL.
        val ads = listOf(
                //ads event & parameter
                AnalyticsKeyValueParam("adId", adsItemDisplay.adId),
                AnalyticsKeyValueParam("creativeId", adsItemDisplay.creativeId),
                AnalyticsKeyValueParam("flightId", adsItemDisplay.flightId),
                AnalyticsKeyValueParam("campaignId", adsItemDisplay.campaignId),
                AnalyticsKeyValueParam("advertiserId", adsItemDisplay.advertiserId),
                AnalyticsKeyValueParam("clickUrl", adsItemDisplay.clickUrl)
        )
        sendFirebaseEventAndParam(AnalyticsEvent(eventName), *ads.toTypedArray())
    }

    /**
     * Builds the payload for the Flutter screens, with the session tokens, language, first name
     * and a fixed environment. Users who just registered are marked as not existing customers. A
     * null action is used for OTA.
     */
    private fun getFlutterData(action: String? = null): BookingRequest = BookingRequest.Builder()
            .setUserId(commonEncryptedPreferencesHelper.userId)
            .setUserType(userMode.name)
            .setUserName(commonPreferencesHelper.customerProfile.firstName)
            .setLanguage(commonPreferencesHelper.appLanguage)
            .setEnv("prod")
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .setExistingCust(!isRegisterSuccess)
            .setAction(action)
            .build()

    /**
     * FOOD→2, OTA→3, MART→4, EXPRESS→5, RIDEHAILING→6. Any other value, including null, gives 1.
     */
    private fun getServiceCardId(service: String?): Int {
        return when (service) {
            BannerType.FOOD.name -> 2
            BannerType.OTA.name -> 3
            BannerType.MART.name -> 4
            BannerType.EXPRESS.name -> 5
            BannerType.RIDEHAILING.name -> 6
            else -> 1
        }
    }

    private fun getArgument() {
        arguments?.run {
            // A missing key reads as false, and a missing or wrong USER_MODE_EXTRA fails this
            // cast. When arguments are null, no field is set.
            isCallPopupAdvertisement = getBoolean(IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA)
            isRegisterSuccess = getBoolean(IS_REGISTER_SUCCESS_EXTRA)
            userMode = getSerializable(USER_MODE_EXTRA) as UserMode
        }
    }

    private fun getAuthenticationConfigDisplay(): AuthenticationConfigDisplay {
        // Copies only the two landing delivery settings the adapter needs from the stored
        // authentication config.
        val landingDeliveryTime = preferencesHelper.authenticationConfig.landingDeliveryTime
        val landingDeliveryDistance = preferencesHelper.authenticationConfig.landingDeliveryDistance
        return AuthenticationConfigDisplay(
                landingDeliveryTime = landingDeliveryTime,
                landingDeliveryDistance = landingDeliveryDistance
        )
    }

    private var remoteConfigListener: ConfigUpdateListenerRegistration? = null
    /**
     * Only NORMAL users get the listener. An update that touches either terms key makes the
     * presenter fetch terms again, which ends in setTermAndCondition. Update errors are ignored.
     */
    private fun initRemoteConfigListener() {
        if (userModeFromCache == UserMode.NORMAL) {
            remoteConfigListener = Firebase.remoteConfig.addOnConfigUpdateListener(
                    object : ConfigUpdateListener {
                        override fun onError(error: FirebaseRemoteConfigException) {
                            // update errors are ignored
                        }
                        override fun onUpdate(configUpdate: ConfigUpdate) {
                            if (configUpdate.updatedKeys.contains(ROBINHOOD_TC_VERSION) ||
                                    configUpdate.updatedKeys.contains(ROBINHOOD_TC_EFFECTIVE)
                            ) {
                                presenter.getTermAndCondition()
                            }
                        }
                    }
            )
        }
    }

    override fun setTermAndCondition(list: List<TermAndConditionDisplay>) {
        // Replaces the whole queue. An empty list launches nothing. Otherwise the head is launched
        // now if the fragment is running, or stored for onResume; a second call before onResume
        // overwrites the stored launch.
        termAndConditions = list.toMutableList()
        if (termAndConditions.isNotEmpty()) {
            val input = AutoLoginTermAndConditionActivity.AutoLoginContract.Input(termAndConditions.first())
            if (isRunning) {
                autoLoginTermAndConditionResult.launch(input)
            } else {
                termAndConditionCallBack = {
                    autoLoginTermAndConditionResult.launch(input)
                }
            }
        }
    }

    companion object {
        /**
         * Section type counted by setCardServiceSpace.
         */
        private const val CARD = "CARD"
        private const val DEEPLINK_URL = "DEEPLINK_URL"
        private const val ROBINHOOD_TC_VERSION = "robinhood_tc_version"
        private const val ROBINHOOD_TC_EFFECTIVE = "robinhood_tc_effective"
        private const val DEEPLINK_NOT_FOUND = "DEEPLINK_NOT_FOUND"
        /**
         * Prefix that marks a Braze banner deeplink as a Braze action instead of a navigable link.
         */
        private const val BRAZE_ACTION = "brazeActions://"

        private const val ADVERTISE_DIALOG_TAG: String = "advertise_dialog"

        private const val IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA: String = "IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA"
        private const val IS_REGISTER_SUCCESS_EXTRA: String = "IS_REGISTER_SUCCESS_EXTRA"
        private const val USER_MODE_EXTRA = "USER_MODE_EXTRA"

        /**
         * Null flags are passed through booleanOrTrue and booleanOrFalse, so the Bundle holds
         * plain booleans. userMode defaults to NORMAL and is stored as Serializable for
         * getArgument to cast back.
         */
        fun newInstance(
                isCallPopupAdvertisement: Boolean? = true,
                isRegisterSuccess: Boolean? = false,
                userMode: UserMode = UserMode.NORMAL
        ): MainLandingFragment {
            val mainLandingFragment = MainLandingFragment()
            with(Bundle()) {
                putBoolean(IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA, booleanOrTrue(isCallPopupAdvertisement))
                putBoolean(IS_REGISTER_SUCCESS_EXTRA, booleanOrFalse(isRegisterSuccess))
                putSerializable(USER_MODE_EXTRA, userMode)
                mainLandingFragment.arguments = this
            }
            return mainLandingFragment
        }
    }
}
