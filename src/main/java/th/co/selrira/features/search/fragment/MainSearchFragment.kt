/*
 * Drives the search screen as SearchHomePresenter's view. Each change in the search field goes to
 * the presenter with the current coordinates, and the presenter answers through HomeView methods
 * that switch the loading, empty, error, recent-keyword and result areas. Coordinates start empty
 * and are filled by showLocation or by the device location once the location checks pass. Section
 * taps and see-alls use the last typed keyword; tapped recent keywords refill the search field.
 */
package th.co.selrira.features.search.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.common.enums.ShopListSource
import app.common.enums.UserType
import app.components.IntentFactory
import app.consent.model2.UserMode
import app.delivery3.PointEventListener
import app.di3.fragmentComponent
import app.environment.BookingRequest
import app.errors.factories.ErrorDisplay
import app.pridenor.MartShopNavigator
import app.listing.MenuAdapter2
import app.search.SearchFoodItemDisplay
import app.search.SearchHomeDisplay
import app.search.SearchHotelItemDisplay
import app.search.SearchMartItemDisplay
import app.search.SectionContentDisplay
import app.search.binding.LastSearchItemBinding
import app.search.binding.MainSearchFragmentBinding
import app.search.di.SearchComponent
import app.search.home.HomeView
import app.search.home.SearchHomePresenter
import app.searchhistory.SearchHistoryDisplay
import app.searchhistory.SearchKeyDisplay
import app.util3.setGone
import app.util3.setVisible
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import th.co.selrira.common.base.LocationFragment
import th.co.selrira.features.search.activity.HotelSeeAllActivity
import th.co.selrira.features.search.activity.MartSeeAllActivity
import th.co.selrira.features.search.activity.SearchSeeAllActivity
import th.`in`.robinhood.search.R

/**
 * The main search screen (MainSearchActivity's fragment; absent from the tree, written from its callers:
 * MainSearchActivity, SearchComponent and SearchHomePresenter's HomeView). Typing a keyword searches the
 * services the app's configuration turns on around the delivery point; an empty keyword shows the recent
 * keywords again; a tapped recent keyword is searched again; a section's see-all opens its see-all screen.
 */
class MainSearchFragment : LocationFragment(), HomeView, PointEventListener {

    /**
     * Set by inject(); every view callback below talks to it.
     */
    @Inject
    lateinit var presenter: SearchHomePresenter

    private lateinit var binding: MainSearchFragmentBinding
    private lateinit var sectionAdapter: MenuAdapter2
    /**
     * Created with the fragment, so showSearchFilters can fill it even before the list is laid
     * out.
     */
    private val historyAdapter = HistoryAdapter()
    private val appFacade by lazyComponent(IntentFactory)
    private val martFacade by lazyComponent<MartShopNavigator>(MartShopNavigator)
    /**
     * Coordinates as strings, empty until showLocation or doOnGetCurrentLocation fills them;
     * searches before that send empty strings.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * The last typed keyword; the see-all screens open with it, not with the clicked section.
     */
    private var searchKey = ""

    override fun inject() {
        SearchComponent.builder().setDependencies(fragmentComponent()).build().injectMainSearchFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the adapter's first argument; the language falls back to an empty
        // string.
        sectionAdapter = MenuAdapter2(this, currentLanguage.orEmpty(), null)
        binding.rvSearchContent.layoutManager = LinearLayoutManager(context)
        binding.rvSearchContent.adapter = sectionAdapter
        binding.rvLastSearch.layoutManager = LinearLayoutManager(context)
        binding.rvLastSearch.adapter = historyAdapter
        binding.customSearch.setHint(getString(R.string.main_search_hint))
        // Every text change, not only a submit, updates searchKey and starts a search with the
        // coordinates known at that moment.
        binding.customSearch.setOnTextChangedListener { key ->
            searchKey = key
            presenter.onSearchSubmitted(key, latitude, longitude, preferencesHelper.authenticationConfig)
        }
        // Set before onUserModeChanged below, so that call already has this fragment as its view.
        presenter.setView(this)
        // The mode name stored by newInstance; a missing argument is sent as an empty string.
        presenter.onUserModeChanged(arguments?.getString(USER_MODE).orEmpty(), preferencesHelper.authenticationConfig)
    }

    override fun destroyPresenter() = presenter.onDestroy()

    // The delivery point comes from the cache, else from the device's location.
    override fun dismiss() = checkLocationService()
    override fun doAfterCheckLocationService() = getCurrentLocation()
    /**
     * Example: latitude 13.75 is sent as "13.75"; the current time in milliseconds goes along with
     * the nearest-place request.
     */
    override fun doOnGetCurrentLocation(currentLocation: Location) {
        latitude = currentLocation.latitude.toString()
        longitude = currentLocation.longitude.toString()
        presenter.findNearestPlace(latitude, longitude, System.currentTimeMillis(), currentLanguage.orEmpty())
    }
    /**
     * Permission not yet granted and permission refused both end in the same force-allow popup.
     */
    override fun doRequestPermission() = showPopupForceAllowLocation()
    override fun doOnLocationNotGranted() = showPopupForceAllowLocation()
    override fun doOnLocationNotEnabled() = showPopupForceEnableLocation()
    /**
     * Once permission is granted the location-service check runs again.
     */
    override fun doAfterGrantedPermission() = checkLocationService()

    /**
     * Overwrites the coordinates that later searches send.
     */
    override fun showLocation(latitude: String, longitude: String) {
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun showMessage(title: String?) {
        binding.tvToolbarTitleSearch.text = title.orEmpty()
    }

    override fun showSearchFilters(searchFilterSelected: SearchHistoryDisplay) {
        // The adapter's setter redraws the whole list.
        historyAdapter.keys = searchFilterSelected.searchHistoryList
        binding.tvLastSearchTitle.setVisible()
        binding.rvLastSearch.setVisible()
    }

    override fun showSearchLoading() = binding.csLayoutLoading.setVisible()
    override fun hideSearchLoading() = binding.csLayoutLoading.setGone()
    /**
     * Same loading layout as hideSearchLoading.
     */
    override fun hideHomeLoading() = binding.csLayoutLoading.setGone()

    // A search starts: the recent keywords, the not-found and the error states give way to the results.
    override fun showEmptyState() {
        binding.tvLastSearchTitle.setGone()
        binding.rvLastSearch.setGone()
        binding.csLayoutEmptyState.setGone()
        binding.csLayoutErrorState.setGone()
    }

    override fun hideEmptyState() = binding.csLayoutEmptyState.setGone()

    // Nothing found (or no service turned on).
    override fun showProgress() {
        // Emptied first so earlier results do not remain under the not-found state.
        sectionAdapter.setMenus(emptyList())
        binding.csLayoutEmptyState.setVisible()
    }

    /**
     * Hides the not-found state before showing the new sections.
     */
    override fun showSearchResult(searchHome: SearchHomeDisplay) {
        binding.csLayoutEmptyState.setGone()
        sectionAdapter.setMenus(searchHome.sections)
        binding.rvSearchContent.setVisible()
    }

    // A keyword that found something goes into the recent keywords.
    override fun showSearchResultWithTitle(searchHome: SearchHomeDisplay, title: String) = presenter.searchKeyword(title)

    /**
     * The error layout is shown over whatever else is visible; showEmptyState and onRetry hide it
     * again.
     */
    override fun showError(error: String) {
        binding.tvDescError.text = error
        binding.csLayoutErrorState.setVisible()
    }

    override fun showAction(error: ErrorDisplay) = showErrorDialog(error)
    /**
     * These HomeView and PointEventListener callbacks do nothing on this screen.
     */
    override fun showRecentSearches(items: List<AdsPlacementDisplay>?) = Unit
    override fun showSuggestions(items: List<AdsItemDisplay>?) = Unit
    override fun fireImpressionUrlAlready(impressionUrlAlready: String) = Unit
    override fun showBookingErrorDialog(message: String, bookingRequest: BookingRequest) = Unit
    override fun callFlutterMethod(methodName: String, flutterData: BookingRequest) = Unit
    // An empty keyword: back to the recent keywords, without the last search's results or states.
    override fun onRetry() {
        binding.csLayoutErrorState.setGone()
        binding.csLayoutEmptyState.setGone()
        binding.rvSearchContent.setGone()
    }
    override fun showContent() = binding.rvSearchContent.setVisible()
    override fun hideContent() = binding.rvSearchContent.setGone()

    // A section's see-all.
    override fun onDeliveryStarted(item: SectionContentDisplay) {
        // Uses the keyword at tap time; the clicked section is not passed on.
        startActivity(SearchSeeAllActivity.createIntent(requireContext(), searchKey))
    }

    // A tapped food result opens its restaurant (as the food see-all opens it); a tapped mart result (onRouteCleared) its shop.
    override fun onPointAdded(item: SearchFoodItemDisplay) {
        // A result without a shop id opens nothing.
        item.shopId?.let { startActivity(appFacade.createDetailIntent(it, ShopListSource.OTHER.name, UserType.NORMAL.name)) }
    }
    override fun onPointRemoved(item: SearchFoodItemDisplay) = Unit
    override fun onRouteUpdated(item: SearchMartItemDisplay) = Unit
    override fun onStopArrived(item: SearchHotelItemDisplay) = Unit
    override fun onStopLeft(item: SearchHotelItemDisplay) = Unit
    // The hotel and mart sections' see-all.
    override fun onDeliveryCompleted(item: SectionContentDisplay) =
        startActivity(HotelSeeAllActivity.createIntent(requireContext(), searchKey))
    override fun onDeliveryFailed(item: SectionContentDisplay) =
        startActivity(MartSeeAllActivity.createIntent(requireContext(), searchKey))
    /**
     * The mart shop opens in the cached user mode, sent as an empty string when none is cached.
     */
    override fun onRouteCleared(item: SearchMartItemDisplay) =
        martFacade.navigateToMartShopLanding(userModeFromCache?.name.orEmpty(), shopId = item.shopId)

    /** The recent keywords; a tap searches the keyword again. */
    private inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Replacing the list redraws every row; there is no per-item diffing.
        var keys: List<SearchKeyDisplay> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = keys.size

        // The holder keeps no binding; onBindViewHolder binds the row's view again on each call.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LastSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val key = keys[position].searchKey
            LastSearchItemBinding.bind(holder.itemView).tvLastSearchItem.text = key
            // Only puts the keyword into the search field; the field's text-changed listener from
            // onViewCreated is what searches.
            holder.itemView.setOnClickListener { binding.customSearch.setInputText(key) }
        }
    }

    companion object {
        private const val USER_MODE = "USER_MODE"

        /**
         * Stores the mode's constant name under USER_MODE, which onViewCreated reads back.
         */
        fun newInstance(mode: UserMode) = MainSearchFragment().apply {
            arguments = Bundle().apply { putString(USER_MODE, mode.name) }
        }
    }
}
