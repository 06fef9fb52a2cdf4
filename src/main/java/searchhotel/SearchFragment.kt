package searchhotel

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam

import app.common.enums.ShopListSource
import app.common.enums.UserType
import app.components.IntentFactory
import app.delivery3.PointEventListener
import app.di3.fragmentComponent
import app.listing.SearchResultsAdapter
import app.search.SearchFoodItemDisplay
import app.search.SearchHotelItemDisplay
import app.search.SearchMartItemDisplay
import app.search.SectionContentDisplay
import app.search.binding.SearchSeeAllFragmentBinding
import app.search.di.DaggerSearchComponent
import app.search.home.SearchHomePresenter2
import app.search.home.SearchView
import app.util3.ifTrueGet
import util.isScrolledToBottom

import com.linecorp.lich.component.lazyComponent

import th.co.selrira.common.base.LocationFragment
import th.`in`.robinhood.R

class SearchFragment :
    LocationFragment(),
    SearchView,
    PointEventListener {

    /**
     * Filled by inject() through the search component; it must be set before onViewCreated, which
     * calls setView and refresh on it.
     */
    @Inject
    lateinit var presenter: SearchHomePresenter2
    /**
     * Assigned in onCreateView and read by the setup methods and the loading toggles, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: SearchSeeAllFragmentBinding

    private lateinit var seeAllAdapter: SearchResultsAdapter
    private val appFacadeLazy = lazyComponent(IntentFactory)
    /**
     * Blocks a second page request while one is pending. startLoading sets it, and
     * showSearchLoading clears it.
     */
    private var isLoading: Boolean = false
    /**
     * Counts setLoadMoreEnabled calls. The scroll listener asks for page refreshCount + 1, so
     * after two calls the next bottom-scroll requests page 3.
     */
    private var refreshCount: Int = 0
    /**
     * Holds the last flag given to setLoadMoreEnabled. While it is true, reaching the bottom
     * requests nothing.
     */
    private var isRetrying: Boolean = false
    private var searchKey: String = ""
    /**
     * Latitude and longitude stay empty until showCoordinates runs. A scroll-triggered search
     * before then sends empty strings.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    /**
     * Holds the shop ids already reported by sendItemEvent, so onPointRemoved logs each shop's
     * display event once.
     */
    private val shownIds = arrayListOf<Long>()

    private val appFacade: IntentFactory
        get() = appFacadeLazy.value

    override fun inject() {
        DaggerSearchComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectSearchScreen(this)
    }

    override fun doAfterCheckLocationService() {
    }

    private fun getArgument() {
        arguments?.let {
            // Bundle.getString with a default returns "" both when the key is absent and when
            // newInstance stored null.
            searchKey = it.getString("SEARCH_KEY_EXTRA", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SearchSeeAllFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        checkLocationService()
    }

    /**
     * The order matters. The search key must be read before any search, and the adapter must exist
     * before the presenter can deliver results into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument()
        setupRecyclerView()
        setupScrollListener()
        presenter.setView(this)
        presenter.refresh()
        trackLandingView()
    }

    /**
     * Each coordinate update searches page 1 with the stored key and keeps the coordinates for
     * later page requests.
     */
    override fun showCoordinates(latitude: String, longitude: String) {
        this.latitude = latitude
        this.longitude = longitude
        presenter.search(1, searchKey, this.latitude, this.longitude)
    }

    private fun setupRecyclerView() {
        binding.rvSeeAllContent.apply {
            seeAllAdapter = SearchResultsAdapter(this@SearchFragment)
            // The grid has two columns. A type-1 item takes one span, so two of them share a row,
            // while headers and other types take both spans.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View type 1 takes one column, every other item fills the whole row.
                    override fun getSpanSize(position: Int): Int {
                        val viewType = adapter?.getItemViewType(position)
                        return if (viewType == 1) 1 else 2
                    }
                }
            }
            adapter = seeAllAdapter
        }
    }

    /**
     * Sends only when id, name and sequence are all non-null. Otherwise nothing is logged and the
     * id is not recorded, so a later call for the same shop can still log it.
     */
    private fun sendItemEvent(event: String, param_id: Long?, param_name: String?, param_seq: Int?) {
        if (param_id != null && param_name != null && param_seq != null) {
            sendFirebaseEventAndParam(
                AnalyticsEvent(event),
                AnalyticsKeyValueParam("param_id", param_id),
                AnalyticsKeyValueParam("param_name", param_name),
                AnalyticsKeyValueParam("param_seq", param_seq)
            )
            shownIds.add(param_id)
        }
    }

    private fun startLoading() {
        isLoading = true
        // RecyclerView throws if the adapter changes during a layout pass, so the spinner update
        // is skipped then. isLoading is still set, which keeps the guard in place.
        if (!binding.rvSeeAllContent.isComputingLayout) seeAllAdapter.setLoading(true)
    }

    private fun trackLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_searchfood_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_searchfood_screen))
        )
    }

    private fun setupScrollListener() {
        binding.rvSeeAllContent.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with zero deltas after a layout change.
                    // Returning here means only a real scroll can trigger paging.
                    if (dx == 0 && dy == 0) return
                    // Request the next page once the list reaches its bottom.
                    if (isScrolledToBottom() && !isRetrying && !isLoading) {
                        startLoading()
                        // For example, with refreshCount 1 this requests page 2 with the current
                        // key and coordinates.
                        presenter.search(refreshCount + 1, searchKey, latitude, longitude)
                    }
                }
            })
        }
    }

    /**
     * Despite its name, this ends the loading state: it clears the guard and hides the adapter's
     * spinner.
     */
    override fun showSearchLoading() {
        isLoading = false
        if (!binding.rvSeeAllContent.isComputingLayout) seeAllAdapter.setLoading(false)
    }

    override fun onPointAdded(display: SearchFoodItemDisplay) {
        // The detail screen opens only when shopId is non-null. The select-click event below is
        // sent in either case, possibly with null ids.
        display.shopId?.let {
            startActivity(
                appFacade.createDetailIntent(
                    it,
                    ShopListSource.OTHER.name,
                    UserType.NORMAL.name
                )
            )
        }
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_searchfood_select_click"),
            AnalyticsKeyValueParam("shop_id", display.shopId),
            AnalyticsKeyValueParam("merchant_id", display.merchantId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_searchfood_screen))
        )
    }

    override fun showSearchResults(sectionContentDisplay: SectionContentDisplay) {
        // Only the food list of the section is added. The list is appended, not replaced, so pages
        // accumulate.
        seeAllAdapter.addItems(sectionContentDisplay.food)
    }

    override fun onPointRemoved(display: SearchFoodItemDisplay) {
        // The event is skipped when shownIds already holds this shop id, which makes the display
        // event fire once per shop.
        ifTrueGet(!shownIds.contains(display.shopId)) {
            sendItemEvent(
                "teldeza_search_result_food_display",
                display.shopId,
                display.shopName,
                display.sortSequence
            )
        }
    }

    override fun onDeliveryStarted(sectionContentDisplay: SectionContentDisplay) {
    }

    override fun onDeliveryCompleted(sectionContentDisplay: SectionContentDisplay) {
    }

    /**
     * Every call moves the page counter forward and ends loading, whatever the flag is. The flag
     * itself only controls isRetrying.
     */
    override fun setLoadMoreEnabled(b: Boolean) {
        isRetrying = b
        refreshCount++
        showSearchLoading()
    }

    override fun onDeliveryFailed(sectionContentDisplay: SectionContentDisplay) {
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    override fun onRouteUpdated(display: SearchMartItemDisplay) {
    }

    override fun onRouteCleared(display: SearchMartItemDisplay) {
    }

    override fun onStopArrived(display: SearchHotelItemDisplay) {
    }

    override fun onStopLeft(display: SearchHotelItemDisplay) {
    }

    override fun doRequestPermission() {
        showPopupForceAllowLocation()
    }

    override fun doAfterGrantedPermission() {
    }

    override fun doOnGetCurrentLocation(location: Location) {
    }

    override fun doOnLocationNotEnabled() {
        showPopupForceEnableLocation()
    }

    override fun doOnLocationNotGranted() {
        showPopupForceAllowLocation()
    }

    companion object {
        /**
         * A null key is stored as-is and later read back as "" by getArgument.
         */
        fun newInstance(searchKey: String?): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putString("SEARCH_KEY_EXTRA", searchKey)
            fragment.arguments = args
            return fragment
        }
    }
}
