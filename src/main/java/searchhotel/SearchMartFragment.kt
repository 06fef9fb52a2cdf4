/*
 * Shows mart search results in a two-column grid that loads more pages as the user scrolls.
 * onViewCreated reads the search key from the arguments, wires the RecyclerView and subscribes to
 * the view model. A search-field pair from the view model starts a page-1 search, and scrolling to
 * the bottom asks for the next page. The isRefreshing and isLoadingMore flags are shared by the
 * scroll listener and the observers so that only one request runs at a time. Analytics events are
 * sent on landing, on merchant click and the first time each shop is displayed.
 */
package searchhotel

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.lich.component.lazyComponent
import app.di3.fragmentComponent
import app.search.binding.FragmentMartSeeAllBinding
import app.search.di.SearchComponentImpl
import extensions.ifTrueGet
import extensions.isScrolledToBottom
import extensions.setGone
import extensions.setVisible
import javax.inject.Inject
import app.listing.MerchantAdapter
import app.pridenor.MartShopNavigator
import app.search.SearchMartItemDisplay
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R
import app.util.SpacingItemDecoration as GridSpacingItemDecoration
import app.order.factory.SearchMartViewModel

class SearchMartFragment : BaseFragment() {

    companion object {

        /**
         * The key is stored under "SEARCH_KEY_EXTRA", which getArgument reads back; a null
         * searchKey comes back as "" because Bundle.getString returns the default for a null
         * value.
         */
        fun newInstance(searchKey: String?) =
            SearchMartFragment().apply {
                arguments = Bundle().apply {
                    putString("SEARCH_KEY_EXTRA", searchKey)
                }
            }
    }

    /**
     * Set by inject(); it must be populated before viewModel is first read, because the lazy
     * delegate uses it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var _binding: FragmentMartSeeAllBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * Holds the last value emitted by viewModel.loading, and while it is true, page-number updates
     * from viewModel.count are ignored.
     */
    private var hasNextPage = false

    /**
     * Scoped to the fragment rather than the view lifecycle, so the same view model outlives view
     * recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@SearchMartFragment, factory).get(SearchMartViewModel::class.java)
    }

    private val adapter by lazy {
        MerchantAdapter(
            actionMerchantClick = ::onClickMerchant,
            actionUserSeenJustNow = ::onUserSeenJustNowItem
        )
    }

    private var searchKey = ""
    /**
     * The number of the last page received; a load-more asks for pageNumber + 1, so if count emits
     * 2, the next scroll requests page 3.
     */
    private var pageNumber = 1
    private var queryType = ""
    private var queryValue = ""

    /**
     * Reacts to scroll-state changes rather than every scroll delta, so one fling to the bottom
     * triggers at most one request while the flags are set.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (recyclerView.isScrolledToBottom() && !isLoadingMore && !isRefreshing) {
                isLoadingMore = true
                showLoadingMore()

                // The final true marks this as a load-more request; the page-1 search in
                // observeViewModelObserveSearchField passes false.
                viewModel.searchMarts(pageNumber + 1,
                    searchKey, queryType, queryValue,true)
            }
        }
    }

    private val martFacade by lazyComponent<MartShopNavigator>(MartShopNavigator)
    /**
     * Shop ids already reported by trackSeenJustNow, so each shop's display event is sent once per
     * fragment instance.
     */
    private val seenMerchantIds: ArrayList<Long> = arrayListOf()

    private fun hideLoadingIndicator() {
        binding.llGroupProgress.root.setGone()
    }

    private fun showLoadingMore() {
        binding.apply {
            llGroupProgress.root.setVisible()
            rvMerchantList.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun inject() {
        SearchComponentImpl.builder()
            .fragmentComponent(fragmentComponent())
            .build()
            .injectSearchPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself;
        // viewLifecycleOwner ties data-binding updates to the view, not the fragment.
        _binding = FragmentMartSeeAllBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: searchKey must be read before the observers fire a search, and
        // isRefreshing is set before the scroll listener is attached, so an initial bottom state
        // cannot start a load-more.
        getArgument()
        startRefresh()
        setupRecycler()
        observeViewModel()
        viewModel.loadDeliveryPoint()
        trackLandingView()
    }

    private fun getArgument() {
        arguments?.let {
            searchKey = it.getString("SEARCH_KEY_EXTRA", "")
        }
    }

    override fun destroyPresenter() {
    }

    private fun startRefresh() {
        isRefreshing = true
        viewModel.loadDeliveryPoint()
    }


    private fun observeViewModel() {
        observeViewModelLoadingEvent()
        observeViewModelErrorEvent()
        observeViewModelObserveSearchField()
        observeViewModelShowLoadMore()
        observeViewModelResults()
        observeViewModelLoadingMore()
        observeViewModelPageNumber()
    }

    private fun observeViewModelPageNumber() {
        viewModel.count.observe(viewLifecycleOwner) {
            (!hasNextPage).ifTrueGet {
                pageNumber = it
            }
        }
    }

    /**
     * Copies the loading value into hasNextPage and hides the progress row on every emission.
     */
    private fun observeViewModelLoadingMore() {
        viewModel.loading.observe(viewLifecycleOwner){
            hasNextPage = it
            hideLoadingIndicator()
        }
    }

    private fun observeViewModelShowLoadMore() {
        viewModel.complete.observe(viewLifecycleOwner) {
            // A true value shows the bottom progress row and scrolls to the end; any other value
            // hides it.
            it.ifTrueGet { showLoadingMore() } ?: hideLoadingIndicator()
        }
    }

    private fun observeViewModelResults() {
        // Both flags are cleared, and the adapter gets viewModel.marts, the full accumulated list,
        // not the emitted page. For example, totalPage 3 with pageNumber 3 removes the listener,
        // and it stays removed until setupRecycler runs for a new view.
        viewModel.results.observe(viewLifecycleOwner) {
            isRefreshing = false
            isLoadingMore = false
            submitMarts(viewModel.marts)
            // Stop paging once the last page has arrived
            if (it.lastPageFlag || it.totalPage == it.pageNumber) {
                binding.rvMerchantList.removeOnScrollListener(scrollListener)
            }
        }
    }

    private fun observeViewModelObserveSearchField() {
        // Every new pair restarts the search at page 1, combining the fragment's searchKey with
        // the pair's type and value.
        viewModel.searchKey.observe(viewLifecycleOwner) { pairSearchField ->
            queryType = pairSearchField.first
            queryValue = pairSearchField.second
            viewModel.searchMarts(1, searchKey, queryType, queryValue, false)
        }
    }

    private fun observeViewModelErrorEvent() {
        viewModel.errorDialog.observe(viewLifecycleOwner) { errorDisplay ->
            showErrorDialog(errorDisplay)
            // Clearing the flags after an error lets scrolling trigger load-more again.
            isRefreshing = false
            isLoadingMore = false
        }
    }

    private fun observeViewModelLoadingEvent() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading()
            else hideLoading()
        }
    }

    private fun setupRecycler() {
        binding.rvMerchantList.apply {
            // Qualified with this@SearchMartFragment because, inside apply, a bare adapter would
            // resolve to RecyclerView.adapter.
            adapter = this@SearchMartFragment.adapter
            (layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 1 span the full row
                    override fun getSpanSize(position: Int): Int {
                        return when (this@SearchMartFragment.adapter.getItemViewType(position)) {
                            // Returning 2 matches the two columns given to the spacing decoration
                            // below.
                            1 -> 2
                            else -> 1
                        }
                    }
                }
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    requireContext().resources.getDimensionPixelOffset(R.dimen.default_margin_16),
                    false
                )
            )
            addOnScrollListener(scrollListener)
        }
    }

    private fun onClickMerchant(item: SearchMartItemDisplay) {
        navigateToMerchant(item)
    }

    private fun onUserSeenJustNowItem(item: SearchMartItemDisplay) {
        trackSeenJustNow(item)
    }

    private fun navigateToMerchant(item: SearchMartItemDisplay) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_searchmart_select_click"),
            AnalyticsKeyValueParam("shop_id", item.shopId),
            AnalyticsKeyValueParam("merchant_id", item.merchantId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group","SuperApp"),
            AnalyticsKeyValueParam("screen_name",getString(R.string.superapp_searchmart_screen))
        )
        // Reported to the view model before navigation, using the fragment's search key rather
        // than anything from the item.
        viewModel.searchFromHome(searchKey)
        martFacade.navigateToMartShopLanding(
            userModeFromCache?.name.orEmpty(),
            shopId = item.shopId
        )
    }

    private fun trackSeenJustNow(item: SearchMartItemDisplay){
        (!seenMerchantIds.contains(item.shopId)).ifTrueGet {
            sendMerchantDisplayEvent(
                "teldeza_search_result_mart_display",
                item.shopId,
                item.shopName,
                item.sortSequence
            )
        }
    }

    private fun sendMerchantDisplayEvent(
        parameterEnum: String,
        merchantId : Long?,
        merchantName : String?,
        id : Int?
    ) {
        // An item missing its id, name or sort sequence is neither logged nor recorded, so it is
        // checked again each time it is seen.
        if (merchantId != null && merchantName != null && id != null){
            sendFirebaseEventAndParam(
                AnalyticsEvent(parameterEnum),
                AnalyticsKeyValueParam("param_id", merchantId),
                AnalyticsKeyValueParam("param_name", merchantName),
                AnalyticsKeyValueParam("param_seq", id),
            )
            seenMerchantIds.add(merchantId)
        }
    }

    private fun submitMarts(marts: List<SearchMartItemDisplay>) {
        // The adapter compares the new list with the current one, so the whole accumulated list is
        // passed each time.
        adapter.submitList(marts)
    }

    private fun trackLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_searchmart_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name",getString(R.string.superapp_searchmart_screen))
        )
    }
}
