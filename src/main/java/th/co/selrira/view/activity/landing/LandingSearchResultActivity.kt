/*
 * Runs the food search and landing results screen: a two-column merchant grid, a recent-search
 * list and not-found states, all switched by SearchLandingPresenter calling back into this
 * activity. onCreate builds the views and adapters, attaches both presenters and hands the intent
 * extras to restoreDisplay, and the presenter then chooses between search mode and browse mode.
 * Typing is debounced and sent to validateSearchText, and results come back as a first page
 * through showSponsoredDetails and later pages through showSponsoredList. Each layout pass and
 * scroll scans the visible rows, so ad holders can show their item and sponsored merchant rows can
 * start the viewability timer. Analytics and attribution events are chosen by the
 * SEARCH_RESULT_TYPE extra, which is read again from the intent each time it is needed.
 */
package th.co.selrira.view.activity.landing

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.carousel.DisplayItemAdapter
import banner.carousel.LandingAdapter
import shops.AdDataModel
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.ads.display.AdsSizedPlacementGroup
import app.ads.AdzerkClient as ImpressionTracker
import app.ads.PlacementPager
import app.ads5.AdsViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.ui.model.ToolbarType
import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import common.invokeIf
import app.display3.AuthenticationConfigDisplay
import app.ui.views.SponsoredView
import app.ui.binding.LandingSearchResultBinding
import app.consent.model2.EntryPoint
import app.consent.model2.FoodAdsType
import app.consent.model2.ScreenSource
import app.consent.model2.SearchItemType
import app.consent.model2.UserMode
import app.listeners.AdImpressionListener
import app.listener.FinishListener
import app.listener.ItemListener
import app.listener.ValueConsumer
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.SearchKeyDisplay
import app.deliverypoint.SearchMerchantDisplay
import ads.landing.SearchLandingPresenter
import textfilter.charTypeFilter
import textfilter.regexFilter
import util.booleanOrFalse
import util.orZeroInt
import app.binding.ToolbarWithHeadingBinding
import viewext.hide
import viewext.show
import app.food.landing.LandingAdsViewHolder
import app.util.ViewVisibility
import th.co.selrira.common.view.custom.CustomAdImageView
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R
import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.DecisionResponse
import javax.inject.Inject

/**
 * The activity passes itself to both presenters as their view, and passes itself to the adapters
 * as their listener. The ad decision and click callbacks also land here, so everything on screen
 * is changed from this class.
 */
class LandingSearchResultActivity : BaseActivity(),
    SponsoredView,
    ValueConsumer<SearchKeyDisplay>,
    ItemListener<LandingDataDisplay>,
    FinishListener,
    AdzerkSdk.DecisionListener,
    ImpressionTracker.ClickListener,
    AdImpressionListener {

    /**
     * Must be injected before onCreate reaches attachView, otherwise the lateinit read throws.
     */
    @Inject
    lateinit var presenter: SearchLandingPresenter
    @Inject
    lateinit var adsProfilePresenter: AdsViewModel

    /**
     * Created in setupAdapters. It holds the recent-search rows, with a heading entry inserted
     * first by showSponsoredItems.
     */
    private lateinit var searchHistoryAdapter: DisplayItemAdapter

    /**
     * Created in setupAdapters and bound to rvItemMenuResult. checkAdVisibility indexes its items
     * by adapter position.
     */
    private lateinit var searchResultAdapter: LandingAdapter

    /**
     * Written only by the global layout listener. The scroll listeners read it so hideKeyboard
     * runs only while the keyboard is judged open.
     */
    private var keyboardVisible = false

    private lateinit var binding: LandingSearchResultBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding

    private var sponsoredShopsDisplay: AdsItemDisplay? = null

    // Fires the sponsored shop impression once an ad has stayed visible for a second.
    private val adTimer = object : CountDownTimer(CustomAdImageView.VIEWABLE_MS, 100L) {
        // Ticks are not used; only the finish matters.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The flag is set before the impression call, so a later restart of the timer for the
            // same display does not report it again. With no sponsored display kept, nothing is
            // reported.
            sponsoredShopsDisplay?.takeIf { !it.isImpressionTriggered }?.let {
                it.isImpressionTriggered = true
                loadSearchResults(it.impressionUrl)
            }

            // This resets adTimerRunning, so a sponsored row still at least half visible can start
            // the timer again on the next scan. The triggered flag above keeps that second run
            // from reporting again.
            cancelAdTimer()
        }
    }
    /**
     * Keeps checkAdVisibility from restarting the countdown on every scroll frame, which would
     * keep pushing the finish back while an ad stays on screen.
     */
    private var adTimerRunning = false
    /**
     * Starts as GUEST until onCreate reads USER_MODE_EXTRA. It is then forwarded unchanged to
     * LandingMerchantActivity.
     */
    private var userMode = UserMode.GUEST
    /**
     * Empty until showSponsoredMessage runs. The shop click events send it as category_name or
     * carousel_name.
     */
    private var toolbarTitle: String = ""
    /**
     * Mirrors the result rows. showSponsoredDetails replaces it and showSponsoredList appends to
     * it, and buildAdsDisplayItems reads ad slots from it.
     */
    private var searchResults: ArrayList<SearchMerchantDisplay> = ArrayList()
    /**
     * Holds the impression URLs recorded by fireImpressionUrlAlready. onAdImpressed checks it
     * before asking the presenter to fire.
     */
    private var adImpressionTracker: ImpressionTracker = ImpressionTracker()
    /**
     * Its placements are rebuilt whenever a page is appended. success and error step it through
     * ads and placements.
     */
    private var decisionManager: PlacementPager = PlacementPager()
    /**
     * Holds the last debounced search input. It is sent as the search keyword in attribution and
     * shop click events.
     */
    private var searchKeyword = ""

    companion object {

        /**
         * The extra keys must match the ones read in onCreate, readIntentExtras,
         * onCallbackItemData and showSponsoredLink. type and userMode are later cast as non-null,
         * so leaving them out would make those casts throw. carouselSortSequence defaults to 0,
         * the same default used by getIntExtra.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            data: LandingDataDisplay? = LandingDataDisplay(),
            type: SearchItemType,
            userMode: UserMode = UserMode.NORMAL,
            listDisplay: LandingListDisplay? = null,
            carouselSortSequence: Int = 0
        ): Intent {
            return Intent(
                context,
                LandingSearchResultActivity::class.java
            ).apply {
                putExtra("LANDING_DATA_EXTRA", data)
                putExtra("SEARCH_RESULT_TYPE", type)
                putExtra("USER_MODE_EXTRA", userMode)
                putExtra("LANDING_LIST_EXTRA", listDisplay)
                putExtra("CAROUSEL_SORT_SEQUENCE_EXTRA", carouselSortSequence)
            }
        }
    }

    /**
     * Order matters. The binding must exist before setupAdapters touches its views, and the view
     * must be attached before restoreDisplay, so the presenter's callbacks find a ready view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LandingSearchResultBinding.inflate(layoutInflater)
        // The toolbar views are bound from the same root, so both bindings share one hierarchy.
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)

        setupAdapters()

        registerKeyboardListener()

        presenter.attachView(this)
        adsProfilePresenter.attachView(this)

        // A missing SEARCH_RESULT_TYPE or USER_MODE_EXTRA makes the non-null casts below throw, so
        // this screen should be started through createIntent.
        intent?.let {
            val displayItem = intent.getParcelableExtra("LANDING_DATA_EXTRA") as LandingDataDisplay?
            val searchResultType = intent.getSerializableExtra("SEARCH_RESULT_TYPE") as SearchItemType
            presenter.restoreDisplay(displayItem, searchResultType)

            userMode = intent.getSerializableExtra("USER_MODE_EXTRA") as UserMode
        }
    }

    /**
     * Both presenters are detached before super.onDestroy, so no callback reaches a destroyed
     * activity through them.
     */
    override fun onDestroy() {
        presenter.detachView()
        adsProfilePresenter.detachView()
        super.onDestroy()
    }

    /**
     * Screen view events are sent on every resume, including a return from the merchant screen,
     * not only the first time.
     */
    override fun onResume() {
        super.onResume()
        readIntentExtras()
    }

    /**
     * Stops the viewability countdown while the screen is hidden, so an ad is not reported as seen
     * in the background.
     */
    override fun onStop() {
        cancelAdTimer()
        super.onStop()
    }

    /**
     * Sets up the results grid with paging and ad scanning, and the history list, which only hides
     * the keyboard on scroll.
     */
    private fun setupAdapters() {
        searchHistoryAdapter = DisplayItemAdapter(this)

        // The activity is handed in as the adapter's listeners, together with the results
        // RecyclerView.
        searchResultAdapter = LandingAdapter(this, this, binding.rvItemMenuResult, this)

        with(binding.rvItemMenuResult) {
            // Scans after every completed layout, so sponsored rows visible without any scroll,
            // such as on the first page, are checked too.
            val layoutManger = object : GridLayoutManager(this@LandingSearchResultActivity, 2) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    scanVisibleItems(binding.rvItemMenuResult) {
                        it.showCurrentItem()
                    }
                }
            }
            // Merchant rows take one of the two columns, and every other view type spans both. For
            // example, two VIEW_TYPE_ITEM rows sit side by side, and a following row of another
            // type fills a full line.
            layoutManger.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (binding.rvItemMenuResult.adapter?.getItemViewType(position) == LandingAdapter.VIEW_TYPE_ITEM) {
                        1
                    } else {
                        2
                    }
                }
            })
            layoutManager = layoutManger
            adapter = searchResultAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any vertical scroll while the keyboard is open dismisses it.
                    invokeIf(keyboardVisible && dy != 0) {
                        hideKeyboard()
                    }

                    // Checks for the end of the list. With 6 children, the first visible at 14 and
                    // 20 items in total, 6 + 14 >= 20, so scrolling down passes true. Scrolling
                    // up, or any position short of the end, passes false.
                    val visibleItemCount = layoutManger.childCount
                    val totalItemCount = layoutManger.itemCount
                    val firstVisibleItemPosition =
                        layoutManger.findFirstVisibleItemPosition()

                    presenter.loadNextPage(dy > 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                    // Scans again on each scroll so the ad timer follows how much of the row is
                    // showing.
                    scanVisibleItems(this@with) {
                        it.showCurrentItem()
                    }
                }
            })
        }

        // The history list only needs the keyboard-hiding behaviour, with no paging or ad
        // scanning.
        with(binding.rvItemSearchHistory) {
            adapter = searchHistoryAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    invokeIf(keyboardVisible && dy != 0) {
                        hideKeyboard()
                    }
                }
            })
        }
    }

    private fun registerKeyboardListener() {
        with(binding.csRvLayout) {
            viewTreeObserver.addOnGlobalLayoutListener {
                // The keyboard counts as open when it hides more than 15% of the screen height.
                val rect = Rect()
                getWindowVisibleDisplayFrame(rect)
                val height = rootView.height
                // For example, with a root height of 2000 and a visible bottom of 1400, 600 > 300,
                // so the keyboard counts as open. A bottom of 1950 leaves 50, so it counts as
                // closed.
                keyboardVisible = height - rect.bottom > height * 0.15
            }
        }
    }

    /**
     * position comes from scanVisibleItems, so the adapter list index must match the adapter
     * position. An empty list or a null sponsored flag counts as not an ad. All sponsored rows
     * share one timer: a row at 60% starts it, and a row dropping to 40% cancels it, so the full
     * period must pass with a row continuously at least half visible.
     */
    private fun checkAdVisibility(position: Int, itemViewHolder: LandingAdapter.ItemViewHolder) {
        val items = searchResultAdapter.getItems()
        val isAds = if (items.isNotEmpty()) items[position].sponsored else false
        if (isAds == true) {
            val viewVisibilityPercentage =
                ViewVisibility.getVisiblePercent(itemViewHolder.itemView)
            if (viewVisibilityPercentage >= 50.0 && !adTimerRunning) {
                startAdTimer()
            } else if (viewVisibilityPercentage < 50.0) {
                cancelAdTimer()
            }
        }
    }

    /**
     * Cancelling first makes the countdown always start from its full length.
     */
    private fun startAdTimer() {
        adTimer.cancel()
        adTimer.start()
        adTimerRunning = true
    }

    private fun cancelAdTimer() {
        adTimer.cancel()
        adTimerRunning = false
    }

    /**
     * The click is handed to the presenter, which decides how the ad opens.
     */
    override fun clickAds(display: AdsItemDisplay) {
        presenter.openAd(display)
    }

    /**
     * Logs the text typed into the search input.
     */
    override fun showSponsoredTitle(searchText: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(
                "robinhood_landing_search_merchant_input"
            ),
            AnalyticsKeyValueParam(
            "textsearch",
            searchText
        ))
    }

    override fun setSponsoredShopPlacement(
        requestBody: AdsRequestBodyDisplay,
        sponsoredAdType: String,
        sectionName: String,
        searchText: String
    ) {
    }

    /**
     * Appends a page to both the adapter and searchResults. The pager's placements are then
     * rebuilt from every loaded result, not just the new page, before the pager is reset.
     */
    override fun showSponsoredList(loadMoreSearchResults: ArrayList<SearchMerchantDisplay>) {
        searchResultAdapter.addItems(loadMoreSearchResults)
        searchResults.addAll(loadMoreSearchResults)
        decisionManager.placements = buildAdsDisplayItems()
        decisionManager.reset()
    }

    /**
     * Loading state: every content view is hidden behind the progress indicator.
     */
    override fun hideSponsoredList() {
        with(binding) {
            csRvLayout.hide()
            rvItemMenuResult.hide()
            rvItemSearchHistory.hide()
            customStateNotFound.hide()
        }
        binding.progressLoading.show()
    }

    /**
     * Only the progress indicator is hidden. The list views stay as they were, so another callback
     * must pick the visible state.
     */
    override fun clearSponsoredItems() {
        binding.progressLoading.hide()
    }

    /**
     * Shows the recent-search list in place of the results grid.
     */
    override fun showSponsoredEmpty() {
        with(binding) {
            csRvLayout.show()
            rvItemSearchHistory.show()
            rvItemMenuResult.hide()
            customStateNotFound.hide()
        }
    }

    /**
     * Not-found state, using the see-all description text.
     */
    override fun showSponsoredRetry() {
        with(binding) {
            csRvLayout.hide()
            customStateNotFound.show()
            customStateNotFound.setTitleText(getString(R.string.search_category_not_found_title))
            customStateNotFound.setDescriptionText(getString(R.string.see_all_not_found_detail))
        }
    }

    override fun showSponsoredMessage(title: String) {
        toolBarBinding.headingText.text = title
        toolbarTitle = title
    }

    override fun showSponsoredBanner(screen: String, type: String) {
        sendFirebaseEventAndParam(AnalyticsEvent(screen), AnalyticsKeyValueParam("type", type))
    }

    /**
     * Shows the not-found view without setting its texts, so it keeps whatever was set last or the
     * layout's own text.
     */
    override fun showSponsoredFooter() {
        with(binding) {
            csRvLayout.hide()
            customStateNotFound.show()
        }
    }

    /**
     * Browse mode: the keyboard is kept hidden, the toolbar with its heading is shown and the
     * search box is hidden.
     */
    override fun hideSponsoredFooter() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        toolBarBinding.toolbar.show()
        binding.customSearch.hide()
        setToolbarType(ToolbarType.TOOLBAR)
        setupActionBar(toolBarBinding.toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * Search mode: it installs the debounced input, titles the toolbar and configures the search
     * box.
     */
    override fun hideSponsoredLoading() {
        setupSearchInput()
        toolBarBinding.headingText.text = getString(R.string.food_search_toolbar_title)
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
        setupSearchView()
        setStatusBarColor(R.color.white)
    }

    override fun refreshSponsored() {
        with(binding) {
            csRvLayout.hide()
            customStateNotFound.show()
            customStateNotFound.setTitleText(getString(R.string.search_category_not_found_title))
            customStateNotFound.setDescriptionText(getString(R.string.search_category_not_found_detail))
        }
    }

    /**
     * Sends one screen view event chosen by the result type, with its parameters drawn from the
     * data or list extras. Other types send nothing.
     */
    private fun readIntentExtras() {

        val displayItem = intent?.getParcelableExtra("LANDING_DATA_EXTRA") as LandingDataDisplay?
        val listDisplay = intent?.getParcelableExtra("LANDING_LIST_EXTRA") as LandingListDisplay?
        val carouselSortSequence = intent?.getIntExtra("CAROUSEL_SORT_SEQUENCE_EXTRA", 0).orZeroInt()
        val searchResultType = intent.getSerializableExtra("SEARCH_RESULT_TYPE") as SearchItemType
        when (searchResultType) {
            SearchItemType.LANDING_SEARCH_BOX_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent("robinhood_landing_search_merchant"),
                AnalyticsKeyValueParam(
               "type",
                displayItem?.categoryType
            ))

            SearchItemType.CATEGORY_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent("food_category_landing_view"),
                AnalyticsKeyValueParam("category_name",
                displayItem?.name),
                AnalyticsKeyValueParam("carousel_name", displayItem?.title),
                AnalyticsKeyValueParam("carousel_sequence", carouselSortSequence),
                AnalyticsKeyValueParam("category_sequence", displayItem?.sortSequence),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_category_screen))
            )

            SearchItemType.SEE_ALL_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent("food_carouselviewall_landing_view"),
                AnalyticsKeyValueParam("carousel_name",
                listDisplay?.sectionName),
                AnalyticsKeyValueParam("carousel_sequence", listDisplay?.sortSequence),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_carouselviewall_screen))
            )

            else -> {}
        }
    }

    /**
     * The toolbar's up arrow takes the same path as back, so the presenter's back handling still
     * runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                handled = true
                onBackPressed()
            }
        }

        return handled
    }

    /**
     * A merchant was tapped. The result type decides the screen source handed to the merchant
     * screen and any attribution event: the search box gives SEARCH with a search click, see-all
     * gives PLAYLIST with a playlist click only if the data extra is present, category gives
     * PLAYLIST with no event, and anything else gives OTHER.
     */
    override fun onCallbackItemData(display: LandingDataDisplay) {
        presenter.updateSearchText()
        presenter.displayLanding(display)
        var screenSource = ScreenSource.OTHER
        val searchResultType = intent.getSerializableExtra("SEARCH_RESULT_TYPE") as SearchItemType
        if (searchResultType == SearchItemType.LANDING_SEARCH_BOX_TYPE) {
            screenSource = ScreenSource.SEARCH
            sendAppsFlyerEventAndParam(AppFlyerEvent(
                "af_search_food_click"),
                AppFlyerKeyValueParam("af_search_keyword",
                searchKeyword),
                AppFlyerKeyValueParam("af_shop_position", display.sortSequence)
            )
        } else if (searchResultType == SearchItemType.SEE_ALL_TYPE) {
            screenSource = ScreenSource.PLAYLIST
            val displayItem = intent.getParcelableExtra("LANDING_DATA_EXTRA") as LandingDataDisplay?
            displayItem?.let { landingData ->
                sendAppsFlyerEventAndParam(AppFlyerEvent(
                    "af_playlist_food_click"),
                    AppFlyerKeyValueParam("af_playlist_code",
                    landingData.sectionName),
                    AppFlyerKeyValueParam("af_playlist_name", landingData.title),
                    AppFlyerKeyValueParam("af_playlist_position", landingData.sortSequence),
                    AppFlyerKeyValueParam("af_shop_position", display.sortSequence)
                )
            }
        } else if (searchResultType == SearchItemType.CATEGORY_TYPE) {
            screenSource = ScreenSource.PLAYLIST
        }
        startActivity(
            LandingMerchantActivity.IntentFactory.createIntent(
                this,
                display,
                entryPoint = EntryPoint.OTHER,
                userMode = userMode,
                screenSource = screenSource
            )
        )
    }

    /**
     * The heading is inserted at index 0 of the caller's own list, so the adapter's first row is
     * the title and the real history follows it.
     */
    override fun showSponsoredItems(
        searchHistoryList: ArrayList<SearchKeyDisplay>,
        searchText: String
    ) {
        showSponsoredEmpty()

        val title = getString(R.string.search_recent_title)
        searchHistoryList.add(0, SearchKeyDisplay(title))
        searchHistoryAdapter.setItems(searchHistoryList)
    }

    /**
     * Replaces the grid's rows rather than appending, and keeps the same list in searchResults.
     * Pager placements are rebuilt only when showSponsoredList adds a page.
     */
    override fun showSponsoredDetails(
        searchResults: ArrayList<SearchMerchantDisplay>,
        authenticationConfigDisplay: AuthenticationConfigDisplay,
        searchText: String
    ) {
        with(binding) {
            csRvLayout.show()
            rvItemMenuResult.show()
            rvItemSearchHistory.hide()
            customStateNotFound.hide()
        }

        searchResultAdapter.updateItems(searchResults, authenticationConfigDisplay)
        this.searchResults = searchResults
        sendSearchEvent(searchText)
    }

    /**
     * Sends a shop click event whose name comes from the presenter. In the category case the
     * carousel comes from the data extra and the category name from toolbarTitle. In the see-all
     * case toolbarTitle is sent as the carousel name, with the shop's own sortSequence as its
     * sequence.
     */
    override fun showSponsoredLink(event: String, display: LandingDataDisplay) {
        val categoryDisplay = intent?.getParcelableExtra("LANDING_DATA_EXTRA") as LandingDataDisplay?
        val carouselSortSequence = intent?.getIntExtra("CAROUSEL_SORT_SEQUENCE_EXTRA", 0).orZeroInt()
        val searchResultType = intent.getSerializableExtra("SEARCH_RESULT_TYPE") as SearchItemType
        when (searchResultType) {
            SearchItemType.LANDING_SEARCH_BOX_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent(
                event),
                AnalyticsKeyValueParam(
                "shop_id",
                display.id
            ),
                AnalyticsKeyValueParam("shop_name", display.name),
                AnalyticsKeyValueParam("search_term", searchKeyword),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_search_screen))
            )

            SearchItemType.CATEGORY_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent(
                event),
                AnalyticsKeyValueParam(
                "shop_id",
                display.id
            ),
                AnalyticsKeyValueParam("carousel_name", categoryDisplay?.title.orEmpty()),
                AnalyticsKeyValueParam("carousel_sequence", carouselSortSequence),
                AnalyticsKeyValueParam("category_sequence", display.sortSequence),
                AnalyticsKeyValueParam("category_name", toolbarTitle),
                AnalyticsKeyValueParam("shop_name", display.name),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_category_screen))
            )

            SearchItemType.SEE_ALL_TYPE -> sendFirebaseEventAndParam(AnalyticsEvent(
                event),
                AnalyticsKeyValueParam("shop_id", display.id),
                AnalyticsKeyValueParam("carousel_name", toolbarTitle),
                AnalyticsKeyValueParam("carousel_sequence", display.sortSequence),
                AnalyticsKeyValueParam("shop_name", display.name),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_carouselviewall_screen))
            )

            else -> {}
        }
    }

    /**
     * A history entry was picked. setText notifies the input's text watchers, so once
     * setupSearchInput has run, the debounced search fires for that key. The click listener is
     * replaced on each call, not stacked.
     */
    override fun accept(display: SearchKeyDisplay) {
        sendFirebaseEventAndParam(AnalyticsEvent(
            "landing_search_merchant_history"),
            AnalyticsKeyValueParam(
            "name",
            display.searchKey
        ))
        sendSearchEvent(display.searchKey)
        with(binding.customSearch.getAutoCompleteTextView()) {
            setText(display.searchKey)
            setSelection(text.length)
            setOnClickListener {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("food_search_textinput_click"),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Food"),
                    AnalyticsKeyValueParam("screen_name", getString(R.string.food_search_screen))
                )
            }
        }
    }

    /**
     * The response counts as an ad only if it holds decisions for the current ad's divName. Then
     * it is forwarded with the placement's size, which is 0 when the placement is not a sized
     * group, and the pager moves to the next placement. Otherwise the next ad is tried.
     */
    override fun success(response: DecisionResponse?) {
        val isAds = response?.getDecisions(decisionManager.getCurrentAd()?.divName)?.isNotEmpty().booleanOrFalse()
        val currentPlacement = decisionManager.getCurrentPlacement() as? AdsSizedPlacementGroup

        if (isAds) {
            sendSearchResultDecision(
                response,
                decisionManager.getCurrentAd(),
                currentPlacement?.width.orZeroInt(),
                currentPlacement?.height.orZeroInt()
            )
            decisionManager.nextPlacement()
        } else {
            decisionManager.nextAd()
        }
    }

    /**
     * A failed request is treated like an empty one: the pager moves on to the next ad.
     */
    override fun error(e: AdzerkSdk.AdzerkError?) {
        decisionManager.nextAd()
    }

    override fun showSponsoredPage(adsItemDisplay: List<AdsItemDisplay>, total: Int, currentPosition: Int) {

    }

    /**
     * RecyclerView rejects adapter changes during a layout pass. If a layout is in progress, this
     * change is dropped, not retried.
     */
    override fun showSponsoredLoading() {
        if (!binding.rvItemMenuResult.isComputingLayout) {
            searchResultAdapter.setShowLoading(false)
        }
    }

    /**
     * Uses the same layout-pass guard as above, with the opposite loading flag.
     */
    override fun hideSponsoredEmpty() {
        if (!binding.rvItemMenuResult.isComputingLayout) {
            searchResultAdapter.setShowLoading(true)
        }
    }

    /**
     * The ad's click URL is opened in the in-app web view.
     */
    override fun navigateToAds(display: AdsItemDisplay) {
        startActivity(CustomWebViewActivity.createIntent(this, display.clickUrl))
    }

    /**
     * Sends the kept sponsored display's click URL through the presenter's tracking call. It does
     * nothing when no display is kept.
     */
    override fun onFinish2() {
        sponsoredShopsDisplay?.let { loadSearchResults(it.clickUrl) }
    }

    /**
     * A URL is skipped only after fireImpressionUrlAlready has recorded it, so a repeat that
     * arrives before that call fires again.
     */
    override fun onAdImpressed(ad: AdDataModel) {
        if (!adImpressionTracker.containsUrl(ad.impressionUrl)) {
            presenter.fireImpression(ad.impressionUrl)
        }
    }

    /**
     * A missing ad gives an empty div name.
     */
    private fun sendSearchResultDecision(response: DecisionResponse?, ad: AdsPlacementDisplay?, width: Int, height: Int) {
        presenter.onDecisionsLoaded(response, ad?.divName.orEmpty(), width, height)
    }

    private fun loadSearchResults(clickUrl: String) {
        presenter.trackImpression(clickUrl)
    }

    override fun fireImpressionUrlAlready(url: String) {
        adImpressionTracker.markUrlSeen(url)
    }

    /**
     * Shared by result display and history selection, so both report the same search event.
     */
    private fun sendSearchEvent(searchText: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(
            "search"
        ), AnalyticsKeyValueParam(
            "search_term",
            searchText
        ), AnalyticsKeyValueParam(
            "user_id",
            encryptedSharedPreferenceHelper.getUserId()
        ), AnalyticsKeyValueParam(
            "content_group",
            "Food"
        ), AnalyticsKeyValueParam(
            "screen_name",
            getString(R.string.food_search_screen)
        ))
    }

    /**
     * The presenter's hooks run before super, while the activity is still active.
     */
    override fun onBackPressed() {
        presenter.resumeSearch()
        presenter.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Every toolbar set up here also gets the back button.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        showBackButton()
    }

    /**
     * The 50-character limit matches the LengthFilter in setupSearchInput.
     */
    private fun setupSearchView() {
        binding.customSearch.apply {
            setIconSearch(R.drawable.ic_common_search_light_gray)
            setHint(getString(R.string.food_search_key_hint))
            setMaxInputText(50)
        }
    }

    /**
     * The timer lives in a local captured by the watcher, so each keystroke cancels the pending
     * timer and starts a new one. Typing three letters 300 ms apart runs a single search 1000 ms
     * after the last letter.
     */
    private fun setupSearchInput() {
        with(binding.customSearch.getAutoCompleteTextView()) {
            var searchMerchantKeywordTimer: CountDownTimer? = null
            requestFocus()
            filters = arrayOf(
                InputFilter.LengthFilter(50),
                charTypeFilter(),
                regexFilter("[^\\n]")
            )

            // Debounces typing so the search only runs once input pauses.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancelling here means only the newest text can reach the presenter.
                    searchMerchantKeywordTimer?.cancel()

                    searchMerchantKeywordTimer = object : CountDownTimer(
                        1000L,
                        500L
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            // The keyword is stored before validation, so later events report this
                            // text.
                            searchKeyword = s.toString()
                            presenter.validateSearchText(searchText = s.toString())
                        }
                    }.start()
                }
            })
        }
    }

    /**
     * Only ad results become placements, and the index counts ads alone. For results [shop, ad seq
     * 3, shop, ad seq 7], the groups get indexes 0 and 1 and keep sequences 3 and 7.
     */
    private fun buildAdsDisplayItems(): List<AdsSizedPlacementGroup> {
        val adsDisplayItems = searchResults.filter { isAdsResult(it) }
        val placements = mutableListOf<AdsSizedPlacementGroup>()
        adsDisplayItems.forEachIndexed { index, item ->
            placements.add(AdsSizedPlacementGroup(item.requestBodyDisplay?.placements, item.objectName, item.sortSequence, index))
        }
        return placements
    }

    /**
     * Two object names count as ads: the search one and the see-all one.
     */
    private fun isAdsResult(display: SearchMerchantDisplay): Boolean {
        return display.objectName == FoodAdsType.FOOD_SEARCH_ADS.name ||
            display.objectName == FoodAdsType.FOOD_SEEALL_ADS.name
    }

    /**
     * The cast holds because GridLayoutManager extends LinearLayoutManager. With no visible rows,
     * both positions are -1, so the loop checks only -1 and finds no holder.
     */
    private fun scanVisibleItems(view: RecyclerView, listener: (LandingAdsViewHolder) -> Unit) {
        val layoutManger = view.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManger.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManger.findLastVisibleItemPosition()
        val rv = Rect()
        view.getGlobalVisibleRect(rv)

        for (i in firstVisiblePosition..lastVisiblePosition) {
            // Ad holders go to the caller's action, and merchant holders go through the sponsored
            // visibility check. Other holders are skipped.
            when (val itemViewHolder = view.findViewHolderForAdapterPosition(i)) {
                is LandingAdsViewHolder -> {
                    listener(itemViewHolder)
                }

                is LandingAdapter.ItemViewHolder -> {
                    checkAdVisibility(i, itemViewHolder)
                }
            }
        }
    }
}
