/*
 * Shows one mart shop's landing screen: a collapsing top bar, a category tab strip over a pager of
 * product pages, and buttons for share, favorite, shop detail, search and basket. Once the view
 * exists, observers are attached to the fragment-scoped ShopViewModel and the activity-scoped
 * DeliveryLocationViewModel, and then the current delivery point is requested. When that point
 * arrives, loadShop runs, and its product load feeds shopLiveData and the category LiveData that
 * rebuild the tabs. The routeViewModel arguments decide back behaviour, error-dialog button
 * actions and the post-registration snackbar. The view binding and the tab mediator exist only
 * between onCreateView and onDestroyView.
 */
package th.co.selrira.features.mart.fragment

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.components.IntentFactory
import app.basket.navigation.BasketIntents
import app.basket2.BasketOrder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.linecorp.lich.component.lazyComponent
import di.fragmentComponent
import ui.dialog.GradientButtonDialog
import app.common.enums.BannerType
import app.common.enums.FavoriteAction
import app.common.enums.UserType
import logging.Logger
import app.mart.shop.ProductCategoryPagerAdapter
import app.mart.binding.ShopLandingBinding2 as ShopLandingBinding
import app.providers.core.MartComponentImpl
import app.pridenor.MartShopNavigator
import app.ui.state2.FeedbackState
import mart.landing.DeliveryLocationViewModel
import mart.landing.ShopViewModel
import app.merchant.model.ProductCategoriesDisplay
import app.mart.args.MartShopLandingFragmentArgs
import app.request.ShopLocationRequest
import tabs.TabTextEllipsizer
import th.co.selrira.common.base.LocationActivity as BaseCommonMapActivity
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.errors.ErrorButton
import th.`in`.robinhood.mart.R
import th.`in`.robinhood.R as CR
import res.ids.gone
import res.ids.isOnline
import res.ids.setOnSingleClickListener
import res.ids.visible
import util.addBackCallback
import util.ifNullGet
import util.ifTrueGet
import util.isZero
import util.orZeroLong
import util.scrollProgress
import util.truncateWithEllipsis
import javax.inject.Inject
import kotlin.math.abs

class MartShopLandingFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: ShopLandingBinding? = null
    /**
     * The !! throws if binding is read outside the onCreateView to onDestroyView window, for
     * example from a callback that runs after the view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Filled by inject(). Both view-model lazies below read it, so neither may be touched before
     * injection.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewPagerAdapter: ProductCategoryPagerAdapter
    private lateinit var tabLayoutManager: TabTextEllipsizer
    /**
     * Kept so that a tab rebuild or onDestroyView can detach the previous mediator. It stays null
     * until the first category list arrives.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held so setupCategoryTabs can remove the old listener before adding a new one, which leaves
     * a single listener on the tab strip.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Navigation arguments for this screen: shop id, user mode, and the fromRegister, fromBasket
     * and backToFinish flags that steer navigation.
     */
    private val routeViewModel: MartShopLandingFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so its state is dropped together with the fragment.
     */
    private val shopViewModel: ShopViewModel by lazy { ViewModelProvider(this, factory)[ShopViewModel::class.java] }
    /**
     * Scoped to the host activity, so the delivery point and product list are shared with other
     * fragments of that activity and outlive this fragment.
     */
    private val cartViewModel: DeliveryLocationViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[DeliveryLocationViewModel::class.java]
    }
    /**
     * Supplies the basket activity intent opened by openMapScreen from both the basket button and
     * back handling.
     */
    private val mapFacade: BasketIntents by lazyComponent(BasketIntents)
    private val appFacade: IntentFactory by lazyComponent(IntentFactory)
    /**
     * Builds the in-shop item screen intent used by openShopDetail.
     */
    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator)

    companion object {}


    /**
     * Builds the mart component on top of the fragment's core component and injects this fragment,
     * which sets factory.
     */
    override fun inject() {
        MartComponentImpl
            .builder()
            .coreComponent(fragmentComponent())
            .build()
            .injectMartShopLanding(this)
    }

    override fun destroyPresenter() {
    }

    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        _binding = ShopLandingBinding.inflate(inflater, container, false)
        // The layout binds directly to shopViewModel and to the raw userMode string from the
        // arguments.
        binding.setViewModel(shopViewModel)
        binding.setTitle(routeViewModel.userMode)
        // Using the view lifecycle stops bound LiveData updates once the view is destroyed, even
        // while the fragment instance remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before the binding is dropped stops the mediator from keeping the tab strip
        // and pager of the dead view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (userModeFromCache == UserType.NORMAL)
            .ifTrueGet {
                // The order menu is fetched again on every resume, but only when the cached user
                // mode is NORMAL.
                shopViewModel.fetchOrderMenu()
            }
        // When isDenyLocation is true, the basket refresh is issued before restartApp.
        isDenyLocation
            .ifTrueGet {
                shopViewModel.refreshBasket()
                restartApp()
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatusBar(true)

        // The user mode reaches the view model before any observer is attached or any load starts.
        setupUserMode()
        setupTopBar()

        // Observer
        observeUiEvents()
        loadShopData()
        observeDeliveryLocation()
        // Starts the load chain: a non-null delivery point reaches observeDeliveryLocation, which
        // calls loadShop. UserType.valueOf throws IllegalArgumentException if userMode matches no
        // enum constant.
        cartViewModel.loadCurrentDeliveryPoint(UserType.valueOf(routeViewModel.userMode), preferencesHelper.language)

        //init View
        setupClick()

        // The success snackbar shows only when no search key is stored. With a key, loadShopData
        // opens the item screen instead and passes fromRegister on.
        if (routeViewModel.fromRegister && preferencesHelper.shopItemSearchKey.isEmpty()) {
            showRegisteredSuccess()
        }
    }
    // endregion

    private fun showFavoriteOverLimitDialog() {
        // The dialog offers only OK, and tapping it does nothing beyond logging an analytics
        // event.
        requireActivity().run {
            GradientButtonDialog(this)
                .newTransparentDialog()
                .setTitleText(getString(CR.string.common_dialog_error_title))
                .setDescription(getString(CR.string.merchant_landing_favorite_over_limit))
                .setButton(getString(CR.string.common_dialog_ok)) { _, _ ->
                    sendFirebaseEvent(AnalyticsEvent("mart_detail_fav_over_limit_add"))
                }.show()
        }
    }

    private fun setupUserMode() {
        // A null cached mode falls back to NONE_USER. The view model receives the enum name as a
        // string.
        val user = userModeFromCache?.name ?: UserType.NONE_USER.name
        shopViewModel.setUserMode(user)
    }

    private fun setupTopBar() {
        val appBarLayout = binding.includeTopBar.appBarLayout
        // Every offset change updates the title alpha, the shadow and the collapsed flag together.
        // verticalOffset is 0 when expanded and grows negative as the bar collapses.
        appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
            updateTitleAlpha(binding.includeTabs.tvTitle, appBar, verticalOffset)
            updateShadowVisibility(verticalOffset)
            updateCollapsedState(verticalOffset)
        }

        // Replace the behavior so the app bar cannot be dragged by the user
        try {
            val coordinatorLayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // A fresh Behavior replaces any behavior set in the layout, so the drag callback below
            // attaches to a known instance.
            coordinatorLayoutParams.behavior = AppBarLayout.Behavior()

            val appBarLayoutBehavior = coordinatorLayoutParams.behavior as AppBarLayout.Behavior
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                // Returning false blocks drags that start on the app bar itself. Nested scrolling
                // from the content below still moves it.
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        } catch (e: Throwable) {
            // A ClassCastException, for example when the app bar is not a direct CoordinatorLayout
            // child, is only logged. The bar then keeps its existing behavior.
            Logger.error(e)
        }
    }

    private fun updateCollapsedState(verticalOffset: Int) {
        // collapsed is true only when scrollProgress for this offset is exactly zero, and that
        // result is passed to setUpdating.
        val percentage = binding.includeTopBar.appBarLayout.scrollProgress(verticalOffset)
        val collapsed = percentage.isZero()
        shopViewModel.setUpdating(collapsed)
    }

    private fun updateShadowVisibility(verticalOffset: Int) {
        binding.includeTopBar.run {
            // abs(offset) equals totalScrollRange only at full collapse. With a range of 300, an
            // offset of -300 hides the shadow and -299 shows it.
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                ivShadowToolbar.gone()
            } else {
                ivShadowToolbar.visible()
            }
        }
    }

    private fun updateTitleAlpha(
        tvTitle: TextView?,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ): Boolean {
        val totalScrollRange = appBarLayout.totalScrollRange
        // Alpha follows the scroll fraction. With a range of 300, an offset of -150 gives 0.5 and
        // -300 gives 1.0, so the title fades in as the bar collapses.
        val percentage = abs(verticalOffset) / totalScrollRange.toFloat()
        tvTitle?.alpha = percentage

        val isScrolled = percentage > 0f
        return isScrolled
    }

    private fun setupClick() {
        // Share button
        binding.includeTabs.ivShare.setOnSingleClickListener {
            trackShare()
            // The view model builds the share text from current shop data, and shareText checks
            // connectivity before launching.
            val text = shopViewModel.buildShopHeader()
            shareText(text)
        }
        // Favorite button
        binding.includeTabs.ivFavorite.setOnSingleClickListener {
            trackFavoriteClick()
            // Taps before shop data arrives are logged but change nothing. Otherwise the toggle
            // receives the merchant id, the shop id and the current favorite status.
            shopViewModel.shopLiveData.value?.let { shopData ->
                shopViewModel.onFavoriteToggle(shopData.merchantId, shopData.shop.shopId, shopData.shop.favoriteStatus)
            }
        }
        // Back button
        binding.includeTabs.ivBack.setOnClickListener {
            // Goes through the back dispatcher rather than navigating directly, so registered back
            // callbacks receive the event.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // More info button
        binding.includeTopBar.toolbarBinding.tvRestaurantDetail.setOnClickListener {
            trackDetailViewClick()
            // mapShopDetail receives null if no shop data has loaded yet. The intent is tagged
            // with the MART banner type.
            appFacade.createResultIntent(
                shopViewModel.mapShopDetail(shopViewModel.shopLiveData.value?.shop),
                BannerType.MART.name,
            ).let {
                startActivity(it)
            }
        }
        // Search view
        binding.includeTopBar.tvSearchBox.setOnClickListener {
            trackSearchClick()
            // Search opens the in-shop item screen with isFromRegister set to false.
            openShopDetail(false)
        }
        // Basket button
        if (shopViewModel.uiEventLiveData.value == FeedbackState.Cleared || shopViewModel.uiEventLiveData.value == FeedbackState.Dismissed) {
            // Runs only when the event value at setup time is Cleared or Dismissed. Later events
            // of those types, handled in observeUiEvents, never touch this button.
            binding.btnAction.setTextStart("")
            binding.btnAction.setTextEnd("")
            binding.btnAction.gone()
        }
        binding.btnAction.run {
            setOnSingleClickListener {
                // The basket opens first. When this screen was reached from the basket, it also
                // pops itself from the nav stack.
                openMapScreen()
                if (routeViewModel.fromBasket) {
                    findNavController().navigateUp()
                }
            }
        }
        // Phone back
        addBackCallback {
            // Back always logs, then reopens the basket when fromBasket is set. After that it
            // finishes the activity when backToFinish is set, or navigates up otherwise.
            sendFirebaseEvent(AnalyticsEvent("mart_detail_merchant_back"))
            if (routeViewModel.fromBasket) {
                openMapScreen()
            }
            if (routeViewModel.backToFinish) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun openShopDetail(isFromRegister: Boolean) {
        // Does nothing until shop data has loaded.
        val merchantData = shopViewModel.shopLiveData.value ?: return

        // A null shop id becomes 0 in the order.
        val shopId = merchantData.shop.shopId ?: 0L
        val shopName = merchantData.shop.shopName
        val latitude = merchantData.shop.shopLatitude.toDouble()
        val longitude = merchantData.shop.shopLongitude.toDouble()

        val orderMode = BasketOrder(
            merchantId = merchantData.merchantId,
            shopId = shopId,
            shopName = shopName,
            merchantLat = latitude,
            merchantLng = longitude,
        )

        // Passes the activity-scoped product list, which is null if none has loaded.
        val buttonStart = martFacade.createIntentForParcelableItems(
            orderMode,
            cartViewModel.productsLiveData.value,
            isFromRegister,
        )
        startActivity(buttonStart)
    }

    private fun observeDeliveryLocation() {
        cartViewModel.deliveryPointLiveData.observe(viewLifecycleOwner) {
            // Null delivery points are skipped and missing coordinates become empty strings. The
            // shop id always comes from the arguments, not from the delivery point.
            if (it != null) {
                loadShop(
                    routeViewModel.shopId,
                    it.deliveryPoint?.latitude.orEmpty(),
                    it.deliveryPoint?.longitude.orEmpty(),
                )
            }
        }
        // When backToFinish is set, the positive button's action is rewritten to
        // NAVIGATE_POP_BACK_STACK, and a null positive button stays null. Otherwise the error is
        // shown unchanged.
        cartViewModel.errorDialog.observe(viewLifecycleOwner) { error ->
            if (!routeViewModel.backToFinish) {
                showErrorDialog(error, findNavController())
            } else {
                error.copy(
                    positiveButton = error.positiveButton?.copy(action = ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK)
                ).run {
                    showErrorDialog(this, findNavController())
                }
            }
        }
    }

    private fun loadShop(
        shopId: Long,
        latitude: String,
        longitude: String,
    ) {
        // A valid id loads products for that shop at the delivery coordinates. The ifNullGet
        // branch instead shows the not-found empty state.
        isValidShopId(shopId)
            .ifTrueGet { shopViewModel.loadProducts(ShopLocationRequest(shopId, latitude, longitude)) }
            .ifNullGet {
                binding.stateLayout.apply {
                    // Capping the width to a fixed dimension makes the description wrap instead of
                    // spanning the layout.
                    this.binding.descriptionText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        constrainedWidth = true
                        width = resources.getDimensionPixelSize(CR.dimen.default_width_158)
                    }
                    setImage(CR.drawable.ic_common_search_not_found)
                    setTitleText(getString(R.string.shop_landing_empty_state_title))
                    setDescriptionText(getString(R.string.shop_landing_empty_state_detail))
                    visible()
                }
            }
    }

    /**
     * Only zero is rejected; negative ids pass.
     */
    private fun isValidShopId(shopId: Long) = shopId != 0L

    private fun openMapScreen() {
        startActivity(mapFacade.createIntentBasketMartActivity())
    }

    /**
     * Puts the event's timestamp and visible values as extras and sets result code 101 on the host
     * activity. The caller receives this result only when that activity finishes.
     */
    private fun setFavoriteResult(e: FeedbackState.Timed) {
        val data = Intent().apply {
            putExtra(
                "RESULT_DATA_SHOP_ID",
                e.timestamp,
            )
            putExtra(
                "RESULT_DATA_FAV_STATUS",
                e.visible,
            )
        }
        requireActivity().setResult(
            101,
            data,
        )
    }

    // region observeUI
    private fun observeUiEvents() {
        // Every order-menu list is posted straight back into the view model through postOrderMenu.
        shopViewModel.listOrderMenuLiveData.observe(viewLifecycleOwner) { data ->
            shopViewModel.postOrderMenu(data)
        }

        shopViewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        // When backToFinish is set, a pop-back-stack button becomes NAVIGATE_BACK. Every other
        // error is shown as received.
        shopViewModel.errorDialog.observe(viewLifecycleOwner) { error ->
            if (routeViewModel.backToFinish && error.positiveButton?.action == ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK) {
                val errorLanding = error.copy(
                    positiveButton = error.positiveButton?.copy(action = ErrorButton.ButtonAction.NAVIGATE_BACK)
                )
                showErrorDialog(errorLanding, findNavController())
                return@observe
            }
            showErrorDialog(error, findNavController())
        }

        // Raw categories go back to the view model with the localized all-items tab title. The
        // prepared list returns through selectedCategoriesLiveData.
        shopViewModel.productCategoriesLiveData.observe(viewLifecycleOwner) { categories ->
            shopViewModel.setProductCategories(
                categories,
                getString(R.string.mart_search_tab_title_all),
            )
        }

        // Tabs must be rebuilt before selecting, because selectCategoryFromIntent looks up a tab
        // by index in the new strip.
        shopViewModel.selectedCategoriesLiveData.observe(viewLifecycleOwner) { categories ->
            setupCategoryTabs(categories)
            selectCategoryFromIntent()
        }

        // Events are dropped while the host activity reports location as disabled. The cast throws
        // if the host is another activity type or the fragment is detached.
        shopViewModel.uiEventLiveData.observe(viewLifecycleOwner) { uiEvent ->
            if (!(activity as BaseCommonMapActivity).isLocationEnabled()) return@observe
            when (uiEvent) {
                is FeedbackState.Cleared -> {
                    // Both out-of-service states show the state layout on a white root background
                    // and differ only in their strings.
                    binding.stateLayout.apply {
                        setTitleText(getString(R.string.shop_landing_out_of_service_title))
                        setDescriptionText(getString(R.string.shop_landing_out_of_service_detail))
                        visible()
                    }
                    binding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), CR.color.white))
                }

                is FeedbackState.Dismissed -> {
                    binding.stateLayout.apply {
                        setTitleText(getString(R.string.shop_landing_out_of_service_3029_title))
                        setDescriptionText(getString(R.string.shop_landing_out_of_service_3029_detail))
                        visible()
                    }
                    binding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), CR.color.white))
                }

                is FeedbackState.Suppressed -> {
                    showFavoriteOverLimitDialog()
                }

                is FeedbackState.ErrorMessage -> showErrorSnackBar(uiEvent.message)

                is FeedbackState.Timed -> setFavoriteResult(uiEvent)

                else -> Unit
            }
        }
    }

    private fun loadShopData() {
        // Each shop emission logs view_item_list. When a search key is stored, each emission also
        // opens the item screen, so a repeated emission opens it again.
        shopViewModel.shopLiveData.observe(viewLifecycleOwner) { shopData ->
            if (preferencesHelper.shopItemSearchKey.isNotEmpty()) {
                openShopDetail(routeViewModel.fromRegister)
            }
            sendFirebaseEventAndParam(
                AnalyticsEvent("view_item_list"),
                AnalyticsKeyValueParam("merchant_id", shopData.merchantId.orZeroLong()),
                AnalyticsKeyValueParam("shop_id", shopData.shop.shopId.orZeroLong()),
                AnalyticsKeyValueParam("shop_name", shopData.shop.shopName),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
            )
        }
    }

    private fun setupCategoryTabs(categories: List<ProductCategoriesDisplay>) {
        // Called on every category emission. A new adapter, hosted by childFragmentManager and
        // this fragment's lifecycle, replaces the old one.
        viewPagerAdapter = ProductCategoryPagerAdapter(childFragmentManager, lifecycle, categories)

        tabLayoutManager = TabTextEllipsizer(requireActivity())

        binding.run {
            vpShop.adapter = viewPagerAdapter
            // Swiping is disabled, so pages change only through tab selection, and one
            // neighbouring page is kept on each side.
            vpShop.isUserInputEnabled = false
            vpShop.offscreenPageLimit = 1
            // The old mediator and listener are removed first, so repeated rebuilds leave exactly
            // one of each on the tab strip.
            tabLayoutMediator?.detach()
            tabSelectedListener?.let { includeTopBar.tabHeader.removeOnTabSelectedListener(it) }
            tabLayoutMediator = TabLayoutMediator(includeTopBar.tabHeader, vpShop) { tab, position ->
                tab.text = categories[position].productCategoryName
                // The label is the category name shortened by truncateWithEllipsis with a limit of
                // 15.
                tab.text = (tab.text as String).truncateWithEllipsis(15)
            }.also { it.attach() }
            // Margins are set after attach, once the mediator has created the tabs.
            tabLayoutManager.setTabMargins(includeTopBar.tabHeader)
            includeTopBar.tabHeader.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.run {
                            // Selecting a tab updates the view model and logs analytics.
                            // Reselecting does nothing.
                            shopViewModel.selectCategory(position)
                            trackCategorySelect(position)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }.also { tabSelectedListener = it },
            )
        }
    }

    private fun selectCategoryFromIntent() {
        // The extra defaults to -1 when absent, and a null activity yields null.
        val categoryId = activity?.intent?.getLongExtra("PRODUCT_CATEGORY_ID_EXTRA", -1L)
        val index = shopViewModel.findCategoryIndex(categoryId)
        val tabHeader = binding.includeTopBar.tabHeader
        // getTabAt returns null for an out-of-range index. Selecting a different tab fires
        // onTabSelected, which updates the view model and logs a category click.
        tabHeader.selectTab(tabHeader.getTabAt(index))
    }
    // endregion

    // region Analytics
    private fun trackCategorySelect(position: Int) {
        // The category and shop fields may be null, and they are passed to analytics as they are.
        val category = shopViewModel.getCategoryAt(position)

        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shop_categoryselect_click"),
            AnalyticsKeyValueParam("category_name", category?.productCategoryName),
            AnalyticsKeyValueParam("merchant_id", shopViewModel.shopLiveData.value?.merchantId),
            AnalyticsKeyValueParam("shop_id", shopViewModel.shopLiveData.value?.shop?.shopId),
            AnalyticsKeyValueParam("category_id", category?.productCategoryId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
        )
    }

    private fun trackFavoriteClick() {
        // When getShopIdentifier returns FAVORITE, the click is logged as an unfavorite; otherwise
        // it is logged as a favorite.
        val event = if (shopViewModel.getShopIdentifier() == FavoriteAction.FAVORITE.name) {
            AnalyticsEvent("mart_shop_unfav_click")
        } else {
            AnalyticsEvent("mart_shop_fav_click")
        }
        sendFirebaseEventAndParam(
            event,
            AnalyticsKeyValueParam("shop_id", shopViewModel.shopLiveData.value?.shop?.shopId),
            AnalyticsKeyValueParam("merchant_id", shopViewModel.shopLiveData.value?.merchantId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
        )
    }

    private fun trackSearchClick() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shop_search_click"),
            AnalyticsKeyValueParam("shop_id", shopViewModel.shopLiveData.value?.shop?.shopId),
            AnalyticsKeyValueParam("merchant_id", shopViewModel.shopLiveData.value?.merchantId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
        )
    }

    private fun trackDetailViewClick() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shop_detailview_click"),
            AnalyticsKeyValueParam("shop_id", shopViewModel.shopLiveData.value?.shop?.shopId),
            AnalyticsKeyValueParam("merchant_id", shopViewModel.shopLiveData.value?.merchantId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
        )
    }

    private fun trackShare() {
        // Unlike the other trackers, this one replaces null ids with 0 and a null name with an
        // empty string.
        val shopData = shopViewModel.shopLiveData.value

        sendFirebaseEventAndParam(
            AnalyticsEvent("share"),
            AnalyticsKeyValueParam("shop_id", (shopData?.shop?.shopId.orZeroLong())),
            AnalyticsKeyValueParam("merchant_id", (shopData?.merchantId.orZeroLong())),
            AnalyticsKeyValueParam("shop_name", (shopData?.shop?.shopName.orEmpty())),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen)),
        )
    }
    // endregion

    private fun shareText(text: String) {
        // The chooser starts only when the device is online; otherwise the elvis branch shows the
        // no-internet popup.
        requireActivity().isOnline().ifTrueGet {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }

            // No chooser title is given.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        } ?: showPopupNoInternet()
    }

    // region SnackBar
    private fun showRegisteredSuccess() {
        showSuccessSnackBar(getString(R.string.shop_landing_registered_success))
    }

    /**
     * Both snackbar variants go through showSnackBar and differ only in their background and icon
     * drawables.
     */
    private fun showSuccessSnackBar(message: String) {
        showSnackBar(
            message,
            CR.drawable.bg_common_snackbar_success,
            CR.drawable.ic_common_snack_bar_success,
        )
    }

    private fun showErrorSnackBar(message: String) {
        showSnackBar(
            message,
            CR.drawable.bg_common_snackbar_error,
            CR.drawable.ic_common_snack_bar_error,
        )
    }
    // endregion
}
