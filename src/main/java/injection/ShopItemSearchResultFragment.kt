/*
 * Searches the products of a single shop and shows either the user's search history or paged
 * results in one RecyclerView. Text from the search box waits 300 ms, then goes to the view model
 * with the current page number. Results, history and screen states come back through LiveData
 * observers, which swap child adapters in and out of one shared ConcatAdapter. The text listener,
 * the scroll listener and the observers share the fields page, isLoadingMore, isLastPage,
 * searchText and isClosed. Those fields decide whether a response replaces the list or is appended
 * to it as a further page.
 */
package injection

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapter.setDimmed
import app.mart.binding.SearchContentBinding
import app.providers.core.MartComponentImpl
import dialog.ActionBottomSheet
import dialog.CallbackMessageSheet
import app.errors.factories.DialogMessageDisplay
import app.common.enums.ServiceCategory2 as ServiceCategory
import app.common.enums.UserType as UserMode
import extensions.isScrolledToBottom
import extensions.setGone
import extensions.setVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.ImageDialog
import mart.search.HeaderAdapter
import mart.search.HistoryAdapter
import mart.search.LoadingAdapter
import mart.search.ShopAdapter
import mart.search2.MartSearchProductDisplay
import mart.search2.SearchHistoryKeyDisplay
import app.ui.state2.ScreenState
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.mart.activity.searchresult.MartShopItemSearchResultActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.`in`.robinhood.mart.R
import th.`in`.robinhood.R as CommonR
import mart.landing.MartLandingViewModel3 as MartShopSearchViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject

class ShopItemSearchResultFragment :BaseFragment() {
    /**
     * Assigned in onCreateView; any use before that throws, because the property is lateinit.
     */
    private lateinit var binding: SearchContentBinding

    @Inject
    lateinit var factory : ViewModelProvider.Factory
    /**
     * Lazy, so the factory is read on first use rather than at construction. The first use comes
     * from observeViewModel in onViewCreated, and the injected factory must be set by then.
     */
    private val viewModel: MartShopSearchViewModel by lazy {
        ViewModelProvider(this,factory)[MartShopSearchViewModel::class.java]
    }
    private val loadingAdapter: LoadingAdapter by lazy { LoadingAdapter() }

    /**
     * Created once and reused each time the history view is rebuilt; a tapped row goes to
     * onClickHistory.
     */
    private val searchHistoryAdapter: HistoryAdapter by lazy {
        HistoryAdapter(this::onClickHistory)
    }
    /**
     * The pending debounced search. It is cancelled on every text change, so only text that stays
     * unchanged for 300 ms reaches onSearchTextChanged.
     */
    private var searchJob: Job? = null
    /**
     * True from a bottom-of-list scroll request until its result or any non-Refreshing state
     * arrives. It decides whether the next result is appended to the list or replaces it.
     */
    private var isLoadingMore = false
    private var isLastPage = false
    /**
     * Set from the latest result; while true, product and photo taps are ignored.
     */
    private var isClosed = false
    /**
     * The page number sent with the next request. Typing "milk" resets it to 1 and requests page
     * 1; that result raises it to 2, so the next scroll requests page 2, and its result raises it
     * to 3.
     */
    private var page = 1
    private var shopId: String = ""
    private var merchantId: String = ""
    /**
     * Kept as the enum's name string and compared with UserMode.GUEST.name in onSearchItemClicked.
     */
    private var userMode: String = UserMode.NORMAL.name
    private var searchText = ""
    /**
     * Ids from the latest result only, at most 20, which are sent as one string in the
     * item-selected event.
     */
    private val productIds: MutableList<Long> = mutableListOf()

    companion object {
        // The three keys written here are read back in onCreate ("shop_id", "merchant_id") and in
        // setupSearchView ("show_register_success"), so they must match.
        fun newInstance(merchantId: String, shopId: String, showRegisterSuccess: Boolean) : ShopItemSearchResultFragment {
            val fragment = ShopItemSearchResultFragment()
            val args = Bundle().apply {
                putString("shop_id", shopId)
                putBoolean("show_register_success", showRegisterSuccess)
                putString("merchant_id", merchantId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun inject() {
        MartComponentImpl.builder()
            .coreComponent(fragmentComponent()).build().injectMartFeatureView(this)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both ids keep their empty defaults.
        arguments?.let {
            shopId = it.getString("shop_id", "")
            merchantId = it.getString("merchant_id", "")
        }
    }

    /**
     * The single adapter attached to rvSearch. The screen switches between history, spinner and
     * results by changing its child adapters, not by replacing it.
     */
    private val adapter: ConcatAdapter = ConcatAdapter()

    override fun destroyPresenter() = Unit


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_mart_shop_item_search_result,
                container,
                false
            ) as SearchContentBinding
        // Ties binding updates to the view's lifecycle, which ends before the fragment's own
        // lifecycle does.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no cached user type, the user is treated as NORMAL rather than GUEST.
        userMode = userModeFromCache?.name ?: UserMode.NORMAL.name
        // Observers are registered before the search box gets its listeners and before the
        // location request is made.
        observeViewModel()
        setupSearchView()
        viewModel.getCurrentLocation()
        sendFirebaseEvent(AnalyticsEvent("mart_shop_item_search"))
        trackLandingView()
    }

    private fun trackHistorySelect() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shopsearch_historyselect_click"),
            AnalyticsKeyValueParam("merchant_id", merchantId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopsearch_screen)),
        )
    }

    private fun trackProductSelect(productId: Int?) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shopsearch_select_click"),
            AnalyticsKeyValueParam("merchant_id", merchantId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("product_id", productId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopsearch_screen)),
        )
    }

    /**
     * Removes only the spinner; any history or result adapters already present stay.
     */
    private fun showSearchResults() {
        adapter.removeAdapter(loadingAdapter)
        binding.rvSearch.setVisible()
        binding.csSearchError.setGone()
    }

    private fun observeViewModel() {
        viewModel.apply {
            getBasketBeforeEvent()
            shopLiveData.observe(viewLifecycleOwner) {
                // A non-empty key here was saved by the guest register dialog before login. It is
                // written back into the search box and then cleared, so it is restored only once;
                // otherwise history is requested.
                val searchText = preferencesHelper.shopItemSearchKey
                if (searchText.isNotEmpty()) {
                    viewModel.setCategoryMartEvent(searchText)
                    binding.customSearch.setInputText(searchText)
                    preferencesHelper.shopItemSearchKey = ""
                } else {
                    viewModel.getHistoryStates()
                }
            }
            // History replaces every child adapter. The header and the rows are added only when
            // the list is non-empty, so an empty history leaves the list blank.
            landingLiveData.observe(viewLifecycleOwner) { displayUi ->
                binding.rvSearch.setVisible()
                binding.csSearchError.setGone()
                removeAdapters()
                searchHistoryAdapter.submitList(displayUi.searchHistoryList)
                if (displayUi.searchHistoryList.isNotEmpty()) {
                    adapter.addAdapter(HeaderAdapter(getString(R.string.mart_search_history_title)))
                    adapter.addAdapter(searchHistoryAdapter)
                }
            }
            searchResultsLiveData.observe(viewLifecycleOwner) { martPaginator ->
                binding.rvSearch.setVisible()
                binding.csSearchError.setGone()
                // For a further page, only the spinner is removed and the new page is appended
                // below the earlier ones. A fresh search clears everything first.
                if (isLoadingMore) {
                    isLoadingMore = false
                    adapter.removeAdapter(loadingAdapter)
                } else {
                    removeAdapters()
                }
                productIds.clear()
                // Only the first 20 product ids are reported to analytics
                martPaginator.mart?.let {
                    if (it.productList.size > 20) {
                        for (i in 0..19) {
                            it.productList[i].productId?.let { productIds.add(it.toLong()) }
                        }
                    } else {
                        it.productList.forEach {
                            it.productId?.let { productIds.add(it.toLong()) }
                        }
                    }
                }
                // Incremented after every result, fresh or further page, so it always points at
                // the next page to request.
                page++
                isLastPage = martPaginator.lastPageFlag
                isClosed = martPaginator.mart?.shopStatus == "CLOSED"
                // Passes the negation of isClosed, so the argument is true while the shop is open.
                binding.rvSearch.setDimmed(!isClosed)
                // Each page gets its own ShopAdapter, so a list of three pages holds three of them
                // in the ConcatAdapter.
                val searchAdapter =
                    ShopAdapter(
                        itemClickCallback = this@ShopItemSearchResultFragment::onSearchItemClicked,
                        photoClickCallback = this@ShopItemSearchResultFragment::onSearchItemImageClicked
                    )
                searchAdapter.submitList(martPaginator.mart?.productList)
                adapter.addAdapter(searchAdapter)
                trackScreenEvent("mart_shopsearch_resultlanding_view")
            }
            // Any state except Refreshing clears isLoadingMore. An error or empty reply to a
            // load-more therefore ends it, and the next scroll can try again.
            eventLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ScreenState.Refreshing -> showLoadingIndicator()
                    else -> {
                        isLoadingMore = false
                    }
                }
                // A second pass maps the same state to what the screen shows; Refreshing already
                // drew the spinner in the pass above.
                when (state) {
                    is ScreenState.Retrying -> {
                        binding.csSearchError.setVisible()
                        binding.rvSearch.setGone()
                    }
                    is ScreenState.ErrorState -> {
                        showErrorDialog(state.errorDisplay, null)
                    }
                    is ScreenState.Loading -> showSearchResults()
                    is ScreenState.Empty -> showPopupNoInternet()
                    is ScreenState.ProductUpdated -> showConfirmOrderDialog(state.productDisplay)
                    is ScreenState.ProductShown -> {
                        openSearchItem(state.productDisplay)
                    }
                    is ScreenState.Idle -> clearSearchInput()
                    else -> Unit
                }
            }
        }
    }

    private fun showSuccessSnackBar(message: String) {
        showSnackBar(
            message,
            CommonR.drawable.bg_common_snackbar_success,
            CommonR.drawable.ic_common_snack_bar_success
        )
    }

    private fun onSearchIconClick(view: View) {
        // Rewrites the box only when the text has more than 2 characters: "abc" is rewritten, "ab"
        // is not.
        if (searchText.length > 2) binding.customSearch.setInputText(searchText)
    }

    private fun onAutoCompleteClick(view: View) {
        trackScreenEvent("mart_shopsearch_textinput_click")
    }

    private fun openSearchItem(item: MartSearchProductDisplay) {
        // Outside MartShopItemSearchResultActivity the product is not opened and neither the event
        // call nor the analytics event is made.
        if (activity is MartShopItemSearchResultActivity) {
            ((activity as MartShopItemSearchResultActivity)).onProductSelected(
                item
            )
            viewModel.setCategoryMartEvent(searchText)
            sendFirebaseEvent(AnalyticsEvent("mart_shop_item_search_click_item_search"))
        }
    }

    private fun onClickHistory(item: SearchHistoryKeyDisplay) {
        trackHistorySelect()
        binding.customSearch.setInputText(item.searchKey)
    }

    private fun onSearchItemClicked(item: MartSearchProductDisplay) {
        if (isClosed) return
        // Guests get the register dialog instead of setMartEvent. Only the category event with the
        // current text is sent, with none of the item analytics.
        if (userMode == UserMode.GUEST.name) {
            viewModel.setCategoryMartEvent(searchText)
            showRegisterDialog()
        } else {
            viewModel.setMartEvent(item, shopId)
            sendFirebaseEvent(AnalyticsEvent("mart_landing_search_item_selected"))
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_search_shopselect_click"),
                AnalyticsKeyValueParam("service_card_id", ServiceCategory.MART.value),
                AnalyticsKeyValueParam("menu_id", item.productId),
                AnalyticsKeyValueParam("menu_show", "$productIds"),
            )
            trackProductSelect(item.productId?.toInt())
        }
    }

    private fun onSearchItemImageClicked(photo: String) {
        if (isClosed) return
        ImageDialog(requireContext())
            .newFullScreenDialog()
            .showPhoto(photo)
            .setCloseButton()
            .show()
        sendFirebaseEvent(AnalyticsEvent("mart_shop_item_search_click_image_item_search"))
    }

    /**
     * The text length picks the action: 0 shows history, 1 does nothing, and 2 or more restarts
     * paging at page 1 and searches.
     */
    private fun onSearchTextChanged(text: String) {
        searchText = text
        if (text.length >= 2) {
            page = 1
            searchProducts()
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_shop_item_search_input"),
                AnalyticsKeyValueParam("textsearch", text),
            )
        } else if (text.isEmpty()) viewModel.getHistoryStates()
    }

    private fun clearSearchInput() {
        binding.customSearch.apply {
            clearInputFocus()
            showSearchIcon()
        }
    }

    /**
     * For a load-more, the spinner is added at the end and the list is scrolled 500 px on each
     * axis to bring it into view. For a fresh search, the list is cleared and the spinner becomes
     * the only child at index 0.
     */
    private fun showLoadingIndicator() {
        if (isLoadingMore) {
            adapter.addAdapter(loadingAdapter)
            binding.rvSearch.scrollBy(500, 500)
        } else {
            removeAdapters()
            adapter.addAdapter(0, loadingAdapter)
        }
        binding.rvSearch.setVisible()
        binding.csSearchError.setGone()
    }

    private fun setupSearchView() {
        binding.customSearch.apply {
            setIconSearch(CommonR.drawable.ic_common_search_light_gray)
            setHint(getString(R.string.shop_landing_search_product))
            setMaxInputText(50)
            setOnTextChangedListener { text ->
                searchJob?.cancel()
                // Cleared text skips the delay, so the history shows at once.
                if (text.isEmpty()) onSearchTextChanged(text)
                else {
                    // Debounce typing before searching
                    searchJob =
                        lifecycleScope.launch {
                            // Launched in lifecycleScope, so the wait and the search are cancelled
                            // when the fragment's lifecycle ends.
                            delay(300)
                            onSearchTextChanged(text)
                        }
                }
            }
            binding.rvSearch.adapter = adapter
            // With no item animator, swapping child adapters redraws without change animations.
            binding.rvSearch.itemAnimator = null
            binding.rvSearch.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // RecyclerView also calls onScrolled with zero deltas after layout
                        // changes. Those calls are skipped so that a layout alone cannot trigger a
                        // page request.
                        if (dx == 0 && dy == 0) return

                        val searchList =
                            binding.rvSearch
                        if (searchList.isScrolledToBottom()) {
                            // Another page is requested only when no spinner is showing, the last
                            // page has not arrived, no load is in flight and the search text has at
                            // least 2 characters, so repeated scroll callbacks at the bottom send
                            // one request.
                            if (adapter.adapters
                                    .contains(loadingAdapter).not() && isLastPage.not() && !isLoadingMore && searchText.length >= 2
                            ) {
                                // Set before the two calls that follow, so the spinner is appended
                                // at the end and the request is sent as a load-more.
                                isLoadingMore = true
                                showLoadingIndicator()
                                searchProducts()
                            }
                        }
                    }
                })
            setSearchIconClick { onSearchIconClick(it) }
            setOnTvAutoComplete { onAutoCompleteClick(it) }
        }
        arguments?.let {
            // The success snackbar appears only when the flag was passed as true to newInstance.
            if (it.getBoolean("show_register_success")) {
                showSuccessSnackBar(getString(R.string.shop_landing_registered_success))
            }
        }
    }

    private fun removeAdapters() {
        // Each child adapter returned by ConcatAdapter.adapters is removed in turn, leaving the
        // list empty.
        adapter.adapters.forEach {
            adapter.removeAdapter(it)
        }
    }

    /**
     * Asks before ordering the product. Cancel does nothing, and confirm sends the item and shop
     * id to orderMartBasket.
     */
    private fun showConfirmOrderDialog(item: MartSearchProductDisplay) {
        val message =
            DialogMessageDisplay(
                title = getString(R.string.dialog_confirm_order_title),
                message = getString(R.string.dialog_confirm_order_desc),
                cancelText = getString(CommonR.string.common_cancel),
                confirmText = getString(CommonR.string.common_confirm)
            )
        CallbackMessageSheet(
            cancelCallback = object : () -> Unit {
                override fun invoke() {
                    // no op
                }
            },
            confirmCallback = {
                viewModel.orderMartBasket(item, shopId)
            }
        ).also {
            // The dialog text is passed to the sheet in its arguments under this key.
            it.arguments = Bundle().apply { putParcelable("DIALOG_MESSAGE_EXTRA", message) }
            it.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            // Set after show, so the sheet can be dismissed only with one of its buttons.
            it.isCancelable = false
        }
    }

    private fun showRegisterDialog() {
        val message =
            DialogMessageDisplay(
                title = getString(CommonR.string.common_popup_register),
                message = getString(CommonR.string.common_popup_register_description),
                cancelText = getString(CommonR.string.common_cancel),
                confirmText = getString(CommonR.string.common_popup_register)
            )
        // Shown to guests. Cancel only logs an event; confirm saves enough state to resume the
        // search and opens the login screen.
        ActionBottomSheet(
            cancelCallback = {
                sendFirebaseEvent(AnalyticsEvent("mart_detail_cancel_dialog"))
            },
            confirmCallback = {
                // Keep the shop and search text so the search can resume after login
                try {
                    // toLong throws on non-numeric text, which the catch below absorbs.
                    val id = shopId.toLong()
                    preferencesHelper.loginFromShopId = id
                } catch (e: Exception) {
                    // shop id is not numeric; it is not stored
                }
                preferencesHelper.loginFromShopType = 1
                preferencesHelper.shopItemSearchKey = searchText
                startActivity(
                    OnboardingLoginActivity.createIntent(requireContext(), false)
                )
            }
        ).also {
            it.arguments = Bundle().apply { putParcelable("DIALOG_MESSAGE_EXTRA", message) }
            it.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            it.isCancelable = true
        }
    }

    private fun searchProducts() {
        // Sends whatever page and isLoadingMore hold now, so callers set both before calling:
        // onSearchTextChanged resets page, and the scroll listener sets isLoadingMore.
        viewModel.searchMartProducts(searchText, shopId, page, isLoadingMore)
    }

    private fun trackLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shopsearch_landing_view"),
            AnalyticsKeyValueParam("merchant_id", merchantId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopsearch_screen)),
        )
    }

    /**
     * Sends the caller's event name with the same merchant, shop, user, content group and screen
     * name parameters as trackLandingView.
     */
    private fun trackScreenEvent(analyticsEvent: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(analyticsEvent),
            AnalyticsKeyValueParam("merchant_id", merchantId),
            AnalyticsKeyValueParam("shop_id", shopId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopsearch_screen)),
        )
    }
}
