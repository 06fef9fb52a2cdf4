/*
 * Runs the mart landing screen with two view models. The activity-scoped DeliveryLocationViewModel
 * supplies the current delivery point, the saved addresses and the active orders. The
 * fragment-scoped MartLandingViewModel turns the delivery point into landing sections, page state,
 * navigation and ad events. Each landing value clears the ConcatAdapter and rebuilds it with a
 * header adapter and a body adapter per section, chosen by the section's type string; carousels
 * then fetch their own items through loadCarousel and report back on the sections LiveData. A
 * delivery point picked from the saved-places strip or returned by the picker screens goes into
 * the landing view model. The observer of that view model's delivery point stores the point, shows
 * it in the header and reloads the landing. Adzerk decisions and ad impressions are routed into
 * the landing view model, and AdzerkClient keeps the impression URLs already seen.
 */
package th.co.selrira.features.mart.fragment

import app.model.address.SavedAddress
import app.mart.adapter.MartBannerAdapter
import app.mart.adapter.GridMenuAdapter
import app.mart.shop.AdMobBannerAdapter
import app.mart.shop.BannerAdapter
import app.mart.shop.MartHeaderAdapter
import app.mart.adapter.MartLandingAdapter as AdsAdapter
import app.mart.shop.MartLandingAdapter2
import shops.AdDataModel
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.AdzerkClient
import app.ads.PlacementIterator
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.navigation.BasketIntents
import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.DecisionResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.linecorp.lich.component.c_2
import app.common.enums.FabType
import app.common.enums.BannerType as ServiceType
import app.common.enums.UserType
import app.mart.binding.MartLandingBinding
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest
import app.providers.core.MartComponentImpl
import dialog.AdsPopupDialog
import extension.ifTrueGet
import util.loadWithPlaceholder
import androidx.activity.addCallback
import th.co.selrira.common.base.BaseActivity
import extension.setVisibleIf
import app.components.IntentFactory
import app.feature4.AddressFeature
import app.util.DisplayUtils
import helper.NavigationState
import injection.fragmentComponent
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mart.MartLandingListDisplay
import app.mart.MartLandingListObjectDisplay
import app.listeners.AdImpressionListener
import app.listeners.AdsListener
import app.listeners.EmptyAdsListener
import app.listeners.ResultListener as FloatingMenuListener
import app.listeners.OrderingListener
import app.listeners.RefreshListener
import app.delivery.point.DeliveryPointDisplay
import app.logging.Logger2
import app.navigation2.FeatureNavigator
import notification.landing.NotificationLandingDisplay
import app.navigation3.ScreenRouter
import app.order9.MartOrderProcessDisplay
import app.common.prefs.AppPreferences
import app.ui.state2.ImpressionEvent
import app.ui.state2.NavigationAction
import app.ui.state2.NotificationState
import app.ui.state2.TargetAction
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout
import th.co.selrira.features.mart.activity.searchresult.MartSearchResultActivity
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.landing.ManageMySavePlacesActivity
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.mart.R as MartR
import app.home.model.CarouselType
import app.home.model.ServiceStatus as LandingStatus
import app.home.model.LoadState
import utils.isNetworkConnected
import utils.onClickDebounce
import app.food.landing.LandingAdsViewHolder
import mart.landing.DeliveryLocationViewModel
import telvotra.MartLandingViewModel
import androidx.lifecycle.Observer
import extension.setGone
import kotlin.jvm.internal.FunctionAdapter
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout
import app.mart.shop.MartLandingAdapter2 as WrapperHorizontalAdapter
import app.home.model.CarouselType as MartLandingViewType
import app.mart.MartLandingDisplay

/**
 * Implements the callbacks of the saved-places strip, the floating menu, the ad adapters and the
 * Adzerk SDK, so those components call straight back into this fragment.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class MartLandingFragment : BaseFragment(),
    CustomLandingListMySavePlacesLayout.Listener,
    FloatingMenuListener, AdsListener, AdzerkSdk.DecisionListener,
    AdImpressionListener, AdzerkClient.ClickListener, EmptyAdsListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * through the !!, so animation ends, posted runnables and coroutines that touch it must run
     * while the view exists.
     */
    private var _binding: MartLandingBinding? = null
    private val binding: MartLandingBinding
        get() = _binding!!

    /**
     * Replaced by each showAdsPopup call; displayPopupDialog and dismissPopup act on the latest
     * dialog.
     */
    private var popupDialog: AdsPopupDialog? = null
    /**
     * Only onClickRadioButtonDialog writes this flag. Its value is passed to showPopup when the ad
     * card or the close button is tapped, and it carries over from one popup to the next.
     */
    private var adsDialogRadioChecked = false
    /**
     * Both ad adapters are created at the end of onViewCreated. adsAdapter receives ad data in
     * showAds and removals in removeAdsSection. adMobAdapter is appended to the list for each
     * CAROUSEL_ADS_SINGLE section.
     */
    private lateinit var adsAdapter: AdsAdapter
    private lateinit var adMobAdapter: AdMobBannerAdapter

    private val landingHelper: BasketIntents by c_2.b(this, BasketIntents)
    private val appFacade: IntentFactory by c_2.b(this, IntentFactory)
    private val screenRouter: ScreenRouter by c_2.b(this, ScreenRouter)
    private val addressFeature: AddressFeature by c_2.b(this, AddressFeature)
    private val featureNavigator: FeatureNavigator by c_2.b(this, FeatureNavigator)

    /**
     * Holds the last status bar style chosen by the app bar offset listener: true once fully
     * collapsed, false once fully expanded. onResume reapplies it, and it starts as true.
     */
    private var lightStatusBar = true

    /**
     * Read once, on first use, from the hosting activity's cache, with GUEST when the cache has
     * none. The cast requires the host to be a BaseActivity. onResume reads the cache directly, so
     * it can see a mode that this value no longer matches.
     */
    private val userMode: String by lazy {
        (requireActivity() as BaseActivity).getUserModeFromCache()?.name ?: UserType.GUEST.name
    }
    /**
     * Scoped to this fragment. inject must have set factory before the first access.
     */
    private val landingViewModel: MartLandingViewModel by lazy {
        ViewModelProvider(this, factory).get(MartLandingViewModel::class.java)
    }
    /**
     * Scoped to the activity, so other fragments of the same activity that ask through the same
     * factory get this same instance.
     */
    private val adsViewModel: DeliveryLocationViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)
            .get(DeliveryLocationViewModel::class.java)
    }

    /**
     * Holds the whole landing list. It is rebuilt on each products value, and handleCarouselResult
     * trims it when a carousel arrives empty.
     */
    private val adapters = ConcatAdapter()
    /**
     * Holds the impression URLs already seen: fireImpressionUrlAlready adds to it, and
     * onAdImpressed skips any ad whose URL it already contains.
     */
    private val shopCategoryHelper = AdzerkClient()
    /**
     * Steps through the ad placements: success reports the current placement and ad and then moves
     * to the next placement, while error only advances the ad.
     */
    private val adsHelper = PlacementIterator()

    /**
     * Handles the result of the saved-places manager, which onSeeMore opens with the mart service
     * name.
     */
    private val deliveryPointLauncher = registerForActivityResult(
        ManageMySavePlacesActivity.ServiceTypeContract()
    ) { onDeliveryPointResult(it) }
    /**
     * Handles the result of the delivery point picker, which a tap on either location title opens.
     */
    private val savedPlaceLauncher = registerForActivityResult(
        SelectDeliveryPointActivity.SelectDeliveryPointContract()
    ) { onProductResult(it) }

    /**
     * Passed to the ordering status fragment that showOrderingStatus builds. The child uses it to
     * report loading, to hide itself and to ask for the orders again.
     */
    private val statusUpdateListener: OrderingListener = object : OrderingListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            // When loading ends, the home menu's bottom padding returns to zero.
            ifTrueGet(!isLoading) {
                binding.navigateMenu.setBottomPaddingHomeMenu(0)
            }
        }

        // Slides the given child out with common_bottom_down. The isAdded check avoids
        // requireContext throwing once the fragment is detached.
        override fun onFragmentVisibility(instance: Fragment, isShow: Boolean) {
            if (isAdded) {
                val animation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.common_bottom_down
                )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // The child's view is only made GONE, not removed. The next
                        // showOrderingStatus call replaces the fragment in frameContainer.
                        instance.view?.visibility = View.GONE
                        // isShow decides whether orders are subscribed again after the slide-out.
                        ifTrueGet(isShow) {
                            adsViewModel.subscribeToProducts()
                        }
                    }
                    override fun onAnimationStart(animation: Animation?) {}
                })
                // When the child has no view, nothing animates and the end callback never runs, so
                // the child is not hidden and no new order subscription is started.
                instance.view?.startAnimation(animation)
            }
        }

        override fun refreshOrderingProcess() {
            adsViewModel.subscribeToProducts()
        }
    }

    /**
     * Build UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MartLandingBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData against the view's lifecycle rather than the
        // fragment's longer one.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound before any observer is attached, so layout expressions can read
        // it from the first frame.
        binding.setLandingViewModel(landingViewModel)

        // Order matters. Click listeners, the refresh layout and the recycler adapter are set up
        // first, then the observers are attached, and the delivery point load starts once they are
        // all in place.
        setupFloatingMenu()
        observeViewModel()
        observeLiveData()
        sendLandingViewEvent()
        setupNavigation()
        // UserType.valueOf throws for an unknown name; userMode is always a cached type's name or
        // GUEST's.
        adsViewModel.loadCurrentDeliveryPoint(UserType.valueOf(userMode), preferencesHelper.language)

        // These lateinit adapters are first read only when data arrives: the ad adapter in showAds
        // or removeAdsSection, the AdMob one when a products value has a CAROUSEL_ADS_SINGLE
        // section.
        adsAdapter = AdsAdapter(requireContext(), this, this, this)
        adMobAdapter = AdMobBannerAdapter(requireContext())
    }

    /**
     * Both header layouts act as back, and both the search icon and the search field open search.
     * onBasketClick later replaces the two back listeners with plain ones.
     */
    private fun setupClickListeners() {
        binding.apply {
            layoutTop.onClickDebounce {
                requireActivity().onBackPressed()
            }
            layoutSecond.onClickDebounce {
                requireActivity().onBackPressed()
            }
            imageButton.onClickDebounce {
                openSearch()
            }
            searchField.onClickDebounce {
                openSearch()
            }
            // Collapsing toolbar
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val percentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

                // percentage is 0 when the bar is fully expanded and 1 when it is fully collapsed.
                // For example, an offset of -150 over a scroll range of 300 gives 0.5. In that
                // case neither branch runs, so elevation and the status bar keep their last values
                // and only the alpha and the enable flags change.
                if (percentage >= 1.0f) {
                    appBar.elevation = requireContext().resources.getDimension(R.dimen.elevation_4)
                    setLightStatusBar(true)
                    lightStatusBar = true
                } else if (percentage == 0.0f) {
                    appBar.elevation = requireContext().resources.getDimension(R.dimen.elevation_0)
                    setLightStatusBar(false)
                    lightStatusBar = false
                }
                layoutHeader.alpha = percentage
                // Pull-to-refresh works only while the bar is fully expanded. The search icon is
                // enabled only while the bar is not.
                refreshLayout.setEnable(percentage == 0.0f)
                imageButton.isEnabled = percentage != 0.0f
            })
        }
    }

    /**
     * Both title views get the same text, one for the expanded header and one for the collapsed
     * header. Each call re-registers their click handler, which logs the location event and opens
     * the picker.
     */
    private fun setLocationText(location: String) {
        binding.apply {
            textTitle.apply {
                text = location
                onClickDebounce {
                    sendFirebaseEvent(AnalyticsEvent("mart_landing_searching_location"))
                    openSelectDeliveryPoint()
                }
            }
            textRating.apply {
                text = location
                onClickDebounce {
                    sendFirebaseEvent(AnalyticsEvent("mart_landing_searching_location"))
                    openSelectDeliveryPoint()
                }
            }
        }
    }

    private fun setupFloatingMenu() {
        binding.apply {
            setupClickListeners()
        }
        binding.apply {
            refreshLayout.apply {
                // Refresh starts disabled; the app bar offset listener turns it on only when the
                // bar is fully expanded.
                setEnable(false)
                setDescription(getString(MartR.string.refresh_loading))
                setOnRefreshListener(object : RefreshListener {
                    override fun onRefreshComplete() {}

                    override fun onRefreshing() {
                        // A pull reloads the landing with the popup toggle from the authentication
                        // config and subscribes to orders again.
                        landingViewModel.loadProducts(preferencesHelper.authenticationConfig.popupToggle)
                        adsViewModel.subscribeToProducts()
                    }
                })
            }

            navigateMenu.let { floatingMenu ->
                floatingMenu.cancelableOnTouchOutSide = true
                // The floating menu is shown only to NORMAL users.
                floatingMenu.setVisibleIf(userMode == UserType.NORMAL.name)
                floatingMenu.setListener(this@MartLandingFragment)
                // On close, the home button comes back only while the page state is Landing,
                // following that state's hmFlag. onLoadStarted replaces this listener the first
                // time the menu opens in that state.
                floatingMenu.dismissListener = {
                    sendFirebaseEvent(AnalyticsEvent("mart_landing_floating_button_close"))
                    val state = landingViewModel.getPageStateLiveData().value
                    if (state is NotificationState.Landing) {
                        floatingMenu.setFabVisible(FabType.HOME_FAB, state.notificationLandingDisplay.hmFlag)
                    }
                }
            }
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerItems.also { recyclerView ->
            recyclerView.adapter = adapters
            // Item animations are turned off for the whole landing list.
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(scrolledView, dx, dy)
                    // On every scroll, each ads holder on screen is asked to show its current
                    // item.
                    getItemOnHolder(recyclerView) { holder -> holder.showCurrentItem() }
                }
            })
        }
    }

    /**
     * Runs when the floating menu opens. Home is hidden, ordering follows the page state's
     * orderFlag, and favourite is always hidden. The page state is read before refreshData, so the
     * flags come from the state as it was before the reload.
     */
    override fun onLoadStarted() {
        sendFirebaseEvent(AnalyticsEvent("mart_landing_floating_button_open"))
        val menu = binding.navigateMenu
        menu.setFabVisible(FabType.HOME_FAB, false)
        val notificationState = landingViewModel.getPageStateLiveData().value
        refreshData()
        if (notificationState is NotificationState.Landing) {
            menu.setFabVisible(FabType.ORDERING_FAB, notificationState.notificationLandingDisplay.orderFlag)
            // This replaces the dismiss listener from setupFloatingMenu. From then on, closing the
            // menu no longer logs the close event, and it uses the hmFlag captured when the menu
            // opened.
            menu.dismissListener = {
                menu.setFabVisible(FabType.HOME_FAB, notificationState.notificationLandingDisplay.hmFlag)
            }
        }
        menu.setFabVisible(FabType.FAVORITE_FAB, false)
    }

    override fun onResultLoaded(type: FabType) {
        // Each of the three floating buttons logs its event and opens its screen with true and the
        // mart service name. Any other FabType is ignored.
        when (type) {
            FabType.MESSAGE_FAB -> {
                sendFirebaseEvent(AnalyticsEvent("mart_landing_floating_button_message"))
                startActivity(
                    featureNavigator.createIntent(
                        true,
                        ServiceType.MART.name
                    )
                )
            }
            FabType.ORDERING_FAB -> {
                sendFirebaseEvent(AnalyticsEvent("mart_landing_floating_button_activity"))
                startActivity(
                    screenRouter.intentForSession(
                        true,
                        ServiceType.MART.name
                    )
                )
            }
            FabType.FAVORITE_FAB -> {
                sendFirebaseEvent(AnalyticsEvent("mart_landing_floating_button_favourite"))
                startActivity(
                    addressFeature.createIntent(
                        true,
                        ServiceType.MART.name
                    )
                )
            }
            else -> {
            }
        }
    }

    private fun showOrderingStatus(ordering: MartOrderProcessDisplay) {
        // Replaces whatever frameContainer holds with a new ordering status fragment. Both the
        // enter and the exit animation are common_bottom_up.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.common_bottom_up,
                R.anim.common_bottom_up
            )
            .replace(
                binding.frameContainer.id,
                appFacade.createOrderingStatusFragment(
                    "mart-status-updates",
                    landingViewModel.mapProductModel(ordering),
                    ServiceType.MART.name,
                    statusUpdateListener
                )
            )
            .commit()
        // Leave room for the ordering status panel once it has slid in
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300L)
            binding.recyclerItems.setPadding(
                0,
                requireContext().resources.getDimensionPixelSize(R.dimen.default_padding_24),
                0,
                requireContext().resources.getDimensionPixelOffset(R.dimen.default_padding_116)
            )
            binding.navigateMenu.setBottomPaddingHomeMenu(
                requireContext().resources.getDimensionPixelOffset(R.dimen.default_padding_116)
            )
        }
    }

    private fun clearAdapters() {
        // Empties the ConcatAdapter of the previous landing's sections before the products
        // observer adds the new ones.
        if (adapters.adapters.isNotEmpty()) {
            adapters.adapters.forEachIndexed { index, adapter ->
                adapters.removeAdapter(adapter)
                adapters.notifyItemChanged(index)
            }
        }
    }

    /**
     * The carousel adapters built in the products observer hold a one-item list, so row 0 is the
     * whole section. A failed load marks that row ERROR and redraws it.
     */
    private fun handleAdsError(it: TargetAction.Target) {
        it.targetAdapter.apply {
            loadingState = LoadState.ERROR
            notifyItemChanged(0)
        }
    }

    private fun handleCarouselResult(it: TargetAction.TargetWithModel) {
        // An empty result removes the section completely: the carousel adapter and the header
        // adapter whose first row has the same sectionName.
        if (it.model.objectList.isEmpty()) {
            adapters.adapters.forEach { adapter ->
                if (adapter is MartHeaderAdapter && (adapter.currentList[0] as MartLandingListDisplay).sectionName == it.model.sectionName) {
                    adapters.removeAdapter(adapter)
                }
            }
            adapters.removeAdapter(it.targetAdapter)
        } else {
            // Otherwise the items are written into the section object in place, its state becomes
            // SUCCESS, and row 0 is redrawn.
            it.targetAdapter.apply {
                loadingState = LoadState.SUCCESS
                (currentList[0] as MartLandingListDisplay).objectList = it.model.objectList
                notifyItemChanged(0)
            }
        }
    }

    private fun setSavePlaces(savePlaces: ArrayList<SavedAddress>) {
        // The metrics keep their default values if the fragment has no activity.
        val screenSize = DisplayMetrics().apply {
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
        }
        // Both strips get the same list and metrics, and each reports selections and see-more back
        // to this fragment.
        binding.apply {
            savePlacesSecond.apply {
                setData(screenSize, savePlaces)
                setListener(this@MartLandingFragment)
            }
            savePlacesList.apply {
                setData(screenSize, savePlaces)
                setListener(this@MartLandingFragment)
            }
        }
    }

    override fun onSavePlaceSelected(savedAddrDetailDisplay: SavedAddress) {
        // Logs the tapped address's sortSequence and nickname.
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_landing_saved_addr_position"),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "seq",
                    savedAddrDetailDisplay.sortSequence
                ),
                AnalyticsKeyValueParam(
                    "value",
                    savedAddrDetailDisplay.savedAddrNickname
                )
            )
        )
        landingViewModel.apply {
            // The same seven address fields go to the view model twice: as a display object for
            // the screen and as a request object that selects the address.
            val deliveryPoint = DeliveryPointDisplay(
                savedAddrDetailDisplay.savedAddrId,
                savedAddrDetailDisplay.latitude,
                savedAddrDetailDisplay.longitude,
                savedAddrDetailDisplay.savedAddrName,
                savedAddrDetailDisplay.savedAddrDesc,
                savedAddrDetailDisplay.savedAddrNickname,
                savedAddrDetailDisplay.savedAddrNote
            )
            setDeliveryPoint(deliveryPoint)
            selectDeliveryPoint(
                DeliveryPointRequest(
                    deliveryPoint = DeliveryPointDetails(
                        savedAddrDetailDisplay.savedAddrId,
                        savedAddrDetailDisplay.latitude,
                        savedAddrDetailDisplay.longitude,
                        savedAddrDetailDisplay.savedAddrName,
                        savedAddrDetailDisplay.savedAddrDesc,
                        savedAddrDetailDisplay.savedAddrNickname,
                        savedAddrDetailDisplay.savedAddrNote
                    )
                )
            )
        }
    }

    override fun onSeeMore() {
        sendFirebaseEvent(AnalyticsEvent("mart_landing_saved_addr_see_all"))
        // Opens the saved-places manager for the mart service; its result comes back to
        // onDeliveryPointResult.
        deliveryPointLauncher.launch(ServiceType.MART.name)
    }

    private fun observeViewModel() {
        adsViewModel.apply {
            deliveryPointLiveData.observe(
                viewLifecycleOwner
            ) { result ->
                hideLoading()
                // A delivery point in the result is pushed into the landing view model, whose
                // delivery point observer then reloads the landing.
                result.deliveryPoint?.let { deliveryPoint ->
                    landingViewModel.setDeliveryPoint(deliveryPoint)
                }
                val savedPlaces = result.savedAddrList
                // A saved list updates the strips and is stored. A null list instead makes the
                // landing view model load by user mode.
                if (savedPlaces != null) {
                    landingViewModel.updateAddresses(savedPlaces)
                    landingViewModel.saveAddressList(savedPlaces)
                } else {
                    landingViewModel.loadForUserMode(userMode)
                }
            }
            productsLiveData.observe(viewLifecycleOwner) { ordering ->
                val orders = ordering.orderList
                // The ordering panel is added only when the first order has an id. An empty or
                // null list leaves any panel already shown as it is.
                if (orders != null && orders.firstOrNull()?.orderId != null) {
                    showOrderingStatus(ordering)
                }
            }
        }
        landingViewModel.apply {
            getDeliveryPointLiveData().observe(
                viewLifecycleOwner
            ) {
                // Every delivery point is stored in the activity-scoped view model, so other
                // fragments of the activity see the same location.
                adsViewModel.saveDeliveryLocation(it)
                // The name is shown when present; when it is null or empty the description is
                // shown, and when both are missing the text is empty.
                if (it.deliveryPointName.isNullOrEmpty()) {
                    setLocationText(it.deliveryPointDesc ?: "")
                } else {
                    setLocationText(it.deliveryPointName ?: "")
                }
                // Each new delivery point reloads the landing with the current popup toggle.
                loadProducts(preferencesHelper.authenticationConfig.popupToggle)
            }
            getEmptyStateLiveData().observe(
                viewLifecycleOwner
            ) {
                binding.setLoading(it)
                // The values are dp, converted by setToolbarHeight: 124 while the empty state
                // holds, 78 otherwise.
                if (it) {
                    setToolbarHeight(124)
                } else {
                    setToolbarHeight(78)
                }
            }
            getAddressesLiveData().observe(
                viewLifecycleOwner
            ) {
                // An empty list stops refreshing and loading. A non-empty list keeps refreshing on
                // and fills both strips.
                if (it.isEmpty()) {
                    binding.apply {
                        setRefreshing(false)
                        setLoading(false)
                    }
                } else {
                    binding.setRefreshing(true)
                    setSavePlaces(it)
                }
            }
        }
    }

    private fun observeLiveData() {
        landingViewModel.apply {
            getRefreshEvent().observe(viewLifecycleOwner) {
                // A refresh event only subscribes to orders again; it does not reload the landing.
                adsViewModel.subscribeToProducts()
            }
            errorDialog.observe(
                viewLifecycleOwner
            ) {
                showErrorDialog(it, findNavController())
            }
            getScreenStateEvent().observe(
                viewLifecycleOwner
            ) { landingStatus ->
                binding.apply {
                    // NORMAL allows the bar to be dragged and shows the menu to NORMAL users.
                    // EMPTY and OUT_OF_SERVICE lock the bar collapsed, and OUT_OF_SERVICE also
                    // hides the menu. Every other status only turns refreshing off.
                    setLandingState(landingStatus)
                    when (landingStatus) {
                        LandingStatus.NORMAL -> {
                            setRefreshing(true)
                            setEnableScrollAppbar(true)
                            setFloatingMenuVisible(userMode == UserType.NORMAL.name)
                        }
                        LandingStatus.EMPTY -> {
                            lifecycleScope.launch {
                                setRefreshing(false)
                                setEnableScrollAppbar(false)
                                collapseAppBar()
                            }
                        }
                        LandingStatus.OUT_OF_SERVICE -> {
                            lifecycleScope.launch {
                                setRefreshing(false)
                                setEnableScrollAppbar(false)
                                collapseAppBar()
                                setFloatingMenuVisible(false)
                            }
                        }
                        else -> {
                            lifecycleScope.launch {
                                setRefreshing(false)
                            }
                        }
                    }
                    val layout = refreshLayout
                    // Whatever the status, a pull-to-refresh still spinning is finished.
                    ifTrueGet(layout.isRefreshing()) {
                        layout.finishRefresh()
                    }
                }
            }
            getProductsLiveData().observe(
                viewLifecycleOwner
            ) { landingDisplay ->
                clearAdapters()
                // Each new landing also resets the header background and sends the Braze view
                // event.
                loadBackgroundImage(landingDisplay.backgroundUrl)
                sendBrazeLandingViewEvent()
                binding.apply {
                    setRefreshing(true)
                    // An empty customText leaves the previous hint in place.
                    ifTrueGet(landingDisplay.customText.isNotEmpty()) {
                        searchField.hint = landingDisplay.customText
                    }
                }
                // Each section adds up to two adapters, in list order: a MartHeaderAdapter when it
                // has a title, then a body chosen by its type. Unknown types add only the header.
                // The grid and banner types add nothing when their objects are empty. The two
                // rectangle carousels are always added and fill later through loadCarousel. For
                // example, a titled RECTANGLE_CAROUSEL with no objects leaves just its header row.
                for (item in landingDisplay.landList) {
                    if (item.title.isNotEmpty()) {
                        MartHeaderAdapter { section, title ->
                            openCarouselViewAll(section, title)
                        }.apply {
                            submitList(listOf(item))
                            adapters.addAdapter(this)
                        }
                    }
                    when (item.type) {
                        "MEDIUM_RECTANGLE_CAROUSEL" -> {
                            // Medium and large carousels differ only in their view type. The
                            // adapter passes itself to loadCarousel, and the sections observer
                            // later receives an adapter back as its target to fill or mark as
                            // failed.
                            MartLandingAdapter2(
                                martLandingViewType = CarouselType.MEDIUM_RECTANGLE_CAROUSEL,
                                onClickItem = { title, type, selected, items ->
                                    sendCarouselClickEvent(title, type, selected, items)
                                },
                                onSwipe = { data, carouselType, section -> onCarouselSwipe(data, carouselType, section) },
                                onLoadMerchantList = { key, adapter -> loadCarousel(key, adapter) }
                            ).apply {
                                submitList(listOf(item))
                                adapters.addAdapter(this)
                            }
                        }
                        "LARGE_RECTANGLE_CAROUSEL" -> {
                            MartLandingAdapter2(
                                martLandingViewType = CarouselType.LARGE_RECTANGLE_CAROUSEL,
                                onClickItem = { title, type, selected, items ->
                                    sendCarouselClickEvent(title, type, selected, items)
                                },
                                onSwipe = { data, carouselType, section -> onCarouselSwipe(data, carouselType, section) },
                                onLoadMerchantList = { key, adapter -> loadCarousel(key, adapter) }
                            ).apply {
                                submitList(listOf(item))
                                adapters.addAdapter(this)
                            }
                        }
                        "RECTANGLE_CAROUSEL" -> {
                            if (item.objectList.isNotEmpty()) {
                                // The grid adapter is wrapped in the BannerAdapter that joins the
                                // list. Taps go to openCategory with this section's action URL,
                                // name, firebase track and category type.
                                val carouselSection = GridMenuAdapter(
                                    item.actionUrl,
                                    item.sectionName,
                                    item.firebaseTrack,
                                    item.categoryType,
                                    CarouselType.RECTANGLE_CAROUSEL
                                ) { code, key, name, subtitle, type, selected ->
                                    openCategory(code, key, name, subtitle, type, selected)
                                }
                                BannerAdapter(carouselSection) { selected, eventName ->
                                    sendCarouselViewAllEvent(selected, eventName)
                                }.apply {
                                    submitList(listOf(item))
                                    adapters.addAdapter(this)
                                }
                            }
                        }
                        "SMALL_GRID_CAROUSEL" -> {
                            if (item.objectList.isNotEmpty()) {
                                val carouselSection = GridMenuAdapter(
                                    item.actionUrl,
                                    item.sectionName,
                                    item.firebaseTrack,
                                    item.categoryType,
                                    CarouselType.SMALL_GRID_CAROUSEL
                                ) { code, key, name, subtitle, type, selected ->
                                    openCategory(code, key, name, subtitle, type, selected)
                                }
                                BannerAdapter(carouselSection) { selected, eventName ->
                                    sendCarouselViewAllEvent(selected, eventName)
                                }.apply {
                                    submitList(listOf(item))
                                    adapters.addAdapter(this)
                                }
                            }
                        }
                        "BANNER_CAROUSEL" -> {
                            if (item.objectList.isNotEmpty()) {
                                // Banner taps log their events and hand the banner's URL to the
                                // view model. The wrapper's callback logs the event name it is
                                // given.
                                val bannerSection = MartBannerAdapter(item.firebaseTrack) { title, selected, items ->
                                    sendBannerClickEvent(title, selected, items)
                                }
                                BannerAdapter(bannerSection) { selected, eventName ->
                                    sendBannerEvent(selected, eventName)
                                }.apply {
                                    submitList(listOf(item))
                                    adapters.addAdapter(this)
                                }
                            }
                        }
                        "CAROUSEL_ADS_SINGLE" -> {
                            // The one adMobAdapter created in onViewCreated is refreshed and
                            // appended, rather than a new adapter per section.
                            adMobAdapter.apply {
                                notifyDataSetChanged()
                                adapters.addAdapter(this)
                            }
                        }
                    }
                }
            }
            landingViewModel.getDeepLinkUrlEvent().observe(
                viewLifecycleOwner
            ) {
                openDeepLinkUrl(it)
            }
            landingViewModel.getSectionsLiveData().observe(
                viewLifecycleOwner
            ) {
                // TargetWithModel carries a carousel's items; Target alone means the carousel's
                // load failed.
                when (it) {
                    is TargetAction.TargetWithModel -> handleCarouselResult(it)
                    is TargetAction.Target -> handleAdsError(it)
                }
            }
            getPageStateLiveData().observe(
                viewLifecycleOwner
            ) {
                // Landing applies its flags to the floating buttons, and Empty hides all four.
                when (it) {
                    is NotificationState.Landing -> {
                        updateFloatingMenu(it.notificationLandingDisplay)
                    }
                    is NotificationState.Empty -> {
                        hideFloatingMenuItems()
                    }
                }
            }
            getNavigationEvent().observe(
                viewLifecycleOwner
            ) {
                // Banner opens the ads popup, DeepLink2 an in-app deep link, WebLink an external
                // browser and AppLink the in-app web view.
                when (it) {
                    is NavigationAction.Banner -> {
                        showAdsPopup(
                            it.imageURL,
                            it.deepLinkType,
                            it.deepLinkUrl
                        )
                    }
                    is NavigationAction.DeepLink2 -> {
                        openInAppDeepLink(it.deepLinkUrl)
                    }
                    is NavigationAction.WebLink -> {
                        openExternalBrowser(it.deepLinkUrl)
                    }
                    is NavigationAction.AppLink -> {
                        openWebView(it.deepLinkUrl)
                    }
                }
            }
            getMartEventLiveData().observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is ImpressionEvent.AdsSection -> {
                        // Each ad in a section logs an Impression before the list goes to
                        // adsAdapter. Impression events mark the URL as seen, so onAdImpressed
                        // skips it afterwards.
                        showAds(it.adsItemDisplay, it.sectionName, it.divName)
                    }
                    is ImpressionEvent.Impression -> {
                        fireImpressionUrlAlready(it.impressionUrl)
                    }
                }
            }
        }
        // The message button's visibility comes straight from a preference and is set once per
        // view.
        binding.navigateMenu.setMessageMenuVisible(preferencesHelper.isMartMessageFloatingToggle)
    }

    private fun openInAppDeepLink(deepLink: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            // The extra tells the receiving activity that the link was opened from inside the app.
            intent.putExtra("IS_IN_APP_DEEP_LINK", true)
            startActivity(intent)
        }.exceptionOrNull()?.let {
            // When no activity handles the URI, the fixed not-found deep link is opened instead.
            // Any other exception is dropped.
            if (it is ActivityNotFoundException) {
                openInAppDeepLink("exampleapp://DEEPLINK_NOT_FOUND")
            }
        }
    }

    private fun openWebView(
        url: String
    ) {
        startActivity(WebViewActivity.createIntent(requireActivity(), url))
    }

    private fun collapseAppBar() {
        binding.apply {
            // Collapses the bar immediately, without animation.
            appBar.setExpanded(false, false)
        }
    }

    private fun loadCarousel(key: String, adapter: MartLandingAdapter2) {
        // Guests are flagged to the view model. The adapter goes along so that the result can find
        // its section again.
        landingViewModel.loadSections(
            userMode == UserType.GUEST.name,
            key,
            adapter
        )
    }

    private fun refreshData() {
        // Reloads the page state that drives the floating buttons.
        landingViewModel.loadPageState()
    }

    private fun setEnableScrollAppbar(enable: Boolean) {
        // Installs a new AppBarLayout.Behavior whose drag callback answers enable, replacing
        // whatever behavior the bar had. A failure, such as layout params that are not
        // CoordinatorLayout ones, is only logged.
        runCatching {
            val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = AppBarLayout.Behavior()
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return enable
                }
            })
            params.behavior = behavior
        }.exceptionOrNull()?.let {
            Logger2.logError(it)
        }
    }

    /**
     * Ads
     */
    private fun displayPopupDialog() {
        // show commits a transaction, which can throw once state is saved. The error is logged and
        // no popup appears. A null dialog shows nothing.
        runCatching {
            popupDialog?.show(childFragmentManager.beginTransaction(), "ADVERTISE_DIALOG_TAG")
        }.exceptionOrNull()?.let {
            Logger2.logError(it)
        }
    }

    private fun openSelectDeliveryPoint() {
        savedPlaceLauncher.launch(ServiceType.MART.name)
    }

    private fun openSearch() {
        // Without an activity nothing happens, and no event is logged either.
        activity?.let { context ->
            sendFirebaseEvent(AnalyticsEvent("mart_landing_searching_mart"))
            sendSearchClickEvent()
            context.startActivity(MartSearchResultActivity.createIntent(context))
        }
    }

    private fun openCategory(
        sectionCode: String,
        sectionKey: String,
        sectionName: String,
        sectionSubtitle: String,
        type: CarouselType,
        item: MartLandingListObjectDisplay
    ) {
        // The block runs only when the device reports a connection.
        val navController = ifTrueGet(requireActivity().isNetworkConnected()) {
            landingViewModel.getDeliveryPointLiveData().value?.let { deliveryPoint ->
                if (type.name == "SMALL_GRID_CAROUSEL") {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_landing_small_grid_carousel"),
                        *arrayOf(
                            AnalyticsKeyValueParam("product_type_id", item.id),
                            AnalyticsKeyValueParam("product_type_name", item.name),
                            AnalyticsKeyValueParam("product_type_seq", item.sortSequence),
                            AnalyticsKeyValueParam("title", sectionName)
                        )
                    )
                } else {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_landing_rectangle_carousel"),
                        *arrayOf(
                            AnalyticsKeyValueParam("shop_category_id", item.id),
                            AnalyticsKeyValueParam("shop_category_name", item.name),
                            AnalyticsKeyValueParam("shop_category_seq", item.sortSequence),
                            AnalyticsKeyValueParam("title", sectionName)
                        )
                    )
                }
                if (type.name == "SMALL_GRID_CAROUSEL") {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_main_categoryselect_click"),
                        *arrayOf(
                            AnalyticsKeyValueParam("category_name", item.name),
                            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                            AnalyticsKeyValueParam("content_group", "Mart"),
                            AnalyticsKeyValueParam("screen_name", getString(MartR.string.mart_main_screen))
                        )
                    )
                }
                val controller = findNavController()
                NavigationState.setPending(false)
                // Arguments do not match by name. sectionKey goes to sectionName, sectionName to
                // firebaseTrack, sectionCode to actionUrl and sectionSubtitle to categoryType,
                // while the tapped item supplies id and title. A missing latitude or longitude is
                // sent as an empty string.
                val directions = MartLandingFragmentDirections.actionNavMartLandingToNavPlaylistSeeAll(
                    sectionName = sectionKey,
                    deliveryLatitude = deliveryPoint.latitude ?: "",
                    deliveryLongitude = deliveryPoint.longitude ?: "",
                    userMode = userMode,
                    actionUrl = sectionCode,
                    id = item.id,
                    categoryType = sectionSubtitle,
                    firebaseTrack = sectionName,
                    title = item.name,
                    martLandingViewType = type.name
                )
                controller.currentDestination
                controller.navigate(directions)
                // The controller is returned only as a non-null marker that navigation happened.
                controller
            }
        }
        // A null result, including the case where no delivery point is known yet, shows the
        // no-internet popup instead of navigating.
        if (navController == null) {
            showPopupNoInternet()
        }
    }

    private fun openCarouselViewAll(section: MartLandingListDisplay, title: String) {
        val navController = ifTrueGet(requireActivity().isNetworkConnected()) {
            // Unlike openCategory, both events are sent before the delivery point check. They are
            // logged even when no point is known and the no-internet popup follows.
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_main_carouselviewall_click"),
                *arrayOf(
                    AnalyticsKeyValueParam(
                        "type",
                        section.categoryType
                    ),
                    AnalyticsKeyValueParam(
                        "carousel_id",
                        section.sectionName
                    ),
                    AnalyticsKeyValueParam(
                        "carousel_name",
                        section.title
                    ),
                    AnalyticsKeyValueParam(
                        "user_id",
                        encryptedSharedPreferenceHelper.userId
                    ),
                    AnalyticsKeyValueParam(
                        "content_group",
                        "Mart"
                    ),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(
                            MartR.string.mart_main_screen
                        )
                    )
                )
            )
            sendCarouselViewAllLandingEvent(section)
            landingViewModel.getDeliveryPointLiveData().value?.let { deliveryPoint ->
                val controller = findNavController()
                NavigationState.setPending(false)
                // Unlike openCategory, this passes no item id and no view type, and the title is
                // the one the header adapter passed in.
                val directions = MartLandingFragmentDirections.actionNavMartLandingToNavPlaylistSeeAll(
                    sectionName = section.sectionName,
                    deliveryLatitude = deliveryPoint.latitude ?: "",
                    deliveryLongitude = deliveryPoint.longitude ?: "",
                    userMode = userMode,
                    firebaseTrack = section.firebaseTrack,
                    actionUrl = section.actionUrl,
                    categoryType = section.categoryType,
                    title = title
                )
                controller.currentDestination
                controller.navigate(directions)
                controller
            }
        }
        if (navController == null) {
            showPopupNoInternet()
        }
    }

    private fun sendCarouselViewAllEvent(
        item: MartLandingListObjectDisplay,
        eventName: String,
        carouselName: String = ""
    ) {
        // carousel_id carries the item's sortSequence. carouselName defaults to empty, and the
        // BannerAdapter callbacks leave it that way.
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "carousel_id",
                    item.sortSequence
                ),
                AnalyticsKeyValueParam(
                    "carousel_name",
                    carouselName
                ),
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                )
            )
        )
    }

    private fun sendCarouselClickEvent(
        carouselName: String,
        type: CarouselType,
        l: MartLandingListObjectDisplay,
        items: List<MartLandingListObjectDisplay>
    ) {
        // Only LARGE_RECTANGLE_CAROUSEL gets its own event name; every other type is logged as
        // medium.
        val name = if (type == CarouselType.LARGE_RECTANGLE_CAROUSEL) {
            "mart_landing_large_rectangle_carousel"
        } else {
            "mart_landing_medium_rectangle_carousel"
        }
        // At most the first 20 ids, in List.toString form. For example, items with ids 11, 12 and
        // 13 give "[11, 12, 13]".
        val currentItem = AnalyticsKeyValueParam(
            "shop_show",
            items.take(20).map { it.id }.toString()
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent(name),
            *arrayOf(
                AnalyticsKeyValueParam("title", carouselName),
                AnalyticsKeyValueParam("shop_id", l.id),
                AnalyticsKeyValueParam("shop_name", l.name),
                AnalyticsKeyValueParam("shop_seq", l.sortSequence),
                currentItem
            )
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent(
                "mart_main_carousel_click"
            ),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "shop_id",
                    l.id
                ),
                AnalyticsKeyValueParam(
                    "carousel_id",
                    l.sortSequence
                ),
                AnalyticsKeyValueParam(
                    "carousel_name",
                    carouselName
                ),
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                )
            )
        )
        // After both events, the tap opens the shop landing for the tapped item, with no network
        // check.
        val controller = findNavController()
        val directions = MartLandingFragmentDirections.actionNavMartLandingToNavShopLanding(
            userMode = userMode,
            shopId = l.id
        )
        NavigationState.setPending(false)
        controller.currentDestination
        controller.navigate(directions)
    }

    private fun sendBannerClickEvent(carouselName: String, l: MartLandingListObjectDisplay, items: List<MartLandingListObjectDisplay>) {
        // Banner clicks are always reported with the webview domain, whatever the url holds.
        sendFirebaseEventAndParam(
            AnalyticsEvent(
                "deeplink"
            ),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "deeplink_domain",
                    "webview"
                ),
                AnalyticsKeyValueParam(
                    "deeplink_url",
                    l.url
                )
            )
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_main_banner_click"),
            *arrayOf(
                AnalyticsKeyValueParam("title", carouselName),
                AnalyticsKeyValueParam("banner_id", l.id),
                AnalyticsKeyValueParam("banner_name", l.name),
                AnalyticsKeyValueParam("deeplink_banner", l.name),
                AnalyticsKeyValueParam("deeplink_domain", "webview"),
                AnalyticsKeyValueParam("deeplink_url", l.url),
                AnalyticsKeyValueParam("banner_seq", l.sortSequence),
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                ),
                AnalyticsKeyValueParam(
                    "banner_show",
                    items.take(20).map { it.id }.toString()
                )
            )
        )
        // The view model decides how to open the url.
        landingViewModel.handleUrl(l.url)
    }

    private fun sendLandingViewEvent() {
        // Sent once per view creation, from onViewCreated.
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_main_landing_view"),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                )
            )
        )
    }

    /**
     * Uses the view-all screen name, unlike the other events, which use the main screen name.
     */
    private fun sendCarouselViewAllLandingEvent(data: MartLandingListDisplay) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(
                "mart_carouselviewall_landing_view"
            ),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "carousel_id",
                    data.sectionName
                ),
                AnalyticsKeyValueParam(
                    "carousel_name",
                    data.title
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_carouselviewall_screen
                    )
                )
            )
        )
    }

    private fun sendBannerEvent(items: MartLandingListObjectDisplay, action: String) {
        // The event name comes from the banner adapter's callback.
        sendFirebaseEventAndParam(
            AnalyticsEvent(action),
            *arrayOf(
                AnalyticsKeyValueParam("banner_id", items.id),
                AnalyticsKeyValueParam("banner_name", items.name),
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                )
            )
        )
    }

    private fun sendSearchClickEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_main_search_click"),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.userId
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "Mart"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(
                        MartR.string.mart_main_screen
                    )
                )
            )
        )
    }

    private fun sendBrazeLandingViewEvent() {
        // Runs on every landing value, but sends only while the Braze popup preference is on.
        if (preferencesHelper.isBzPopupToggle) {
            sendBrazeEvent(AnalyticsEvent("bz_mart_landing_view"))
        }
    }

    /**
     * On RESULT_OK with non-null data the picked delivery point is applied (which reloads the
     * landing), or, when the data carries none, the landing reloads. The saved places are reloaded
     * on every result, including a cancel.
     */
    private fun onProductResult(it: Pair<Int, Intent?>) {
        ifTrueGet(it.first == Activity.RESULT_OK) {
            // ApplyDeliveryPointAction returns null when the intent has no DELIVERY_POINT_DATA.
            // Only then does the elvis reload the landing as it is.
            it.second?.let { data ->
                ApplyDeliveryPointAction(data, this)()
                    ?: landingViewModel.loadProducts(preferencesHelper.authenticationConfig.popupToggle)
            }
        }
        landingViewModel.loadForUserMode(userMode)
    }

    /**
     * Same rule as onProductResult: apply the picked point (or reload the landing) only on
     * RESULT_OK with data, and always reload the saved places.
     */
    private fun onDeliveryPointResult(it: Pair<Int, Intent?>) {
        ifTrueGet(it.first == Activity.RESULT_OK) {
            it.second?.let { data ->
                ApplyDeliveryPointAction(data, this)()
                    ?: landingViewModel.loadProducts(preferencesHelper.authenticationConfig.popupToggle)
            }
        }
        landingViewModel.loadForUserMode(userMode)
    }

    private fun setupNavigation() {
        binding.apply {
            val currentBinding = this
            // The binding is captured so onBasketClick can rewire the header layouts.
            primaryButton.setOnClickListener { onBasketClick(currentBinding) }
        }
        // Back finishes the activity outright. The callback is tied to the view lifecycle, so it
        // goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    /**
     * Opens the mart basket, then replaces the header layouts' debounced listeners with plain
     * ones. Those go through the back dispatcher, where the callback from setupNavigation finishes
     * the activity.
     */
    private fun onBasketClick(binding: MartLandingBinding) {
        startActivity(landingHelper.createIntentBasketMartActivity())
        binding.layoutTop.setOnClickListener { onBackClick() }
        binding.layoutSecond.setOnClickListener { onCloseClick() }
    }

    private fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {}

    override fun onAdImpressed(ad: AdDataModel) {
        // A viewable impression is logged and tracked only for a URL not already marked seen.
        if (!shopCategoryHelper.containsUrl(ad.impressionUrl)) {
            sendAdsFirebaseEvent(
                ad.adsItem,
                "Viewable_impression"
            )
            landingViewModel.trackImpression(
                ad.impressionUrl
            )
        }
    }

    override fun onClickAdsCardDialog(
        deepLinkType: String,
        deepLinkURL: String
    ) {
        // The deep link is handled first. The popup is then reported with the radio flag, which
        // happens only when a current display exists.
        this.landingViewModel.handleDeepLink(deepLinkType, deepLinkURL)
        this.landingViewModel.getCurrentDisplay()?.let {
            this.landingViewModel.showPopup(it.popupId, adsDialogRadioChecked)
        }
    }

    /**
     * Closing reports the popup with the current radio flag, the same way a card tap does.
     */
    override fun onClickCloseAdsDialog() {
        landingViewModel.getCurrentDisplay()?.let {
            landingViewModel.showPopup(it.popupId, adsDialogRadioChecked)
        }
    }

    override fun onClickRadioButtonDialog(isChecked: Boolean) {
        adsDialogRadioChecked = isChecked
    }

    /**
     * The decision is reported against the current placement's name and ad, then the iterator
     * moves to the next placement.
     */
    override fun success(response: DecisionResponse?) {
        val iterator = adsHelper
        proceedDecisionResponse(response, iterator.getCurrentPlacement()?.name, adsHelper.getCurrentAd())
        iterator.nextPlacement()
    }

    override fun error(error: AdzerkSdk.AdzerkError?) {
        // An error only advances the ad and leaves the current placement in place.
        adsHelper.nextAd()
    }

    private fun proceedDecisionResponse(
        response: DecisionResponse?,
        sectionName: String?,
        placement: AdsPlacementDisplay?
    ) {
        // A missing div or section name goes to the view model as an empty string.
        landingViewModel.handleAdDecision(
            response,
            placement?.divName ?: "",
            sectionName ?: ""
        )
    }

    override fun onEmptyAds(sectionName: String) {
        // post defers the removal to the recycler's message queue, outside any layout or scroll
        // pass it may be in.
        binding.recyclerItems.post {
            removeAdsSection(sectionName)
        }
    }

    private fun removeAdsSection(sectionName: String) {
        adsAdapter.setRemoveData(sectionName)
    }

    fun showAdsPopup(imageURL: String, deepLinkType: String, deepLinkUrl: String) {
        // No popup is created without a current display, since the close and card handlers need
        // that display's popupId.
        if (landingViewModel.getCurrentDisplay() != null) {
            popupDialog = AdsPopupDialog.newInstance(
                imageURL, deepLinkType, deepLinkUrl
            )
            displayPopupDialog()
        }
    }

    private fun showAds(ads: List<AdsItemDisplay>, sectionName: String, divName: String) {
        for (ad in ads) {
            sendAdsFirebaseEvent(ad, "Impression")
        }
        adsAdapter.setAdsData(ads, sectionName, divName)
    }

    private fun sendAdsFirebaseEvent(ad: AdsItemDisplay, eventName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("adId", ad.adId),
                AnalyticsKeyValueParam("creativeId", ad.creativeId),
                AnalyticsKeyValueParam("flightId", ad.flightId),
                AnalyticsKeyValueParam("campaignId", ad.campaignId),
                AnalyticsKeyValueParam("advertiserId", ad.advertiserId)
            )
        )
    }

    private fun sendInAppBrowserFirebaseEvent(ad: AdsItemDisplay, eventName: String) {
        // Same fields as sendAdsFirebaseEvent, plus the click URL.
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("adId", ad.adId),
                AnalyticsKeyValueParam("creativeId", ad.creativeId),
                AnalyticsKeyValueParam("flightId", ad.flightId),
                AnalyticsKeyValueParam("campaignId", ad.campaignId),
                AnalyticsKeyValueParam("advertiserId", ad.advertiserId),
                AnalyticsKeyValueParam("clickUrl", ad.clickUrl)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means any later read of binding throws until onCreateView runs
        // again.
        this._binding = null
    }

    override fun inject() {
        MartComponentImpl
            .builder()
            .fragmentComponent(fragmentComponent())
            .build()
            .injectMartLandingFragment(this)
    }

    override fun destroyPresenter() {
    }

    override fun onResume() {
        super.onResume()
        // NORMAL users get their ordering menu reloaded on each resume.
        ifTrueGet((requireActivity() as BaseActivity).getUserModeFromCache() == UserType.NORMAL) {
            landingViewModel.loadListOrderMenu()
        }
        // When location was denied, the basket count is loaded and the app restarts.
        ifTrueGet(isDenyLocation) {
            landingViewModel.loadBasketCount()
            restartApp()
        }
        // Reapplies the status bar style that the app bar listener last chose, then reloads the
        // page state.
        setLightStatusBar(lightStatusBar)
        refreshData()
    }

    override fun clickAds(display: AdsItemDisplay) {
        // Logs Click and In_App_browser, then opens the ad's click URL in the custom web view if a
        // context is available.
        sendAdsFirebaseEvent(display, "Click")
        sendInAppBrowserFirebaseEvent(display, "In_App_browser")
        context?.let {
            it.startActivity(
                CustomWebViewActivity.createIntent(
                    it,
                    display.clickUrl
                )
            )
        }
    }

    /**
     * Hides all four floating buttons, used when the page state is Empty.
     */
    private fun hideFloatingMenuItems() {
        binding.navigateMenu.apply {
            setFabVisible(FabType.HOME_FAB, false)
            setFabVisible(FabType.MESSAGE_FAB, false)
            setFabVisible(FabType.ORDERING_FAB, false)
            setFabVisible(FabType.FAVORITE_FAB, false)
        }
    }

    private fun updateFloatingMenu(notification: NotificationLandingDisplay) {
        binding.navigateMenu.apply {
            // With the message toggle on, home follows hmFlag; with it off, home follows
            // orderFlag. For example, with the toggle off, hmFlag true and orderFlag false, both
            // home and ordering are hidden.
            if (preferencesHelper.isMartMessageFloatingToggle) {
                if (notification.hmFlag) {
                    setFabVisible(FabType.HOME_FAB, true)
                } else {
                    setFabVisible(FabType.HOME_FAB, false)
                }
            } else {
                if (notification.orderFlag) {
                    setFabVisible(FabType.HOME_FAB, true)
                } else {
                    setFabVisible(FabType.HOME_FAB, false)
                }
            }
            setFabVisible(FabType.MESSAGE_FAB, notification.messageFlag)
            setFabVisible(FabType.ORDERING_FAB, notification.orderFlag)
            setFabVisible(FabType.FAVORITE_FAB, false)
        }
    }

    // Runs the callback for every ads view holder between the first and last positions the layout manager reports
    private fun getItemOnHolder(recyclerView: RecyclerView, onHolder: (LandingAdsViewHolder) -> Unit) {
        // The cast requires the recycler to use a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        recyclerView.getGlobalVisibleRect(Rect())
        for (position in first..last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is LandingAdsViewHolder) {
                onHolder(holder)
            }
        }
    }

    private fun fireImpressionUrlAlready(fireUrl: String) {
        // Marks the URL as seen, so onAdImpressed will not track it again.
        shopCategoryHelper.markUrlSeen(fireUrl)
    }

    private fun loadBackgroundImage(url: String) {
        // The mart header placeholder shows until the image loads.
        binding.imageMiddle.loadWithPlaceholder(
            url,
            MartR.drawable.bg_placeholder_mart_header
        )
    }

    private fun openExternalBrowser(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    }

    private fun setFloatingMenuVisible(visible: Boolean) {
        binding.navigateMenu.setVisibleIf(visible)
    }

    private fun setToolbarHeight(heightDp: Int) {
        binding.toolbar.apply {
            val params: CollapsingToolbarLayout.LayoutParams = layoutParams as CollapsingToolbarLayout.LayoutParams
            // heightDp is converted to pixels for the toolbar's own layout params.
            params.height = DisplayUtils.dpToPx(heightDp)
            layoutParams = params
        }
    }

    private fun setToolbarExpanded(expanded: Boolean) {
        // Sets the bar's state without animation.
        binding?.appBar?.setExpanded(expanded, false)
    }

    private fun dismissPopup() {
        // A no-op when no popup is shown.
        popupDialog?.dismiss()
    }

    private fun setDragEnabled(isEnabled: Boolean) {
        // Unlike setEnableScrollAppbar, this keeps the bar's current behavior and only swaps its
        // drag callback. Without an AppBarLayout.Behavior it does nothing.
        binding?.appBar?.apply {
            ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)
                ?.setDragCallback(DragEnabledBehavior(isEnabled))
        }
    }

    private fun clickProductTypeAndCategory(
        martBannerID: String,
        type: String,
        id: String,
        title: String,
        viewType: MartLandingViewType,
        data: MartLandingListObjectDisplay,
    ) {
        // Parameters pass through in order: martBannerID becomes sectionCode, type becomes
        // sectionKey, id becomes sectionName, and title becomes sectionSubtitle.
        openCategory(martBannerID, type, id, title, viewType, data)
    }

    private fun onLoadMerchantList(merchantId: String, adapter: WrapperHorizontalAdapter) {
        loadCarousel(merchantId, adapter)
    }

    private fun onClickSeeAll(data: MartLandingListDisplay, carouselType: String) {
        openCarouselViewAll(data, carouselType)
    }

    private fun onClickBanner(
        bannerId: String,
        bannerData: MartLandingListObjectDisplay,
        bannerListData: List<MartLandingListObjectDisplay>
    ) {
        sendBannerClickEvent(bannerId, bannerData, bannerListData)
    }

    private fun onSwipe(data: MartLandingListObjectDisplay, carouselType: String) {
        sendCarouselViewAllEvent(data, carouselType)
    }

    private fun onCarouselSwipe(
        data: MartLandingListObjectDisplay,
        carouselType: String,
        section: String? = null
    ) {
        // A null section is logged as an empty carousel name.
        sendCarouselViewAllEvent(data, carouselType, section ?: "")
    }

    // Waits briefly, then closes the popup and collapses the landing header.
    private suspend fun resetStateCoroutine(binding: MartLandingBinding) {
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
    }

    /**
     * Does the same as resetStateCoroutine, and also makes scrollContainer consume every touch, so
     * it no longer scrolls.
     */
    private suspend fun resetStateCoroutine2(binding: MartLandingBinding) {
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
        binding.scrollContainer.setOnTouchListener { _, _ -> true }
    }

    private suspend fun resetStateCoroutine3(binding: MartLandingBinding) {
        delay(300)
        dismissPopup()
        binding.setRefreshing(false)
        setDragEnabled(false)
        setToolbarExpanded(expanded = false)
        binding.scrollContainer.setOnTouchListener { _, _ -> true }
        // On top of resetStateCoroutine2, both texts of primaryButton are cleared and the button
        // is hidden.
        binding.primaryButton.run {
            setTextStart("")
            setTextEnd("")
            setGone()
        }
    }

    class DragEnabledBehavior(private val isEnabled: Boolean) :
        AppBarLayout.Behavior.DragCallback() {
        /**
         * Answers the fixed flag for every drag request.
         */
        override fun canDrag(appBarLayout: AppBarLayout) = isEnabled
    }

    internal class RefreshLayoutAction(private val layout: RobinPullToRefreshLayout) :
        () -> Unit {
        override fun invoke() {
            // Ends the refresh layout's running refresh when invoked.
            layout.finishRefresh()
        }
    }

    internal class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and the hash follow the wrapped function, so two wrappers of the same function
         * count as one observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun onChanged(value: T) {
            function(value)
        }
    }

    internal class HolderRecycleAction : (LandingAdsViewHolder) -> Unit {
        override fun invoke(holder: LandingAdsViewHolder) {
            // Stops the holder's automatic scrolling.
            holder.stopAutoScroll()
        }
    }

    internal class ClickProductTypeAndCategoryReference(private val fragment: MartLandingFragment) :
        (
            String, String, String, String, MartLandingViewType, MartLandingListObjectDisplay
        ) -> Unit {

        /**
         * Forwards to clickProductTypeAndCategory with its arguments in the same order.
         */
        override fun invoke(
            martBannerID: String,
            type: String,
            id: String,
            title: String,
            viewType: MartLandingViewType,
            data: MartLandingListObjectDisplay
        ) = fragment.clickProductTypeAndCategory(
            martBannerID,
            type,
            id,
            title,
            viewType,
            data
        )
    }

    internal class CarouselSwipeReference(private val fragment: MartLandingFragment) :
        (MartLandingListObjectDisplay, String) -> Unit {
        override fun invoke(
            data: MartLandingListObjectDisplay,
            carouselType: String
        ) = fragment.onCarouselSwipe(data, carouselType)
    }

    internal class ClickProductTypeAndCategoryAdapter(private val fragment: MartLandingFragment) :
        (
            String, String, String, String, MartLandingViewType, MartLandingListObjectDisplay
        ) -> Unit {

        /**
         * Identical in behavior to ClickProductTypeAndCategoryReference.
         */
        override fun invoke(
            martBannerID: String,
            type: String,
            id: String,
            title: String,
            viewType: MartLandingViewType,
            data: MartLandingListObjectDisplay
        ) = fragment.clickProductTypeAndCategory(
            martBannerID,
            type,
            id,
            title,
            viewType,
            data
        )
    }

    internal class SwipeReference(private val fragment: MartLandingFragment) :
        (MartLandingListObjectDisplay, String) -> Unit {
        override fun invoke(data: MartLandingListObjectDisplay, carouselType: String) =
            fragment.onSwipe(data, carouselType)
    }

    // Applies the delivery point carried by the result intent, if any.
    internal class ApplyDeliveryPointAction(
        private val intent: Intent?,
        private val fragment: MartLandingFragment
    ) : () -> Unit? {
        /**
         * Returns Unit after applying the point, or null when there is no intent or no
         * DELIVERY_POINT_DATA; callers use that null to fall back to a plain reload.
         */
        override fun invoke(): Unit? {
            val data = intent?.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA")
                ?: return null
            // The same seven fields become both a display object and a selection request, as in
            // onSavePlaceSelected.
            fragment.landingViewModel.setDeliveryPoint(
                DeliveryPointDisplay(
                    data.savedAddrId,
                    data.latitude,
                    data.longitude,
                    data.savedAddrName,
                    data.savedAddrDesc,
                    data.savedAddrNickname,
                    data.savedAddrNote
                )
            )
            fragment.landingViewModel.selectDeliveryPoint(
                DeliveryPointRequest(
                    deliveryPoint = DeliveryPointDetails(
                        data.savedAddrId,
                        data.latitude,
                        data.longitude,
                        data.savedAddrName,
                        data.savedAddrDesc,
                        data.savedAddrNickname,
                        data.savedAddrNote
                    )
                )
            )
            return Unit
        }
    }

    internal class BannerClickReference(private val fragment: MartLandingFragment) :
        (
            String, MartLandingListObjectDisplay, List<MartLandingListObjectDisplay>
        ) -> Unit {

        override fun invoke(
            bannerId: String,
            bannerData: MartLandingListObjectDisplay,
            bannerListData: List<MartLandingListObjectDisplay>
        ) = fragment.onClickBanner(bannerId, bannerData, bannerListData)
    }

    internal class SwipeAdapterReference(private val fragment: MartLandingFragment) :
        (MartLandingListObjectDisplay, String) -> Unit {
        override fun invoke(data: MartLandingListObjectDisplay, carouselType: String) =
            fragment.onSwipe(data, carouselType)
    }

    internal class SeeAllClickReference(private val fragment: MartLandingFragment) :
        (MartLandingListDisplay, String) -> Unit {
        override fun invoke(data: MartLandingListDisplay, carouselType: String) =
            fragment.onClickSeeAll(data, carouselType)
    }

    internal class MerchantListLoadReference(private val fragment: MartLandingFragment) :
        (String, WrapperHorizontalAdapter) -> Unit {
        override fun invoke(merchantId: String, adapter: WrapperHorizontalAdapter) =
            fragment.onLoadMerchantList(merchantId, adapter)
    }

    internal class SetHintAction(
        private val binding: MartLandingBinding,
        private val display: MartLandingDisplay
    ) : () -> Unit {
        override fun invoke() {
            // Sets the hint even when customText is empty, which the products observer avoids.
            binding.searchField.setHint(display.customText)
        }
    }
}
