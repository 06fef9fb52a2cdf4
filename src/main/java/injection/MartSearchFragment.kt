/*
 * Runs a mart search screen. Once delivery points load, it shows search history and suggestions,
 * then reapplies any search key from the arguments. Typing is debounced, and any query of two or
 * more characters fetches page 1 of matching shops and products. The view model then reports
 * results and screen states through LiveData, and one ConcatAdapter is rebuilt or extended for
 * each of them. Scrolling to the bottom appends a loading row and asks for the next page;
 * isLoadingMore tells the result observer whether to append that page or replace the list. Taps
 * open shop pages, product detail, suggestion playlists, or, for guests, a register prompt.
 */
package injection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.navigation.BasketIntents
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.common.enums.UserType
import app.di3.fragmentComponent
import app.errors.factories.DialogMessageDisplay
import app.pridenor.MartShopNavigator
import app.mart.binding.SearchResultBinding
import app.providers.core.MartComponentImpl
import app.ui.state2.ScreenState
import app.util3.ifTrueGet
import app.util3.isScrolledToBottom
import app.util3.setGone
import app.util3.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import com.google.android.material.tabs.TabLayout
import com.linecorp.lich.component.lazyComponent
import dialog.ActionBottomSheet
import dialog.CallbackMessageSheet
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mart.landing.DeliveryLocationViewModel
import mart.landing.MartLandingViewModel2
import mart.search.HeaderAdapter
import mart.search.HistoryAdapter
import mart.search.LoadingAdapter
import mart.search.MartSearchSuggestionAdapter
import mart.search.SearchResultAdapter
import mart.search.SuggestionListAdapter
import tabs.TabTextEllipsizer
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.mart.activity.playlistseeall.MartPlaylistSeeAllActivity
import mart.search2.MartSearchProductDisplay
import mart.search2.MartSearchShopDisplay
import mart.search2.SearchHistoryKeyDisplay
import mart.search2.SuggestionDisplay
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.`in`.robinhood.R as CommonR
import th.`in`.robinhood.mart.R

class MartSearchFragment : BaseFragment() {

    /**
     * Populated in inject(); both lazy view models read it on first access, so neither may be
     * touched before injection or the lateinit throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: SearchResultBinding
    /**
     * Set by the scroll listener just before a next-page request; the product observer reads and
     * clears it to append that page instead of rebuilding the list.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Holds the latest lastPageFlag from a product response; the scroll listener checks it before
     * requesting more.
     */
    private var hasNextPage: Boolean = false
    /**
     * Pending debounced search; each keystroke cancels the previous job so only the last input
     * within the delay reaches onSearchTextChanged.
     */
    private var searchJob: Job? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes but not the fragment itself.
     */
    private val searchViewModel: MartLandingViewModel2 by lazy {
        ViewModelProvider(this, factory).get(MartLandingViewModel2::class.java)
    }
    private val cartViewModel: DeliveryLocationViewModel by lazy {
        ViewModelProvider(this, factory).get(DeliveryLocationViewModel::class.java)
    }
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator.provider)
    private val productNavigator: BasketIntents by lazyComponent(BasketIntents.component)

    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter(::onClickHistory)
    }

    private val suggestionAdapter: MartSearchSuggestionAdapter by lazy {
        MartSearchSuggestionAdapter(::onClickSuggestion)
    }

    /**
     * Despite its name this is the loading row: it is appended during load-more and on Refreshing,
     * and removed when results arrive or on Loading.
     */
    private val headerAdapter: LoadingAdapter by lazy {
        LoadingAdapter()
    }

    /**
     * Single adapter set on rvSearch in setupSearchBar; every screen state rebuilds its child
     * adapter list instead of swapping RecyclerView adapters.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Server filter value sent with every search; onStatusTabSelected maps tab positions onto it.
     */
    private var statusFilter = "ALL"
    private var searchText: String = ""
    /**
     * Page to request next; reset to 1 for each new query or tab and incremented after every
     * product response, so typing gives page 1, the response makes it 2, and a scroll then asks
     * for page 2.
     */
    private var pageNumber: Int = 1
    /**
     * Guards against stacking error dialogs; cleared only by the dialog's callback.
     */
    private var isErrorDialogShown: Boolean = false
    /**
     * Holds the user mode name read from cache, defaulting to NORMAL; it decides basket loading,
     * guest handling and the mode passed to shop navigation.
     */
    private var lastQuery = UserType.NORMAL.name
    /**
     * Shop ids of the current first result page, sent as the shop_show analytics value when a shop
     * is tapped.
     */
    private var historyItems: ArrayList<String> = arrayListOf()

    override fun destroyPresenter() {}

    override fun inject() {
        MartComponentImpl.builder().coreComponent(fragmentComponent()).build().injectMartFeature(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // lifecycleOwner is the view's owner so data-bound LiveData stops updating when the view
        // is destroyed, not the fragment.
        binding = SearchResultBinding.inflate(inflater, container, false).apply {
            setViewModel(searchViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this runs after onViewCreated has set lastQuery; a basket is only
        // loaded for NORMAL users.
        ifTrueGet(lastQuery == UserType.NORMAL.name) { searchViewModel.loadBasket() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observers and the search bar are set up, because click handlers and
        // onResume branch on lastQuery.
        lastQuery = userModeFromCache?.name ?: UserType.NORMAL.name
        observeViewModel()
        setupSearchBar()
        searchViewModel.loadDeliveryPoints()
        trackSearchEvent("mart_search_landing_view")
    }

    /**
     * Called from the delivery point observer, so it runs again on each emission; setting the
     * input text triggers the text listener and thus a debounced search.
     */
    private fun readArguments() {
        arguments?.let {
            val fromRegisterSuccess = it.getBoolean(ARG_FROM_REGISTER)
            if (fromRegisterSuccess) {
                showSnackBar(
                    getString(R.string.shop_landing_registered_success),
                    CommonR.drawable.bg_common_snackbar_success,
                    CommonR.drawable.ic_common_snack_bar_success,
                )
            }

            val searchKey = it.getString(ARG_SEARCH_KEY)
            if (searchKey != null) {
                binding.customSearch.setInputText(searchKey)
            }
        }
    }

    /**
     * Called on the Loading state: it drops the loading row and shows the list while hiding the
     * error view.
     */
    private fun showSearchError() {
        concatAdapter.removeAdapter(headerAdapter)
        binding.rvSearch.setVisible()
        binding.csSearchError.setGone()
    }

    private fun observeViewModel() {
        searchViewModel.apply {
            // Landing content and arguments wait for delivery points; suggestions need
            // coordinates, as onClickSuggestion shows.
            deliveryPointLiveData.observe(viewLifecycleOwner) {
                loadMartLanding()
                readArguments()
            }

            // Landing state: the list is cleared, then a header plus adapter is added for each
            // non-empty section, history first, so an empty section leaves no stray header.
            shopLiveData.observe(viewLifecycleOwner) {

                binding.rvSearch.setVisible()
                binding.csSearchError.setGone()
                binding.llLayoutHeader.setGone()
                detachAllAdapters()

                historyAdapter.submitList(it.searchHistoryList)
                suggestionAdapter.submitList(it.suggestionList)

                if (it.searchHistoryList.isNotEmpty()) {
                    val headerTitle = getString(R.string.mart_search_history_title)
                    val header = HeaderAdapter(headerTitle)
                    concatAdapter.addAdapter(header)
                    concatAdapter.addAdapter(historyAdapter)
                }
                if (it.suggestionList.isNotEmpty()) {
                    val headerTitle = getString(R.string.mart_search_suggestion_title)
                    val header = HeaderAdapter(headerTitle)
                    concatAdapter.addAdapter(header)
                    concatAdapter.addAdapter(SuggestionListAdapter(suggestionAdapter))
                }
            }

            productLiveData.observe(viewLifecycleOwner) {
                binding.rvSearch.setVisible()
                binding.csSearchError.setGone()
                binding.llLayoutHeader.setVisible()
                // A load-more response only removes the loading row and appends the new page; any
                // other response replaces everything and refreshes historyItems.
                if (isLoadingMore) {
                    isLoadingMore = false
                    concatAdapter.removeAdapter(headerAdapter)
                } else {
                    detachAllAdapters()
                    historyItems.clear()
                    it.martList.forEach { shop ->
                        historyItems.add(shop.shopId.toString())
                    }
                }
                pageNumber++
                hasNextPage = it.lastPageFlag
                // Each page gets its own adapter appended to the ConcatAdapter, so page 3 sits
                // below pages 1 and 2 without merging lists.
                val shopSearchAdapter = SearchResultAdapter(::onClickShop, ::onClickProduct)
                shopSearchAdapter.submitList(it.martList)
                concatAdapter.addAdapter(shopSearchAdapter)
            }

            eventLiveData.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ScreenState.Retrying -> {
                        binding.csSearchError.setVisible()
                        binding.llLayoutHeader.setVisible()
                        binding.rvSearch.setGone()
                    }

                    is ScreenState.ProductUpdated -> {
                        showConfirmOrderDialog(event.product, event.productDisplay)
                    }

                    is ScreenState.ProductShown -> {
                        openProductDetail(event.product, event.productDisplay)
                    }

                    is ScreenState.ErrorState -> ifTrueGet(!isErrorDialogShown) {
                        isErrorDialogShown = true
                        // Missing title or message falls back to the generic error strings.
                        showPopupErrorCallback(
                            title = event.errorDisplay.title
                                ?: getString(CommonR.string.common_dialog_error_title),
                            message = event.errorDisplay.message
                                ?: getString(CommonR.string.common_dialog_error_desc),
                            posButton = getString(CommonR.string.common_dialog_ok),
                            callBack = { isErrorDialogShown = false }
                        )
                    }

                    is ScreenState.Refreshing -> {
                        showSearchResults()
                    }

                    is ScreenState.Loading -> {
                        showSearchError()
                    }

                    is ScreenState.Empty -> {
                        showPopupNoInternet()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Does nothing when shop is null. Missing product fields become 0, empty strings or 0.0, but
     * priceForMart keeps the raw nullable price; quantity starts at 1 and a missing category is
     * sent as -1.
     */
    private fun openProductDetail(
        shop: MartSearchShopDisplay?,
        product: MartSearchProductDisplay,
    ) = shop?.let {
        val productDisplay = OrderMenuDisplay(
            menuId = product.productId ?: 0L,
            name = product.productName ?: "",
            detail = product.productDescription ?: "",
            productCapacity = product.productCapacity ?: "",
            productAmountLimit = product.productAmountLimit,
            photo = product.productPhoto ?: "",
            price = product.productPrice ?: 0.0,
            priceForMart = product.productPrice,
            quantity = 1,
            originalProductPrice = product.originalProductPrice,
            percentDiscountPrice = product.percentDiscountPrice,
        )
        val basketInfo = BasketOrder(
            shopId = it.shopId,
            merchantId = it.merchantId,
            shopName = it.shopName,
            merchantLat = it.shopLatitude.toDouble(),
            merchantLng = it.shopLongitude.toDouble(),
        )
        // Current value of the cart LiveData, which may still be null if it has not emitted.
        val products = cartViewModel.productsLiveData.value
        val categoryId = product.productCategoryId ?: -1L
        val intent = productNavigator.createIntentBasketMenuModifierActivity(
            productDisplay,
            basketInfo,
            products,
            categoryId,
            true
        )
        startActivity(intent)
    }

    private fun onClickHistory(historyKey: SearchHistoryKeyDisplay) {
        binding.customSearch.setInputText(historyKey.searchKey)
    }

    /**
     * Guests get the register prompt; other users go through the view model, which answers with
     * ProductShown or ProductUpdated events.
     */
    private fun onClickProduct(
        shop: MartSearchShopDisplay,
        product: MartSearchProductDisplay,
    ) {
        if (lastQuery == UserType.GUEST.name) {
            showRegisterDialog(shop.shopId)
        } else {
            searchViewModel.showProductDetail(shop, product)
        }
    }

    /**
     * Sends the selection analytics first, then opens the shop page focused on the product when
     * both the product and its id exist, otherwise the shop landing.
     */
    private fun onClickShop(
        shop: MartSearchShopDisplay,
        product: MartSearchProductDisplay?,
    ) {
        searchViewModel.trackSearch(searchText)
        sendFirebaseEvent(AnalyticsEvent("mart_landing_search_item_selected"))
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_search_shopselect_click"),
            AnalyticsKeyValueParam("textsearch", searchText),
            AnalyticsKeyValueParam("merchant_id", shop.merchantId),
            AnalyticsKeyValueParam("shop_id", shop.shopId),
            AnalyticsKeyValueParam("shop_name", shop.shopName),
            AnalyticsKeyValueParam("shop_seq", shop.sortSequence),
            AnalyticsKeyValueParam("shop_show", historyItems.toString()),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_search_screen))
        )
        val productId = product?.productId
        if (product != null && productId != null) {
             startActivity(
                 martFacade.createIntentMartShopPage(lastQuery, shop.shopId, productId)
             )
        } else {
            startActivity(
                martFacade.createIntentMartShopLandingFragment(lastQuery, shop.shopId)
            )
        }
    }

    /**
     * Both delivery coordinates must be known; otherwise the tap is silently ignored.
     */
    private fun onClickSuggestion(suggestion: SuggestionDisplay) {
        val lat = searchViewModel.deliveryPointLiveData.value?.latitude
        val lng = searchViewModel.deliveryPointLiveData.value?.longitude
        if (lat != null && lng != null) {
            activity?.apply {
                startActivity(
                    MartPlaylistSeeAllActivity.createIntent(
                        context = this,
                        deliveryLatitude = lat,
                        deliveryLongitude = lng,
                        actionUrl = "mart-landing/v1/mart-landing/product-type",
                        id = suggestion.itemId.toLong(),
                        title = suggestion.title
                    )
                )
            }
        }
    }

    /**
     * Positions follow the tab title order set in setupSearchBar; any index above 1 maps to
     * CLOSED. Unlike the text path, this searches with whatever searchText holds, without a length
     * check.
     */
    private fun onStatusTabSelected(tabIndex: Int) {
        statusFilter = when (tabIndex) {
            0 -> "ALL"
            1 -> "OPEN"
            else -> "CLOSED"
        }
        pageNumber = 1
        searchViewModel.searchProducts(searchText, statusFilter, pageNumber)
    }

    /**
     * Text of length 1 hits neither branch, so the list keeps its previous content; empty text
     * hides the tab header and reloads the landing lists.
     */
    private fun onSearchTextChanged(text: String) {
        searchText = text
        when {
            text.length >= 2 -> {
                pageNumber = 1
                searchViewModel.searchProducts(
                    searchKey = text,
                    filter = statusFilter,
                    pageNumber = pageNumber,
                )
                sendFirebaseEventAndParam(
                    AnalyticsEvent("search"),
                    AnalyticsKeyValueParam("search_term", text),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam("screen_name", getString(R.string.mart_search_screen))
                )
            }

            text.isEmpty() -> {
                binding.llLayoutHeader.setGone()
                searchViewModel.loadMartLanding()
            }
        }
    }

    private fun trackSearchEvent(key: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(key),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_search_screen))
        )
    }

    /**
     * Adds one scroll listener per call; it is called once from setupSearchBar.
     */
    private fun setupScrollListener() {
        binding.rvSearch.apply {
            val scrollListener = LoadMoreScrollListener(this)
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Refreshing state: everything is detached and only the loading row remains until results
     * arrive.
     */
    private fun showSearchResults() {
        detachAllAdapters()
        concatAdapter.addAdapter(headerAdapter)
        binding.rvSearch.setVisible()
        binding.csSearchError.setGone()
    }

    private inner class LoadMoreScrollListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // RecyclerView reports a 0,0 scroll after layout passes; skipping it keeps adapter
            // changes from triggering a request on their own.
            if (dx == 0 && dy == 0) return
            if (view.isScrolledToBottom) {
                val loadingContainer = concatAdapter.adapters
                // The loading row being attached doubles as an in-flight marker, so repeated
                // scroll callbacks at the bottom send only one request.
                if (!loadingContainer.contains(headerAdapter) &&
                    !hasNextPage &&
                    searchText.isNotEmpty()
                ) {
                    // Clears any state left on the shared loading adapter before it is shown
                    // again.
                    headerAdapter.resetState()
                    concatAdapter.addAdapter(headerAdapter)
                    isLoadingMore = true
                    searchViewModel.searchProducts(
                        searchKey = searchText,
                        filter = statusFilter,
                        pageNumber = pageNumber,
                        isLoadMore = isLoadingMore,
                    )
                }
            }
        }
    }

    private fun setupSearchBar() {
        // All setup, including attaching concatAdapter to the list, is skipped when the fragment
        // has no activity.
        activity?.let {
            binding.customSearch.apply {
                setIconSearch(CommonR.drawable.ic_common_search_light_gray)
                setHint(getString(R.string.mart_search_key_hint))
                setMaxInputText(50)
                setOnTextChangedListener { text ->
                    if (text.isEmpty()) {
                        searchJob?.cancel()
                        onSearchTextChanged(text)
                    } else {
                        // Debounce typing: only the last input within 300 ms triggers a search
                        searchJob?.cancel()
                        searchJob = lifecycleScope.launch {
                            delay(300L)
                            onSearchTextChanged(text)
                        }
                    }
                }
            }

            val tabHelper = TabTextEllipsizer(it)
            tabHelper.setTabTitles(
                binding.tabHeader, listOf(
                    getString(R.string.mart_search_tab_title_all),
                    getString(R.string.mart_search_tab_title_open),
                    getString(R.string.mart_search_tab_title_closed),
                )
            )
            tabHelper.setTabMargins(binding.tabHeader)

            binding.tabHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    onStatusTabSelected(tab.position)
                }
            })

            binding.rvSearch.apply {
                adapter = concatAdapter
                // No item animator, so whole adapter lists are swapped without animated
                // transitions.
                itemAnimator = null
            }
            setupScrollListener()
            binding.customSearch.requestInputFocus()

            binding.customSearch.setOnTvAutoComplete {
                trackSearchEvent("mart_search_textinput_click")
            }
        }
    }

    /**
     * Removes every child adapter, leaving the list empty until an observer adds new ones.
     */
    private fun detachAllAdapters() {
        concatAdapter.adapters.forEach { adapter -> concatAdapter.removeAdapter(adapter) }
    }

    /**
     * The parameters are display objects despite their names; confirming passes both to
     * addProductToBasket, and cancelling does nothing.
     */
    private fun showConfirmOrderDialog(
        shopId: MartSearchShopDisplay?,
        productId: MartSearchProductDisplay,
    ) {
        val message = DialogMessageDisplay(
            title = getString(R.string.dialog_confirm_order_title),
            message = getString(R.string.dialog_confirm_order_desc),
            cancelText = getString(CommonR.string.common_cancel),
            confirmText = getString(CommonR.string.common_confirm),
        )
        val sheet = CallbackMessageSheet(
            cancelCallback = {},
            confirmCallback = {
                searchViewModel.addProductToBasket(shopId, productId)
            },
        )
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", message)
        sheet.arguments = bundle
        sheet.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Set after show, which forces the user to choose a button.
        sheet.isCancelable = false
    }

    /**
     * Before opening login, the shop id, current search text and shop type are stored in
     * preferences; the login intent clears the task, so this screen is not kept behind it.
     */
    private fun showRegisterDialog(shopId: Long) {
        val message = DialogMessageDisplay(
            title = getString(CommonR.string.common_popup_register),
            message = getString(CommonR.string.common_popup_register_description),
            cancelText = getString(CommonR.string.common_cancel),
            confirmText = getString(CommonR.string.common_popup_register),
        )
        val sheet = ActionBottomSheet(
            cancelCallback = {
                sendFirebaseEvent(AnalyticsEvent("mart_detail_cancel_dialog"))
            },
            confirmCallback = {
                sendFirebaseEvent(AnalyticsEvent("mart_detail_register_dialog"))
                preferencesHelper.loginFromShopId = shopId
                preferencesHelper.shopItemSearchKey = binding.customSearch.getText()
                preferencesHelper.loginFromShopType = 2
                val intent = OnboardingLoginActivity.createIntent(
                    context = requireContext(),
                    showChangeLanguage = false
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            },
        )
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", message)
        sheet.arguments = bundle
        sheet.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        sheet.isCancelable = false
    }

    companion object {
        private const val ARG_SEARCH_KEY = "arg_search_key"
        private const val ARG_FROM_REGISTER = "arg_from_register"

        /**
         * The search key is applied later by readArguments once delivery points arrive, and
         * fromRegister shows a success snackbar at that point.
         */
        fun newInstance(searchKey: String, fromRegister: Boolean): MartSearchFragment {
            return MartSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_KEY, searchKey)
                    putBoolean(ARG_FROM_REGISTER, fromRegister)
                }
            }
        }
    }
}
