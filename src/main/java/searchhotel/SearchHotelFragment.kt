/*
 * Shows paged hotel search results for a search key and opens a Flutter hotel screen when the user
 * picks one. The first page is requested once titleData delivers the check-in and check-out dates.
 * Scrolling to the bottom then asks for page + 1 until flagData reports the last page. The scroll
 * listener and the observers share loading, reachLastPage and page to avoid overlapping requests.
 * A tap logs analytics, builds a BookingRequest and gives it to the ViewModel, which returns it
 * through pairData to start the activity.
 */
package searchhotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.di3.fragmentComponent
import app.environment.BookingRequest
import app.listing.SearchResultAdapter
import app.order.factory.HotelSearchViewModel
import app.search.binding.HotelSeeAllFragmentBinding
import app.search.di.SearchComponentImpl
import app.util3.ifTrueGet
import app.util3.isScrolledToBottom
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import app.search.SearchHotelItemDisplay
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.`in`.robinhood.R

class SearchHotelFragment : BaseFragment() {

    companion object {
        /**
         * The key sits in arguments so it survives recreation; a null key is read back as ""
         * because Bundle.getString with a default returns the default for null values.
         */
        fun newInstance(searchKey: String?): SearchHotelFragment {
            val fragment = SearchHotelFragment()
            val bundle = Bundle()
            bundle.putString(
                "SEARCH_KEY_EXTRA",
                searchKey
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: HotelSeeAllFragmentBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val viewBinding: HotelSeeAllFragmentBinding
        get() = binding!!

    /**
     * inject() must set this before viewModel is first read, because the lazy block uses it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var loading = false

    /**
     * Scoped to the fragment rather than the view, so it outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(HotelSearchViewModel::class.java)
    }

    /**
     * Lazy on the fragment, so a recreated view reattaches the same adapter instance.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter {
            navigateToHotelProperty(it)
        }
    }
    private var reachLastPage = false

    private var searchKey: String = ""
    private var page: Int = 1
    private var checkIn: String = ""
    private var checkOut: String = ""

    /**
     * Changing the adapter during a layout pass throws. In that case only the flag flips and the
     * footer keeps its current state.
     */
    private fun stopLoading() {
        loading = false
        if (!viewBinding.rvHotelAllContent.isComputingLayout) {
            adapter.setFooterShown(false)
        }
    }

    private fun startLoading() {
        loading = true
        if (!viewBinding.rvHotelAllContent.isComputingLayout) {
            adapter.setFooterShown(true)
        }
    }

    private fun readSearchKeyArgument() {
        arguments?.let {
            searchKey = it.getString(
                "SEARCH_KEY_EXTRA",
                ""
            )
        }
    }

    private fun navigateToHotelProperty(item: SearchHotelItemDisplay) {
        val event = AnalyticsEvent(
            event = "superapp_searchhotel_select_click"
        )
        val items = arrayOf(
            AnalyticsKeyValueParam("hotel_id", item.hotelId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_searchhotel_screen))
        )
        sendFirebaseEventAndParam(event, *items)
        // Called before the booking request is built, with the current searchKey.
        viewModel.prefetchHome(searchKey)

        // A missing user mode, hotel, city or country ID becomes "" rather than null.
        val bookingRequest = BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setUserType(userModeFromCache?.name ?: "")
            .setLanguage(preferencesHelper.language)
            .setEnv("prod")
            .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
            .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
            .setHotelId(item.hotelId ?: "")
            .setCityId(item.address?.cityId ?: "")
            .setCountryId(item.address?.countryId ?: "")
            .setFunction("ota_deeplink")
            .build()

        // The activity is not started here; the pairData observer starts it once this value comes
        // back.
        viewModel.setFlutterData(
            "hotelProperty",
            bookingRequest
        )
    }

    private fun trackLandingView() {
        val event = AnalyticsEvent(
            "superapp_searchhotel_landing_view"
        )
        val items = arrayOf(
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_searchhotel_screen))
        )
        sendFirebaseEventAndParam(event, *items)
    }

    private fun setupRecyclerView() {
        val recyclerView = viewBinding.rvHotelAllContent
        val layoutManager = recyclerView.layoutManager
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun setupScrollListener() {
        viewBinding.rvHotelAllContent.apply {
            addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Skips the zero-offset callback RecyclerView sends after a layout, so a
                        // short list does not start paging without a scroll.
                        if (dx == 0 && dy == 0) return
                        // loading blocks repeat requests while one is pending; only the flagData
                        // observer clears it.
                        if (this@apply.isScrolledToBottom && !reachLastPage && !loading) {
                            startLoading()
                            // For example, if countData last set page to 3, this requests page 4.
                            viewModel.search(page + 1, searchKey, checkIn, checkOut)
                        }
                    }
                }
            )
        }
    }

    private fun observeViewModel() {
        // Each new date pair restarts the search at page 1 with those dates.
        viewModel.titleData.observe(viewLifecycleOwner, Observer { datePair ->
            checkIn = datePair.first
            checkOut = datePair.second
            viewModel.search(1, searchKey, checkIn, checkOut)
        })
        viewModel.results.observe(viewLifecycleOwner, Observer { items ->
            adapter.addItems(items)
        })
        viewModel.flagData.observe(viewLifecycleOwner, Observer {
            // true marks the last page, which turns off further scroll paging.
            reachLastPage = it
            stopLoading()
        })
        viewModel.countData.observe(viewLifecycleOwner, Observer {
            // page is left unchanged once the last page has been reported.
            ifTrueGet(!reachLastPage) {
                page = it
            }
        })

        viewModel.errorDialog.observe(viewLifecycleOwner, Observer {
            showErrorDialog(it)
        })

        // first is the Flutter route and second is the BookingRequest passed in by setFlutterData.
        viewModel.pairData.observe(viewLifecycleOwner, Observer {
            val path = it.first
            val bookingRequest = it.second
            val intent = RobinhoodFlutterActivity.createIntent(
                requireContext(),
                "robinhood.flutter.ota/methodChannelName",
                path,
                bookingRequest
            )
            startActivity(intent)
        })
    }

    override fun destroyPresenter() {}

    /**
     * Builds the search component on top of the fragment's common component and fills factory.
     */
    override fun inject() {
        SearchComponentImpl.builder().commonComponent(fragmentComponent()).build()
            .injectSearchView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HotelSeeAllFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Drops the destroyed view's binding; viewBinding throws until onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before observers are registered, because the titleData observer searches with
        // searchKey.
        readSearchKeyArgument()
        setupScrollListener()
        setupRecyclerView()
        observeViewModel()
        viewModel.updateLocation()
        trackLandingView()
    }

}
