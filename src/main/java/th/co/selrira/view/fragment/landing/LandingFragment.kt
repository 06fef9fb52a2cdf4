/*
 * Shows the food landing screen as a vertical list of carousel sections with pull to refresh, and
 * turns taps, scrolls and ad callbacks into analytics events, presenter calls and new activities.
 * newInstance packs the sections, widget type, authentication config and location into arguments,
 * and onViewCreated reads them back, builds the adapter and wires the list. After each layout and
 * each scroll step the visible rows are walked. Ad rows are asked to show their current item, and
 * section rows have their inner carousel checked for sponsored items. A sponsored item at least
 * half visible starts adsTimer, which records the section in currentSectionName. When the timer
 * finishes, it fires the impression URL of that section's ad kept in adsItemsByName, which
 * showAdCards fills. The presenters are attached in onViewCreated and detached only in onDestroy.
 */
package th.co.selrira.view.fragment.landing

import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdzerkClient
import app.ads.PlacementIterator
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsPlacementGroup
import ads.landing.LandingPresenter
import app.ads5.AdsViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.common.prefs.AppPreferences
import app.consent.model2.CarouselType
import app.consent.model2.EntryPoint
import app.consent.model2.FloatingWidgetType
import app.consent.model2.ScreenSource
import app.consent.model2.SearchItemType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LocationDisplay
import app.deliverypoint.SeeAllDisplay
import app.display3.AuthenticationConfigDisplay
import app.fragments.BaseFragment
import app.food.landing.LandingAdsViewHolder
import app.food.landing.LandingItemViewHolder
import app.food.landing.LandingItemViewHolder2
import app.food.landing.LandingSectionViewHolder
import app.listener.ItemListener
import app.listener.LocationListener2
import app.listener.RefreshListener
import app.listener.SearchListener
import app.listener.TextListener
import app.listener.UpdateListener
import app.listeners.AdImpressionListener
import app.listeners.RefreshListener as PullToRefreshListener
import app.ui.binding.LandingListBinding
import app.ui.views.WebAdsView
import app.util.ViewVisibility
import app.util3.booleanOrFalse
import app.util3.hasScrollableContent
import app.util3.ifTrueGet
import app.util3.orZeroInt
import app.util3.setVisible
import banner.carousel.LandingCarouselAdapter2
import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.DecisionResponse
import shops.AdDataModel
import th.co.selrira.common.view.custom.CustomAdImageView
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.landing.LandingSearchResultActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R
import javax.inject.Inject

/**
 * Implements the adapter, presenter, refresh and ad SDK callback interfaces itself, so the adapter
 * and presenters call straight back into this fragment.
 */
class LandingFragment : BaseFragment(), WebAdsView, ItemListener<LandingDataDisplay>, UpdateListener,
    RefreshListener, LocationListener2, PullToRefreshListener,
    TextListener, AdzerkSdk.DecisionListener, AdzerkClient.ClickListener, AdImpressionListener, SearchListener {
    /**
     * Receives taps, location decision requests, decision responses, impression and click URLs,
     * and navigation requests from this fragment.
     */
    @Inject
    lateinit var presenter: LandingPresenter

    /**
     * Attached and detached together with presenter, so both share the fragment's lifetime rather
     * than the view's.
     */
    @Inject
    lateinit var adsProfilePresenter: AdsViewModel

    @Inject
    lateinit var sharedPreferenceHelper: AppPreferences
    /**
     * Stays null when the arguments carry no authentication config. Every use is null-safe, so the
     * list then has no adapter and the ad and tap callbacks from it never arrive.
     */
    private var adapter: LandingCarouselAdapter2? = null
    /**
     * Set only when the host context implements RefreshListener. onRefreshing forwards a pull to
     * it, and onDestroy clears it.
     */
    private var refreshListener: RefreshListener? = null
    private var authenticationConfig: AuthenticationConfigDisplay? = null
    private var location: LocationDisplay? = null
    /**
     * Tracks whether adsTimer is counting, because CountDownTimer exposes no running state. Only
     * startAdsTimer sets it and only stopAdsTimer clears it.
     */
    private var isTimerRunning = false
    /**
     * Sections from the arguments. The analytics callbacks search it for the section that contains
     * a tapped item, and buildSectionAdsMap scans it for ad placements.
     */
    private var landingDisplayList = ArrayList<LandingListDisplay>()
    private var paddingBottomContentType: FloatingWidgetType = FloatingWidgetType.NOTHING
    /**
     * Holds impression URLs already fired, so onAdImpressed sends each viewable impression only
     * once.
     */
    private var impressionTracker = AdzerkClient()
    /**
     * Cursor over ad placements and ads. The decision callbacks success and error move it forward.
     */
    private var adDecisionStore = PlacementIterator()
    /**
     * Placement groups keyed by section name, with an empty key for a null name. Only large and
     * medium carousels with at least one placement get an entry.
     */
    private val sectionAdsMap: MutableMap<String, AdsPlacementGroup> = mutableMapOf()
    /**
     * Section whose sponsored item started the running timer. adsTimer.onFinish reads it to pick
     * the impression to fire, and an empty string stands for a null section name.
     */
    private var currentSectionName = ""

    /**
     * The first ad item that showAdCards received for each section. Its isImpressionTriggered flag
     * keeps a section's timed impression from firing twice.
     */
    private val adsItemsByName: MutableMap<String?, AdsItemDisplay> = mutableMapOf()

    /**
     * Non-null only between onCreateView and onDestroyView, so every use is null-safe for
     * callbacks arriving after the view is gone.
     */
    private var binding: LandingListBinding? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RefreshListener) {
            refreshListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = LandingListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached here but detached only in onDestroy, as the onDestroyView comment explains.
        presenter.attachView(this)
        adsProfilePresenter.attachView(this)

        // Expects arguments built by newInstance. A missing widget type or section list fails the
        // non-null casts, while a missing config or location just leaves those fields null.
        arguments?.run {
            paddingBottomContentType = getSerializable(PADDING_BOTTOM_EXTRA) as FloatingWidgetType
            landingDisplayList = getParcelableArrayList<LandingListDisplay>(MERCHANT_LIST_EXTRA) as ArrayList<LandingListDisplay>
            authenticationConfig = getParcelable(AUTHENTICATION_CONFIG_EXTRA)
            location = getParcelable(LOCATION_EXTRA)
        }

        // The fragment is passed as every listener the adapter needs, so section, ad and item
        // callbacks all land in this class.
        authenticationConfig?.apply {
            adapter =
                LandingCarouselAdapter2(this@LandingFragment, this@LandingFragment, this,
                    foodLandingSectionListener = this@LandingFragment, adsConfig = this@LandingFragment)
            adapter?.setClickAdsListener(this@LandingFragment)
            adapter?.setItemListener(this@LandingFragment)
        }

        binding?.run {
            // Fills the adapter before it is set on the list, so the first layout already has the
            // sections.
            adapter?.replaceItems(landingDisplayList)
            swipeRefreshLayout.setDescription(getString(R.string.refresh_loading))
            swipeRefreshLayout.setOnRefreshListener(this@LandingFragment)

            landingList.run {
                // Running the holder walk after every completed layout means that sections visible
                // at first render, or after data changes, are checked without waiting for a
                // scroll.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        landingList getItemOnHolder {
                            it.showCurrentItem()
                        }
                    }
                }
                adapter = this@LandingFragment.adapter
                itemAnimator = DefaultItemAnimator()
                // One-shot listener that removes itself on the first global layout. It then
                // enables nested scrolling only if hasScrollableContent holds for the laid-out
                // list.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        landingList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        landingList.isNestedScrollingEnabled = landingList.hasScrollableContent
                    }
                })

                // Repeats the same holder walk on every scroll step, so visibility and the ad
                // timer follow the user's scrolling.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        landingList getItemOnHolder {
                            it.showCurrentItem()
                        }
                    }
                })
            }
        }

        // Both steps read fields just restored from the arguments, so they must run after the
        // arguments block.
        updateBottomPadding()
        buildSectionAdsMap()
        // The Braze view event is sent only when the isBzPopupToggle preference is set.
        if (preferencesHelper.isBzPopupToggle) {
            sendBrazeEvent(AnalyticsEvent("bz_food_landing_view"))
        }
    }

    /**
     * The binding is cleared with the view. The presenters stay attached to this fragment until
     * onDestroy, because detaching disposes their controllers for good and a view recreated from
     * the back stack reuses them.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Presenters are detached here rather than in onDestroyView, and the host listener is dropped
     * so the detached fragment keeps no reference to it.
     */
    override fun onDestroy() {
        presenter.detachView()
        adsProfilePresenter.detachView()
        refreshListener = null
        super.onDestroy()
    }

    /**
     * Asks for decisions for the section only when a location is known. With a null location, as
     * newInstance allows, nothing is requested.
     */
    override fun onSubtitleChanged(sectionName: String) {
        location?.let {
            presenter.loadLocationDecisions(it, sectionName)
        }
    }

    /**
     * Same request as onSubtitleChanged; a footer change for a section reloads its location
     * decisions.
     */
    override fun onFooterChanged(sectionName: String) {
        location?.let {
            presenter.loadLocationDecisions(it, sectionName)
        }
    }

    /**
     * Walks the outer list from the first to the last visible adapter position, inclusive. With
     * positions 2 to 4 it visits 2, 3 and 4. When nothing is visible both positions are
     * NO_POSITION (-1), the single lookup finds no holder and the loop breaks.
     */
    private infix fun RecyclerView.getItemOnHolder(scroll: (LandingAdsViewHolder) -> Unit) {
        val layoutManager = layoutManager as LinearLayoutManager
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val rect = Rect()
        this.getGlobalVisibleRect(rect)
        while (firstVisibleItemPosition <= lastVisibleItemPosition) {
            val holder = findViewHolderForAdapterPosition(firstVisibleItemPosition)
            // Ad rows get the callback, section rows have their inner carousel checked, and other
            // rows are skipped. A position whose holder is not yet bound yields null and matches
            // no case.
            when (holder) {
                is LandingAdsViewHolder -> scroll.invoke(holder)
                is LandingSectionViewHolder -> checkCarouselHolder(firstVisibleItemPosition, holder)
            }
            if (firstVisibleItemPosition == lastVisibleItemPosition) {
                break
            }
            firstVisibleItemPosition++
        }
    }

    /**
     * Same inclusive walk over an inner carousel. The positions here index holderData, so that
     * list must line up with the inner adapter.
     */
    private fun RecyclerView.checkVisibleAds(holderData: ArrayList<LandingDataDisplay>?, sectionName: String?) {
        val layoutManager = layoutManager as LinearLayoutManager
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val rect = Rect()
        this.getGlobalVisibleRect(rect)
        while (firstVisibleItemPosition <= lastVisibleItemPosition) {
            val holder = findViewHolderForAdapterPosition(firstVisibleItemPosition)
            // The type check fails for null, so the holder is non-null inside this branch.
            when (holder) {
                is LandingItemViewHolder, is LandingItemViewHolder2 ->
                    checkAdImpression(firstVisibleItemPosition, holder!!, holderData, sectionName)
            }
            if (firstVisibleItemPosition == lastVisibleItemPosition) {
                break
            }
            firstVisibleItemPosition++
        }
    }

    // A sponsored item that is at least half visible starts the impression timer, otherwise the timer stops
    private fun checkAdImpression(position: Int, holder: RecyclerView.ViewHolder, list: ArrayList<LandingDataDisplay>?, sectionName: String?) {
        // A null or empty list counts as not sponsored. Otherwise the item at the inner position
        // is read, and a null item or flag also counts as false.
        val isSponsored = list.takeIf { !it.isNullOrEmpty() }?.get(position)?.sponsored ?: false
        if (isSponsored == true) {
            // A section whose impression already fired is never timed again. While a countdown is
            // running it is not started again, so repeated scroll events don't restart it.
            if (adsItemsByName[sectionName]?.isImpressionTriggered != true) {
                val itemView = holder.itemView
                val visibility = ViewVisibility.getVisiblePercent(itemView)
                // Example: an item at 60% with no timer running starts one for its section. An
                // item at 40% stops the timer only if its own section started it, so a half-hidden
                // item of another section never cancels a running countdown.
                if (visibility >= 50) {
                    if (isTimerRunning == false) {
                        // A null section name maps to an empty string here and in the comparison
                        // below, so the two stay consistent.
                        currentSectionName = sectionName ?: ""
                        startAdsTimer()
                    }
                } else if (visibility < 50 && currentSectionName == (sectionName ?: "")) {
                    stopAdsTimer()
                }
            }
        }
    }

    /**
     * The inner list is looked up by the vrChildList id inside the section row, and the section
     * name comes from the adapter's model at the same outer position.
     */
    private fun checkCarouselHolder(position: Int, holder: LandingSectionViewHolder) {
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.vrChildList)
        recyclerView.checkVisibleAds(adapter?.getHolderItems(holder), adapter?.landingModelList?.get(position)?.sectionName)
    }

    /**
     * Sends the five ad identifiers under the given event name. It is used for the Impression,
     * Click and Viewable_impression events.
     */
    private fun sendAdsFirebaseEvent(carouselItem: AdsItemDisplay, eventName: String) {
        sendFirebaseEventAndParam2(AnalyticsEvent(eventName), *arrayOf(
                AnalyticsKeyValueParam("adId", carouselItem.adId),
                AnalyticsKeyValueParam("creativeId", carouselItem.creativeId),
                AnalyticsKeyValueParam("flightId", carouselItem.flightId),
                AnalyticsKeyValueParam("campaignId", carouselItem.campaignId),
                AnalyticsKeyValueParam("advertiserId", carouselItem.advertiserId)))
    }

    /**
     * Same identifiers as sendAdsFirebaseEvent plus the click URL, used when an ad opens in the
     * in-app browser.
     */
    private fun sendInAppBrowserFirebaseEvent(adsItem: AdsItemDisplay, eventName: String) {
        sendFirebaseEventAndParam2(AnalyticsEvent(eventName), *arrayOf(
                AnalyticsKeyValueParam("adId", adsItem.adId),
                AnalyticsKeyValueParam("creativeId", adsItem.creativeId),
                AnalyticsKeyValueParam("flightId", adsItem.flightId),
                AnalyticsKeyValueParam("campaignId", adsItem.campaignId),
                AnalyticsKeyValueParam("advertiserId", adsItem.advertiserId),
                AnalyticsKeyValueParam("clickUrl", adsItem.clickUrl)))
    }

    /**
     * Picks a bottom padding resource from the floating widget type. BOTH gets
     * default_padding_185, BASKET_BUTTON default_padding_68, ORDER_PENDING_FLOATING
     * default_padding_125, and NOTHING or any other type default_padding_20.
     */
    private fun getBottomPaddingDimen(paddingBottomContentType: FloatingWidgetType): Int = when (paddingBottomContentType) {
        FloatingWidgetType.BOTH -> R.dimen.default_padding_185
        FloatingWidgetType.BASKET_BUTTON -> R.dimen.default_padding_68
        FloatingWidgetType.ORDER_PENDING_FLOATING -> R.dimen.default_padding_125
        else -> R.dimen.default_padding_20
    }

    override fun showAdError(sectionName: String) {
        sectionAdsMap[sectionName]
    }

    /**
     * Ends a running refresh animation if there is one, then re-enables and shows the swipe
     * layout.
     */
    override fun onLoadStarted2() {
        binding?.swipeRefreshLayout?.also {
            it.isRefreshing().ifTrueGet {
                it.finishRefresh()
            }
            it.setEnable(true)
            it.setVisible()
        }
    }

    /**
     * Calls the inherited onListScrolled rather than this class's override, then sends the banner
     * page event.
     */
    override fun onPageScrolled(display: LandingDataDisplay, event: String) {
        super.onListScrolled(display, event)
        sendPageEvent(display, event)
    }

    private fun sendPageEvent(t: LandingDataDisplay, eventName: String) {
        val params = arrayOf(AnalyticsKeyValueParam("title", t.firebaseTrack),
            AnalyticsKeyValueParam("banner_id", t.id),
            AnalyticsKeyValueParam("banner_name", t.name),
            AnalyticsKeyValueParam("seq", t.sortSequence),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen))
        )
        sendFirebaseEventAndParam2(AnalyticsEvent(eventName),
            *params)
    }

    override fun fireImpressionUrlAlready(url: String) {
        impressionTracker.markUrlSeen(url)
    }

    /**
     * Reports the item's own sequence and title unless a section in landingDisplayList contains
     * it. In that case the section's values win. Example: an item with sortSequence 3 in a section
     * with sortSequence 1 reports carousel_sequence 1, and a section with a null sequence reports
     * 0.
     */
    override fun showAdImage(eventName: String, display: LandingDataDisplay) {
        var sectionSequence = display.sortSequence
        var sectionName = display.title
        landingDisplayList.find { landing -> landing.landingDataList?.contains(display) == true }
            ?.let { landingList ->
                sectionSequence = landingList.sortSequence.orZeroInt()
                sectionName = landingList.title
            }

        val params = arrayOf(AnalyticsKeyValueParam("carousel_sequence", sectionSequence),
            AnalyticsKeyValueParam("carousel_name", sectionName),
            AnalyticsKeyValueParam("shop_id", display.id),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen))
        )

        sendFirebaseEventAndParam2(AnalyticsEvent(eventName), *params)
    }

    /**
     * Resolves the carousel the same way as showAdImage, but reports the item as a category by
     * name and sequence instead of a shop id.
     */
    override fun showAdVideo(eventName: String, display: LandingDataDisplay) {
        var sectionSequence = display.sortSequence
        var sectionName = display.title
        landingDisplayList.find { landing -> landing.landingDataList?.contains(display) == true }
            ?.let { landingList ->
                sectionSequence = landingList.sortSequence.orZeroInt()
                sectionName = landingList.title
            }

        val params = arrayOf(AnalyticsKeyValueParam("carousel_sequence", sectionSequence),
            AnalyticsKeyValueParam("carousel_name", sectionName),
            AnalyticsKeyValueParam("category_name", display.name),
            AnalyticsKeyValueParam("category_sequence", display.sortSequence),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen))
        )

        sendFirebaseEventAndParam2(AnalyticsEvent(eventName),
            *params)
    }

    /**
     * Sends the same banner parameters as sendPageEvent under the given event name.
     */
    override fun showAdWebPage(eventName: String, display: LandingDataDisplay) {
        val params = arrayOf(AnalyticsKeyValueParam("title", display.firebaseTrack),
            AnalyticsKeyValueParam("banner_id", display.id),
            AnalyticsKeyValueParam("banner_name", display.name),
            AnalyticsKeyValueParam("seq", display.sortSequence),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen))
        )

        sendFirebaseEventAndParam2(AnalyticsEvent(eventName),
            *params)
    }

    /**
     * The removal is posted so it runs after the current layout or scroll pass, because
     * RecyclerView does not allow adapter changes while it computes layout. Nothing happens
     * without an adapter or a view.
     */
    override fun onTitleChanged(sectionName: String) {
        adapter?.let { adapter ->
            binding?.landingList?.post {
                adapter.setRemoveData(sectionName)
            }
        }
    }

    override fun showAdDetail(display: LandingDataDisplay) {
        context?.let { context -> context.startActivity(WebViewActivity.createIntent(context, display.url)) }
    }

    /**
     * Passes the sequence of the section that contains the item, or 0 when no section contains it.
     */
    override fun showAdReward(display: LandingDataDisplay, type: SearchItemType) {
        val sectionSequence = landingDisplayList.find { landing -> landing.landingDataList?.contains(display) == true }?.let {
            it.sortSequence.orZeroInt()
        } ?: 0
        context?.let { context ->
            context.startActivity(LandingSearchResultActivity.createIntent(context,
                display, type, carouselSortSequence = sectionSequence))
        }
    }

    /**
     * The AppsFlyer event is sent only when a section matches this see-all. The Firebase event and
     * the navigation happen in every case, with null section values when there is no match.
     */
    override fun onLocationChanged(seeAllDisplay: SeeAllDisplay) {
        val section = landingDisplayList.find { it.seeAll == seeAllDisplay }
        section?.let {
            sendAppsFlyerEventAndParam(AppFlyerEvent("af_playlist_food"),
                *arrayOf(
                    AppFlyerKeyValueParam(
                        "af_playlist_code",
                        section.sectionName),
                    AppFlyerKeyValueParam("af_playlist_name", section.title),
                    AppFlyerKeyValueParam("af_playlist_position", section.sortSequence)))
        }

        sendFirebaseEventAndParam2(
            AnalyticsEvent("food_main_carouselviewall_click"),
                *arrayOf(AnalyticsKeyValueParam("title", section?.firebaseTrack),
                AnalyticsKeyValueParam("carousel_sequence", section?.sortSequence),
                AnalyticsKeyValueParam("carousel_name", section?.title),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen)))
        )
        context?.let { context ->
            context.startActivity(LandingSearchResultActivity.createIntent(context, toBannerDisplay(seeAllDisplay),
                SearchItemType.SEE_ALL_TYPE, listDisplay = section))
        }
    }

    /**
     * Wraps a see-all entry as a minimal display item so the search result screen can take it,
     * with null URL and tracking strings turned into empty strings.
     */
    private fun toBannerDisplay(seeAllDisplay: SeeAllDisplay): LandingDataDisplay =
        LandingDataDisplay(url = seeAllDisplay.actionUrl.orEmpty(),
            firebaseTrack = seeAllDisplay.firebaseTrack.orEmpty(),
            sectionName = seeAllDisplay.sectionName)

    /**
     * Sets only the bottom padding and zeroes the other three sides.
     */
    private fun updateBottomPadding() {
        binding?.landingList?.run {
            val resources = resources
            setPadding(0, 0, 0, resources.getDimensionPixelOffset(getBottomPaddingDimen(paddingBottomContentType)))
        }
    }

    /**
     * A failed decision skips to the next ad without loading anything.
     */
    override fun error(adzerkError: AdzerkSdk.AdzerkError?) {
        adDecisionStore.nextAd()
    }

    /**
     * Reads the current placement and ad before nextPlacement, because that call moves the cursor
     * and the values read afterwards would belong to the next placement.
     */
    override fun success(response: DecisionResponse?) {
        val placement = adDecisionStore.getCurrentPlacement()
        proceedDecisionResponse(response, placement?.name, adDecisionStore.getCurrentAd())
        adDecisionStore.nextPlacement()
    }

    /**
     * A section name that appears twice keeps the group of the later section, since each entry
     * overwrites the previous one under the same key.
     */
    private fun buildSectionAdsMap() {
        val largeCarouselCarouselList = landingDisplayList
                .filter {
                    it.type == CarouselType.LARGE_CAROUSEL.name ||
                            it.type == CarouselType.MEDIUM_CAROUSEL.name
                }
        val placementGroup = largeCarouselCarouselList
                .map {
                    it.requestBodyDisplay?.placements?.takeIf { mutableList ->
                        mutableList.isNotEmpty()
                    }?.apply {
                        sectionAdsMap[it.sectionName ?: ""] = AdsPlacementGroup(it.requestBodyDisplay?.placements, it.sectionName)
                    }
                }
    }

    // Fires the impression of the current section once its ad stayed visible until the timer finished
    private val adsTimer = object : CountDownTimer(CustomAdImageView.VIEWABLE_MS, 100) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The flag is set before the request, so a section fires its timed impression at most
            // once. stopAdsTimer then clears isTimerRunning so another sponsored item can start
            // timing.
            if (adsItemsByName[currentSectionName] != null) {
                if (adsItemsByName[currentSectionName]?.isImpressionTriggered.booleanOrFalse() == false) {
                    adsItemsByName[currentSectionName]?.isImpressionTriggered = true
                    requestSection(adsItemsByName[currentSectionName]?.impressionUrl.orEmpty())
                }
            }
            stopAdsTimer()
        }

    }

    private fun stopAdsTimer() {
        adsTimer.cancel()
        isTimerRunning = false
    }

    /**
     * Cancels first so that a start always counts down from the full duration.
     */
    private fun startAdsTimer() {
        adsTimer.cancel()
        adsTimer.start()
        isTimerRunning = true
    }

    /**
     * Both timed impression URLs and ad click URLs from onSearch are sent through
     * fireImpressionUrl.
     */
    private fun requestSection(url: String) {
        presenter.fireImpressionUrl(url)
    }

    /**
     * The ad's div name is passed first and the placement name second; a null for either becomes
     * an empty string.
     */
    private fun proceedDecisionResponse(response: DecisionResponse?, divNameInPlace: String?, ad: AdsPlacementDisplay?) {
        presenter.loadDecisions(response, ad?.divName.orEmpty(), divNameInPlace.orEmpty())
    }

    /**
     * Logs an Impression event for every item but keeps only the first item per section for the
     * timer. An empty list leaves any earlier entry in place while the adapter still gets the
     * update.
     */
    override fun showAdCards(adsItemDisplay: List<AdsItemDisplay>, sectionName: String) {
        for (item in adsItemDisplay) {
            sendAdsFirebaseEvent(item, "Impression")
        }
        adsItemDisplay.firstOrNull()?.let { adsItemsByName[sectionName] = it }
        adapter?.updateSectionAds(adsItemDisplay, sectionName)
    }

    /**
     * Logs the click and the in-app browser event, then leaves navigation to the presenter, which
     * can call back into navigateToAds.
     */
    override fun clickAds(display: AdsItemDisplay) {
        sendAdsFirebaseEvent(display, "Click")
        sendInAppBrowserFirebaseEvent(display, "In_App_browser")
        presenter.navigateToAds(display)
    }

    override fun navigateToAds(display: AdsItemDisplay) {
        context?.let { context -> context.startActivity(CustomWebViewActivity.createIntent(context, display.clickUrl)) }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.swipeRefreshLayout?.setIsToolbarExpand(isRefreshing)
    }

    /**
     * Stores the new widget type before recomputing, because updateBottomPadding reads the field
     * and not a parameter.
     */
    override fun onUpdate(paddingBottomContentType: FloatingWidgetType) {
        this.paddingBottomContentType = paddingBottomContentType
        updateBottomPadding()
    }

    override fun showAdList(displayList: ArrayList<LandingListDisplay>) {
        adapter?.updateSectionData(displayList)
    }

    /**
     * The presenter handles the tap before the click is tracked.
     */
    override fun onCallbackItemData(display: LandingDataDisplay) {
        presenter.handleDisplayTap(display)
        presenter.trackDisplayClick(display)
    }

    /**
     * Uses the inherited scroll handling, then reports the item with showAdImage's shop
     * parameters.
     */
    override fun onListScrolled(display: LandingDataDisplay, event: String) {
        super.onListScrolled(display, event)
        showAdImage(event, display)
    }

    /**
     * Sends the AppsFlyer click only when a section contains the item, but opens the merchant
     * screen for any item once a context is available.
     */
    override fun hideAd(display: LandingDataDisplay) {
        context?.let { context ->
            landingDisplayList.find { landing -> landing.landingDataList?.contains(display) == true }
                ?.let { landingList ->
                    sendAppsFlyerEventAndParam(AppFlyerEvent("af_landing_food_click"),
                        *arrayOf(AppFlyerKeyValueParam(
                            "af_playlist_code",
                            landingList.sectionName),
                            AppFlyerKeyValueParam("af_playlist_name", landingList.title),
                            AppFlyerKeyValueParam("af_playlist_position", landingList.sortSequence),
                            AppFlyerKeyValueParam("af_shop_position", display.sortSequence)))
                }
        }

        context?.let { context ->
            val intent = LandingMerchantActivity.createIntent(context, display, EntryPoint.MAIN_LANDING, source = ScreenSource.HOME_SCREEN)
            context.startActivity(intent)
        }
    }

    /**
     * Starts the web view from the activity, so nothing happens when the fragment is detached.
     */
    override fun openTopSpenderWebView(deeplinkUrl: String, jsScriptSource: String) {
        activity?.let { activity -> activity.startActivity(WebViewActivity.createIntent(activity, deeplinkUrl, jsScriptSource, true)) }
    }

    /**
     * Marks the intent as an in-app deep link. startActivity throws ActivityNotFoundException when
     * nothing handles the URI.
     */
    override fun openDeepLinkUrl(deepLinkUri: String) {
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
        deepLinkIntent.putExtra("IS_IN_APP_DEEP_LINK", true)
        startActivity(deepLinkIntent)
    }

    /**
     * Sends the click URL of the section's stored ad, or an empty string when the section has
     * none.
     */
    override fun onSearch(sectionName: String) {
        requestSection(adsItemsByName[sectionName]?.clickUrl.orEmpty())
    }

    override fun getCampaignToken(urlString: String) {
        presenter.loadTopSpender(urlString)
    }

    /**
     * Several supertypes declare onRefresh, so Kotlin needs the qualified super call, which picks
     * RefreshListener's implementation.
     */
    override fun onRefresh() {
        super<RefreshListener>.onRefresh()
    }

    /**
     * A pull gesture resets the loading text and hands the refresh to the host.
     */
    override fun onRefreshing() {
        binding?.swipeRefreshLayout?.setDescription(getString(R.string.refresh_loading))
        refreshListener?.onRefresh()
    }

    override fun onRefreshComplete() = Unit

    /**
     * Skips URLs that fireImpressionUrlAlready has recorded, so the viewable impression event is
     * not sent for them.
     */
    override fun onAdImpressed(ad: AdDataModel) {
        if (!impressionTracker.containsUrl(ad.impressionUrl)) {
            sendAdsFirebaseEvent(ad.adsItem, "Viewable_impression")
            presenter.trackImpressionOnce(ad.impressionUrl)
        }
    }

    /**
     * Stops the countdown so that a timer started while the screen was visible cannot finish and
     * fire an impression after it stops.
     */
    override fun onStop() {
        stopAdsTimer()
        super.onStop()
    }

    companion object {
        private const val PADDING_BOTTOM_EXTRA = "PADDING_BOTTOM_EXTRA"
        private const val MERCHANT_LIST_EXTRA = "MERCHANT_LIST_EXTRA"
        private const val AUTHENTICATION_CONFIG_EXTRA = "AUTHENTICATION_CONFIG_EXTRA"
        private const val LOCATION_EXTRA = "LOCATION_EXTRA"

        /**
         * The location may be null, in which case the section subtitle and footer callbacks
         * request no decisions.
         */
        fun newInstance(landingListDisplay: ArrayList<LandingListDisplay>,
            paddingBottomContentType: FloatingWidgetType, authenticationConfigDisplay: AuthenticationConfigDisplay, location: LocationDisplay?) = LandingFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PADDING_BOTTOM_EXTRA, paddingBottomContentType)
                putParcelableArrayList(MERCHANT_LIST_EXTRA, landingListDisplay)
                putParcelable(AUTHENTICATION_CONFIG_EXTRA, authenticationConfigDisplay)
                putParcelable(LOCATION_EXTRA, location)
            }
        }
    }
}
