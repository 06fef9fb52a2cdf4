/*
 * Shows a paged two-column grid of merchants for a mart section or category, loaded through
 * MartFeedViewModel. The navigation args pick the source: an empty actionUrl loads a section by
 * name, and any other value loads an action page by URL and id. Each load starts in fetchPlaylist,
 * which sets isRefreshing. The viewState observer clears it, and the result observers set
 * isLastPage and may detach the scroll listener, so these fields decide when scrolling asks for
 * another page. Merchant taps and back presses send analytics chosen by martLandingViewType, then
 * navigate.
 */
package th.co.selrira.features.mart.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.mart.args.MartPlaylistSeeAllFragmentArgs
import app.providers.core.MartComponentImpl
import app.mart.binding.MartPlaylistSeeAllBinding
import di.fragmentComponent
import app.common.enums.UserType
import extensions.addBackCallback
import extensions.ifTrueGet
import extensions.isScrolledToBottom
import extensions.safeNavigate
import javax.inject.Inject
import app.listeners.RefreshListener
import app.mart.shop.MerchantAdapter
import app.home.model.ServiceStatus
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import app.mart.PlayListSeeAllMartListDisplay
import app.util.SpacingItemDecoration as GridSpacingItemDecoration
import util.NavigationFlag
import app.binding.ToolbarWithHeadingBinding
import mart.landing.MartFeedViewModel

class MartPlaylistSeeAllFragment : BaseFragment() {

    /**
     * Filled by inject(); it must be set before playlistViewModel is first read, because the lazy
     * delegate passes it to ViewModelProvider.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: MartPlaylistSeeAllBinding? = null
    private val binding get() = _binding!!
    /**
     * Bound from the same root view as the screen binding, so the toolbar views come from that
     * inflated layout.
     */
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    /**
     * Copied from lastPageFlag of the latest section or header result; while true, the scroll
     * listener stops requesting pages.
     */
    private var isLastPage = false
    /**
     * True from the start of fetchPlaylist until the next viewState emission, so scrolling cannot
     * start a second request while one is in flight.
     */
    private var isRefreshing = false

    private val navArgs by navArgs<MartPlaylistSeeAllFragmentArgs>()

    /**
     * Scoped to the fragment rather than its view, so loaded items survive view recreation while
     * the fragment lives.
     */
    private val playlistViewModel: MartFeedViewModel by lazy {
        ViewModelProvider(this, factory).get(MartFeedViewModel::class.java)
    }

    /**
     * Held by the fragment and outlives the view, which is why onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter: MerchantAdapter by lazy {
        MerchantAdapter(::onClickMerchant)
    }

    // Loads the next page once the list is scrolled to the bottom.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            // Scroll-state changes can fire several times while the list sits at the bottom, so
            // both flags are checked to avoid duplicate or useless page requests.
            if (recyclerView.isScrolledToBottom() && !isLastPage && !isRefreshing) {
                // false appends the next page instead of resetting the list.
                fetchPlaylist(false)
            }
        }
    }

    override fun inject() {
        MartComponentImpl.builder()
            .coreComponent(fragmentComponent(this))
            .build().injectMartPlaylistSeeAllFragment(this)
    }

    override fun destroyPresenter() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MartPlaylistSeeAllBinding.inflate(inflater, container, false)
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        // Ties data-bound expressions in the layout to the view lifecycle rather than the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view is torn down keeps the RecyclerView from holding
        // the fragment-owned adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts before observers are registered; LiveData hands its latest value
        // to an observer when it subscribes, so early results still arrive.
        fetchPlaylist(false)
        setupToolbarIcon()
        setupViews()
        observeViewModel()
        setLightStatusBar(true)
    }

    private fun observeViewModel() {
        playlistViewModel.run {
            loadingState.observe(viewLifecycleOwner) {
                if (it) showLoading() else hideLoading()
            }

            pagingLoading.observe(viewLifecycleOwner) {
                // A footer row is shown only while a further page is loading.
                if (it) adapter.addFooter() else adapter.removeFooter()
            }

            errorDialog.observe(viewLifecycleOwner) {
                showErrorDialog(it)
            }

            // Every state emission ends the current load: it stops any pull-to-refresh animation
            // and clears isRefreshing.
            viewState.observe(viewLifecycleOwner) {
                binding.apply {
                    refreshLayout.apply {
                        ifTrueGet(isRefreshing()) { finishRefresh() }
                        // Pull-to-refresh is usable only when the state is EMPTY, so a user can
                        // retry an empty result but cannot refresh a filled list.
                        setEnable(it == ServiceStatus.EMPTY)
                    }
                }

                errorTitle.observe(viewLifecycleOwner) { errorHeader ->
                    binding.setTitle(errorHeader)
                }
                errorSubtitle.observe(viewLifecycleOwner) { errorMessage ->
                    binding.setSubtitle(errorMessage)
                }

                // The layout shows the status through data binding; the title and subtitle above
                // fill the error text it displays.
                binding.setStatus(it)
                isRefreshing = false
                if (it == ServiceStatus.EMPTY) {
                    // For an empty result the heading falls back to the nav-arg title with line
                    // breaks removed, e.g. "Fresh\nDeals" becomes "FreshDeals".
                    toolbarBinding.headingText.text = navArgs.title.replace("\n", "")
                }
            }

            sectionResults.observe(viewLifecycleOwner) {
                // The heading comes from the response title; the list shown is the view model's
                // accumulated items, not just this page.
                isLastPage = it.lastPageFlag
                toolbarBinding.headingText.text = it.martListTitle.replace("\n", "")
                adapter.submitList(playlistViewModel.items)
                // Either signal ends paging: with pageNumber 3 and totalPage 3 the listener is
                // removed even if lastPageFlag is false.
                if (it.lastPageFlag || it.pageNumber == it.totalPage) {
                    binding.recyclerView.removeOnScrollListener(scrollListener)
                }
            }

            // Same as sectionResults, except that the heading always uses the nav-arg title.
            headerResults.observe(viewLifecycleOwner) {
                isLastPage = it.lastPageFlag
                toolbarBinding.headingText.text = navArgs.title.replace("\n", "")
                adapter.submitList(playlistViewModel.items)
                if (it.lastPageFlag || it.pageNumber == it.totalPage) {
                    binding.recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
    }

    private fun setupToolbarIcon() {
        toolbarBinding.toolbar.setNavigationIcon(
            th.`in`.robinhood.R.drawable.ic_common_arrow_left_gray
        )
    }

    private fun setupViews() {
        binding.refreshLayout.apply {
            // Starts disabled; the viewState observer enables it only for an EMPTY state.
            setEnable(false)
            setDescription(getString(th.`in`.robinhood.mart.R.string.refresh_loading))
            setOnRefreshListener(object : RefreshListener {
                override fun onRefreshComplete() {}

                override fun onRefreshing() {
                    // A pull refresh reloads from the start, with resetAdapter true.
                    fetchPlaylist(true)
                }
            })
        }

        toolbarBinding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar arrow through the back dispatcher, so the same callback as the
            // system back button runs.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Sends a back event for every view type except SMALL_GRID_CAROUSEL; RECTANGLE_CAROUSEL
        // reports categoryType, and all others report firebaseTrack.
        addBackCallback {
            when (navArgs.martLandingViewType) {
                "RECTANGLE_CAROUSEL" -> {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_landing_shop_category_back"),
                        AnalyticsKeyValueParam("type", navArgs.categoryType)
                    )
                }
                "SMALL_GRID_CAROUSEL" -> Unit
                else -> {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_see_all_section_back"),
                        AnalyticsKeyValueParam("type", navArgs.firebaseTrack)
                    )
                }
            }
            // When backToFinish is set the whole activity closes; otherwise only this destination
            // is popped.
            if (navArgs.backToFinish) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.recyclerView.apply {
            adapter = this@MartPlaylistSeeAllFragment.adapter
            // Items of view type 1 span both columns of the grid.
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (this@MartPlaylistSeeAllFragment.adapter.getItemViewType(position) == 1) 2 else 1
            }
            // Spacing is set for two columns to match the span lookup, using the 16dp default
            // margin as pixels.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    requireContext().resources.getDimensionPixelOffset(th.`in`.robinhood.R.dimen.default_margin_16),
                    false
                )
            )
            // Attached once here; it is removed when the results show the last page, and a later
            // pull refresh does not re-attach it.
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Marks a load as in flight and picks the request from the nav args; resetAdapter is true only
     * for pull refresh.
     */
    private fun fetchPlaylist(resetAdapter: Boolean) {
        isRefreshing = true
        // An empty actionUrl means a named section; its analytics event is sent on every call,
        // including later pages and refreshes.
        if (navArgs.actionUrl.isEmpty()) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_see_all_section"),
                AnalyticsKeyValueParam("type", navArgs.firebaseTrack)
            )
            playlistViewModel.loadSectionByName(
                navArgs.sectionName,
                navArgs.deliveryLatitude,
                navArgs.deliveryLongitude,
                resetAdapter
            )
        } else {
            // Only the two carousel types send analytics here; any other type loads the action
            // page without an event.
            when (navArgs.martLandingViewType) {
                "RECTANGLE_CAROUSEL" -> {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_landing_shop_category"),
                        AnalyticsKeyValueParam("type", navArgs.categoryType)
                    )
                }
                "SMALL_GRID_CAROUSEL" -> {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_landing_product_type"),
                        AnalyticsKeyValueParam("type", navArgs.categoryType)
                    )
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_category_landing_view"),
                        AnalyticsKeyValueParam("category_name", navArgs.title),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                        AnalyticsKeyValueParam("content_group", "Mart"),
                        AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.mart.R.string.mart_main_screen))
                    )
                }
            }

            // The id and coordinates go to the view model along with resetAdapter, which decides
            // whether results replace or extend items.
            playlistViewModel.loadActionPage(
                navArgs.actionUrl,
                navArgs.id,
                navArgs.deliveryLatitude,
                navArgs.deliveryLongitude,
                resetAdapter
            )
        }
    }

    /**
     * Sends selection analytics for the tapped merchant by view type, then opens that shop's
     * landing page.
     */
    private fun onClickMerchant(merchant: PlayListSeeAllMartListDisplay) {
        when (navArgs.martLandingViewType) {
            "RECTANGLE_CAROUSEL" -> {
                // shop_show is the text form of the first 20 loaded shop ids, e.g. "[101, 102,
                // 103]", or "[]" when no items are loaded.
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_landing_shop_category_selected"),
                    AnalyticsKeyValueParam("title", navArgs.title),
                    AnalyticsKeyValueParam("merchant_id", merchant.merchantId),
                    AnalyticsKeyValueParam("shop_id", merchant.shopId),
                    AnalyticsKeyValueParam("shop_name", merchant.shopName),
                    AnalyticsKeyValueParam("shop_seq", merchant.sortSequence),
                    AnalyticsKeyValueParam(
                        "shop_show",
                        playlistViewModel.items.take(20).map { it.shopId }.toString()
                    )
                )
            }
            "SMALL_GRID_CAROUSEL" -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_landing_product_type_selected"),
                    AnalyticsKeyValueParam("title", navArgs.title),
                    AnalyticsKeyValueParam("merchant_id", merchant.merchantId),
                    AnalyticsKeyValueParam("shop_id", merchant.shopId),
                    AnalyticsKeyValueParam("shop_name", merchant.shopName),
                    AnalyticsKeyValueParam("shop_seq", merchant.sortSequence),
                    AnalyticsKeyValueParam(
                        "shop_show",
                        playlistViewModel.items.take(20).map { it.shopId }.toString()
                    )
                )
                // SMALL_GRID_CAROUSEL sends a second event with user id, content group and screen
                // name; category_name repeats the nav-arg title.
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_category_select_click"),
                    AnalyticsKeyValueParam("title", navArgs.title),
                    AnalyticsKeyValueParam("category_name", navArgs.title),
                    AnalyticsKeyValueParam("shop_name", merchant.shopName),
                    AnalyticsKeyValueParam("merchant_id", merchant.merchantId),
                    AnalyticsKeyValueParam("shop_id", merchant.shopId),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(th.`in`.robinhood.mart.R.string.mart_carouselviewall_screen)
                    )
                )
            }
            else -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_see_all_section_selected"),
                    AnalyticsKeyValueParam("type", navArgs.firebaseTrack),
                    AnalyticsKeyValueParam("title", navArgs.sectionName),
                    AnalyticsKeyValueParam("merchant_id", merchant.merchantId),
                    AnalyticsKeyValueParam("shop_id", merchant.shopId),
                    AnalyticsKeyValueParam("shop_name", merchant.shopName),
                    AnalyticsKeyValueParam("shop_seq", merchant.sortSequence),
                    AnalyticsKeyValueParam(
                        "shop_show",
                        playlistViewModel.items.take(20).map { it.shopId }.toString()
                    )
                )
                // carousel_id carries the merchant's sortSequence and carousel_name the nav-arg
                // firebaseTrack.
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_carouselviewall_select_click"),
                    AnalyticsKeyValueParam("merchant_id", merchant.merchantId),
                    AnalyticsKeyValueParam("carousel_id", merchant.sortSequence),
                    AnalyticsKeyValueParam("carousel_name", navArgs.firebaseTrack),
                    AnalyticsKeyValueParam("shop_name", merchant.shopName),
                    AnalyticsKeyValueParam("shop_id", merchant.shopId),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(th.`in`.robinhood.mart.R.string.mart_carouselviewall_screen)
                    )
                )
            }
        }

        // Coming from a search result, the shop opens in a new MartLandingActivity, and user mode
        // falls back to NORMAL when none is cached.
        if (navArgs.isFromMartSearchResult) {
            startActivity(
                MartLandingActivity.createIntent(
                    requireContext(),
                    userModeFromCache?.name ?: UserType.NORMAL.name,
                    "GO_TO_SHOP_LANDING",
                    merchant.shopId
                )
            )
        } else {
            // Otherwise the shop landing page opens in the same navigation graph with the nav-arg
            // user mode and false as the last argument.
            val controller = findNavController()
            NavigationFlag.setEnabled(false)
            controller.safeNavigate(
                PlaylistSeeAllFragmentDirections.actionNavPlaylistSeeAllToNavShopLanding(
                    navArgs.userMode,
                    merchant.shopId,
                    false
                )
            )
        }
    }

    companion object
}
