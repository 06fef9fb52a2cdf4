/*
 * Shows a paged list of the user's favorites, either shops (FOOD or MART) or OTA products (any
 * other type), and keeps it in step with FavoriteShopPresenter. The presenter is given this
 * fragment as its view in onViewCreated and calls back into the show and bind methods, which
 * append each page to shops or otaShops and pass the whole list to the adapter. The scroll
 * listener, the refresh handler and the reset callbacks all share the paging state (page,
 * hasNextPage, isLoading). Results from the merchant landing, mart landing and Flutter screens
 * remove or re-add single entries in place, and most item callbacks only send analytics events.
 */
package app.favorite.ui

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam as KeyValueParam
import app.common.enums.BannerType
import app.common.enums.ShopListSource
import app.di3.fragmentComponent
import app.environment.BookingRequest
import app.errors.factories.ErrorDisplay
import app.favorite.inject.FavoriteComponent
import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.FavoriteOtaDisplay
import app.favorite.ota.FavoriteShopDataDisplay
import app.favorite.ota.FavoriteShopDisplay
import app.listeners.RefreshListener
import app.logging.Logger
import app.pridenor.MartShopNavigator
import app.superapp.view.FavoriteShopPresenter
import app.superapp.view.SuperAppView
import app.util.SnackBarHelper
import app.util3.ifNullGet
import app.util3.ifTrueGet
import app.util3.isScrolledToBottom
import app.util3.setGone
import app.util3.setVisible
import bindings.EmptyStateBinding
import bindings.ErrorStateBinding
import bindings.FragmentFavoriteShopBinding
import com.linecorp.lich.component.lazyComponent
import delivery.ItemActions
import javax.inject.Inject
import th.co.selrira.common.base.LocationFragment
import th.co.selrira.robinlibrary.layoutmanager.CustomLinearLayoutManager
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.favorite.R as FavoriteR
import ui.adapter.ServiceListAdapter

class FavoriteShopFragment: LocationFragment(), SuperAppView, ItemActions, RefreshListener {
    private lateinit var binding: FragmentFavoriteShopBinding
    private var emptyStateBinding: EmptyStateBinding? = null
    private var errorStateBinding: ErrorStateBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(favoriteType: String, fromNavigate: Boolean)  =
            FavoriteShopFragment().apply {
                // onCreate reads these arguments back under the same keys, and a missing
                // FAVORITE_TYPE falls back to FOOD there.
                arguments = Bundle().apply {
                    putString("FAVORITE_TYPE", favoriteType)
                    putBoolean("IS_FROM_FAB_NAVIGATE", fromNavigate)
                }
            }
    }

    @Inject
    lateinit var favoriteShopPresenter: FavoriteShopPresenter

    private lateinit var favoriteShopAdapter: ServiceListAdapter

    /**
     * FOOD and MART select the shop endpoints. Any other value, OTA included, selects the OTA
     * endpoints with a fixed page size of 20.
     */
    private var favoriteType: String = BannerType.FOOD.name
    private var shopPage: FavoriteShopDisplay? = null
    private var otaPage: FavoriteOtaDisplay? = null
    /**
     * Set in requestNextPage and cleared only when a page is bound or paging is reset, so the
     * scroll listener cannot fire a second request while one is pending.
     */
    private var isLoading = false

    /**
     * Page index sent to the presenter, starting at 0. It is incremented before each next-page
     * request, reset to 0 by refresh and the reset callbacks, and overwritten by setUnreadCount.
     */
    private var page = 0;

    private var hasNextPage = false

    private var isFromFabNavigate = false

    /**
     * Assigned in onCreate because AndroidX requires result launchers to be registered before the
     * fragment is started. Using it before onCreate would hit an uninitialized lateinit.
     */
    private lateinit var martShopLandingLauncher: ActivityResultLauncher<Long>

    private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator)
    private var latitude = ""
    private var longitude = ""

    /**
     * Accumulated pages: each bind appends the new page and passes the whole list to the adapter.
     * These lists must be cleared (openProfileEditor, openAccountDetails) before a reload, or
     * entries repeat.
     */
    private val shops = arrayListOf<FavoriteShopDataDisplay>()
    private val otaShops = arrayListOf<FavoriteOtaDataDisplay>()
    private val shopIds = arrayListOf<Long>()

    /**
     * Drives infinite scrolling and makes pull-to-refresh available only at the top of the list.
     * Any exception is logged so a scroll event never crashes the screen.
     */
    private inner class FavoriteScrollListener(private val scrollListenerView: RecyclerView): RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // RecyclerView also calls onScrolled with 0,0 after a layout pass. Skipping that call
            // avoids requesting a page just because the list was laid out.
            if (dx == 0  && dy == 0) return
            try {
                // Example: 20 items are loaded, hasNextPage is true and the user reaches the last
                // row, so page goes from 0 to 1. isLoading then blocks further calls until that
                // page is bound.
                if (scrollListenerView.isScrolledToBottom && hasNextPage && !isLoading) {
                    requestNextPage()
                }
                // canScrollVertically(-1) is false only at the top, so refresh is enabled there
                // alone; otherwise an upward drag in the middle of the list would start a refresh.
                when(scrollListenerView.canScrollVertically(-1)) {
                    true ->  binding.swipeRefresh.setEnable(false)
                    false ->  binding.swipeRefresh.setEnable(true)
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            try {
                // Covers a list that comes to rest at the bottom without a further onScrolled
                // call. The same three guards keep this from repeating a request that onScrolled
                // already made.
                if (scrollListenerView.isScrolledToBottom && hasNextPage && !isLoading) {
                    when(newState) {
                        RecyclerView.SCROLL_STATE_IDLE ->  requestNextPage()
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    /**
     * Shows the footer loader and asks for the next page with the refresh flag false. The response
     * comes back through showDisplayList or showDeleteAccountDialog, which clear isLoading.
     */
    private fun requestNextPage() {
        favoriteShopAdapter.showLoader()
        page++
        isLoading = true
        when {
            favoriteType == BannerType.FOOD.name || favoriteType == BannerType.MART.name -> {
                favoriteShopPresenter.loadFavoriteShopList(latitude, longitude,page, false, isFromFabNavigate, favoriteType)
            }
            else -> favoriteShopPresenter.loadFavoriteOtaList(favoriteType, page, 20, isFromFabNavigate, false)
        }
    }

    override fun inject() {
        FavoriteComponent.builder()
            .coreComponent(fragmentComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            favoriteType = it.getString("FAVORITE_TYPE") ?: BannerType.FOOD.name
            isFromFabNavigate = it.getBoolean("IS_FROM_FAB_NAVIGATE")
        }
        // Must run in onCreate, before the fragment is started, so the mart landing launcher is
        // registered in time.
        registerMartLandingResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteShopBinding.inflate(inflater, container, false)
        // The empty and error layouts are bound from the same root as the list. They are nullable,
        // so every show method reaches them through safe calls.
        emptyStateBinding = EmptyStateBinding.bind(binding.root)
        errorStateBinding = ErrorStateBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be set before retryInit and refresh so that any callbacks those calls
        // trigger reach this fragment.
        favoriteShopPresenter.setView(this)
        favoriteShopPresenter.retryInit()
        favoriteShopPresenter.refresh()

        // The landing event depends on how the screen was opened. The floating navigation path
        // uses the Food and Mart groups; the other path uses the SuperApp group.
        if (isFromFabNavigate) {
            trackFoodAndMartLandingViews()
        } else {
            trackSuperAppLandingViews()
        }
    }

    override fun destroyPresenter() {
        favoriteShopPresenter.onDestroy()
    }

    /**
     * Hides the list and the error layout and shows the empty layout. The message falls back to
     * the no-saved text when errorDisplay or its message is null.
     */
    override fun showEmptyState(errorDisplay: ErrorDisplay?) {
        binding.rvCybeZaList.setGone()
        emptyStateBinding?.let {
            it.emptyMessageScroll.setVisible()
            it.emptyStateLayout.setVisible()
            val message = errorDisplay?.messageOrEmpty ?: getString(FavoriteR.string.favorite_shop_no_saved)
            it.emptyStateText.text = message
        }
        errorStateBinding?.let {
            it.errorStateLayout.setGone()
            it.errorMessageScroll.setGone()
        }
    }

    /**
     * Fills the inline error layout rather than opening a dialog. It sets the system-error icon
     * and uses the title and detail from errorDisplay, each falling back to a resource string when
     * null, and hides the list and empty layouts.
     */
    override fun showConfirmDialog(errorDisplay: ErrorDisplay) {
        binding.rvCybeZaList.setGone()
        emptyStateBinding?.let {
            it.emptyStateLayout.setGone()
            it.emptyMessageScroll.setGone()
        }
        errorStateBinding?.let {
            it.searchNotFoundIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_common_system_error))
            val title = errorDisplay.titleText ?: getString(FavoriteR.string.favorite_shop_empty_state_title)
            it.searchNotFoundHeader.text = title
            val detail = errorDisplay.messageOrEmpty ?: getString(FavoriteR.string.favorite_shop_empty_state_detail)
            it.searchNotFoundDetail.text = detail
            it.errorStateLayout.setVisible()
            it.errorMessageScroll.setVisible()
        }
    }

    /**
     * The swipe container is hidden while the full-screen loader shows, so the list and the loader
     * are not visible together.
     */
    override fun showLoading() {
        binding.customLoading.setVisible()
        binding.swipeRefresh.setGone()
    }

    override fun hideLoading() {
        binding.customLoading.setGone()
        binding.swipeRefresh.setVisible()
    }

    override fun hideListLoader() {
        favoriteShopAdapter.hideLoader()
    }

    /**
     * Any failure while adding the listener is logged, not thrown.
     */
    private fun attachScrollListener() {
        runCatching {
            binding.rvCybeZaList.let {
                it.addOnScrollListener(FavoriteScrollListener(it))
            }
        }.onFailure {
            Logger.error(it)
        }
    }

    override fun initView() {
        // The listener is attached before the adapter exists. This works because the listener
        // reaches favoriteShopAdapter only when it requests a page, which needs a scrolled, filled
        // list.
        attachScrollListener()
        favoriteShopAdapter = ServiceListAdapter(this, favoriteType)
        binding.rvCybeZaList.let {
            it.setLayoutManager(CustomLinearLayoutManager(requireContext()))
            it.setAdapter(favoriteShopAdapter)
            // With no item animator, the remove-and-add updates below change rows without item
            // animations.
            it.setItemAnimator(null)
            it.setHasFixedSize(true)
        }
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Shop page path: append the page, update hasNextPage, drop the footer loader, then show the
     * list over any empty or error state.
     */
    override fun showDisplayList(display: FavoriteShopDisplay) {
        bindShopData(display)
        hideListLoader()
        showContent()
    }

    private fun bindShopData (favoriteShopDisplay: FavoriteShopDisplay) {
        shopPage = favoriteShopDisplay
        // Example: a first page of 20 followed by a second page of 5 leaves 25 entries in shops,
        // and all of them go to setItems.
        shops.addAll(favoriteShopDisplay.shopsList)
        hasNextPage = favoriteShopDisplay.pagination.hasNextPage
        favoriteShopAdapter.setItems(shops)
        isLoading = false
    }

    private fun showContent() {
        binding.rvCybeZaList.setVisible()
        emptyStateBinding?.let {
            it.emptyMessageScroll.setGone()
            it.emptyStateLayout.setGone()
        }
        errorStateBinding?.let {
            it.errorStateLayout.setGone()
            it.errorMessageScroll.setGone()
        }
    }

    /**
     * OTA counterpart of showDisplayList: appends the page to otaShops, passes it to setProducts
     * and shows the list.
     */
    override fun showDeleteAccountDialog(display: FavoriteOtaDisplay) {
        bindOtaData(display)
        hideListLoader()
        showContent()
    }

    private fun bindOtaData (favoriteOtaDisplay: FavoriteOtaDisplay) {
        otaPage = favoriteOtaDisplay
        otaShops.addAll(favoriteOtaDisplay.otaList)
        hasNextPage = favoriteOtaDisplay.pagination.hasNextPage
        favoriteShopAdapter.setProducts(otaShops)
        isLoading = false
    }

    /**
     * Opens the merchant landing screen for this shop. landingMerchantLauncher handles the result
     * and may update or remove the row.
     */
    override fun onAddressClick(display: FavoriteShopDataDisplay) {
        landingMerchantLauncher.launch(
            LandingMerchantActivity.LandingMerchantContract.Input.Shop(
                display.shopId,
                ShopListSource.FAVORITE_SHOP_LIST.name
            )
        )
    }

    /**
     * Sends the Mart unfavorite event when the screen was opened from the floating navigation,
     * otherwise the SuperApp mart event. Only the Mart variant includes shop_name. The list itself
     * is not changed here.
     */
    override fun onAddressRemoved(display: FavoriteShopDataDisplay) {
        if (isFromFabNavigate) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_favlist_unfav_click"),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_name", display.shopName),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "Mart"),
                KeyValueParam("screen_name", getString(FavoriteR.string.mart_favlist_screen))
            )
        } else {
            sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_navbarfavmart_unfav_click"),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "SuperApp"),
                KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritemart_screen))
            )
        }
    }

    /**
     * Sends the food select event. The SuperApp variant is used unless the screen was opened from
     * the floating navigation, which uses the Food variant.
     */
    override fun onDismiss(display: FavoriteShopDataDisplay) {
        if (!isFromFabNavigate) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_navbarfavfood_select_click"),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "SuperApp"),
                KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritefood_screen))
            )
        } else {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_favlist_select_click"),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "Food"),
                KeyValueParam("screen_name", getString(FavoriteR.string.food_favlist_screen))
            )
        }
    }

    /**
     * The count from the presenter replaces the page index used by the next request.
     */
    override fun setUnreadCount(count: Int) {
        page = count
    }

    /**
     * Sends the mart select event. The Mart variant (with shop_name) is used for the floating
     * navigation path, the SuperApp variant otherwise.
     */
    override fun onAddressConfirmed(display: FavoriteShopDataDisplay) {
       if (isFromFabNavigate) {
           sendFirebaseEventAndParam(
               AnalyticsEvent("mart_favlist_select_click"),
               KeyValueParam("shop_id", display.shopId),
               KeyValueParam("merchant_id", display.merchantId),
               KeyValueParam("shop_name", display.shopName),
               KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
               KeyValueParam("content_group", "Mart"),
               KeyValueParam("screen_name", getString(FavoriteR.string.mart_favlist_screen))
           )
       } else {
           sendFirebaseEventAndParam(
               AnalyticsEvent("superapp_navbarfavmart_select_click"),
               KeyValueParam("merchant_id", display.merchantId),
               KeyValueParam("shop_id", display.shopId),
               KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
               KeyValueParam("content_group", "SuperApp"),
               KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritemart_screen))
           )
       }
    }

    /**
     * Opens the Flutter screen on the otaFavorite route with a BookingRequest built from the item.
     * flutterLauncher receives the result.
     */
    override fun onDeliveryPointChanged(display: FavoriteOtaDataDisplay) {
        flutterLauncher.launch(
            RobinhoodFlutterActivity.FlutterResultContract.InputValues(
                "otaFavorite",
                buildFlutterData(display)
            )
        )
    }

    /**
     * Each null optional field becomes an empty string, and the user type is empty when there is
     * no cached mode. env is fixed to prod.
     */
    private fun buildFlutterData(item: FavoriteOtaDataDisplay): BookingRequest {
        return BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setUserType(userModeFromCache?.name ?: "")
            .setIdToken(encryptedSharedPreferenceHelper.getIdToken())
            .setAccessToken(encryptedSharedPreferenceHelper.getAccessToken())
            .setServiceName(item.serviceName)
            .setProductId(item.productId)
            .setCityId(item.cityId ?: "")
            .setCountryId(item.countryId ?: "")
            .setSupplierId(item.supplierId ?: "")
            .setPickupLocation(item.pickupLocation ?: "")
            .setReturnLocation(item.returnLocation ?: "")
            .setPickupCounter(item.pickupCounter ?: "")
            .setReturnCounter(item.returnCounter ?: "")
            .setLanguage(preferencesHelper.language)
            .setEnv("prod")
            .build()
    }

    override fun onSearchAddress(display: FavoriteShopDataDisplay) {
    }

    override fun onAddressEdit(display: FavoriteShopDataDisplay) {
    }

    /**
     * Uses the favoriteType passed in by the adapter, which shadows the field, and the last known
     * coordinates, which stay empty until a location arrives.
     */
    override fun onAddressError(display: FavoriteShopDataDisplay, favoriteType: String) {
        favoriteShopPresenter.addFavoriteShop(display, latitude, longitude, favoriteType)
    }

    /**
     * OTA items are always added with the OTA type, whatever favoriteType holds.
     */
    override fun onDeliveryPointSelected(display: FavoriteOtaDataDisplay) {
        favoriteShopPresenter.addFavoriteOta(display, BannerType.OTA.name)
    }

    /**
     * Sends the food unfavorite event, SuperApp or Food depending on the entry path. No list
     * change happens here.
     */
    override fun onRetry(display: FavoriteShopDataDisplay) {
        if (!isFromFabNavigate) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_navbarfavfood_unfav_click"),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "SuperApp"),
                KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritefood_screen))
            )
        } else {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_favlist_unfav_click"),
                KeyValueParam("merchant_id", display.merchantId),
                KeyValueParam("shop_id", display.shopId),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "Food"),
                KeyValueParam("screen_name", getString(FavoriteR.string.food_favlist_screen))
            )
        }
    }

    override fun onClearAddress(display: FavoriteShopDataDisplay) {
        // Opens the mart shop landing screen by shop id. The launcher registered in
        // registerMartLandingResult handles the result.
        martShopLandingLauncher.launch(display.shopId)
    }

    /**
     * Each block is guarded by a comparison with favoriteType, and FOOD and MART cannot both
     * match.
     */
    private fun trackFoodAndMartLandingViews() {
        (favoriteType == BannerType.FOOD.name).ifTrueGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_favlist_landing_view"),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "Food"),
                KeyValueParam("screen_name", getString(FavoriteR.string.food_favlist_screen))
            )
        }
        (favoriteType == BannerType.MART.name).ifTrueGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_favlist_landing_view"),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "Mart"),
                KeyValueParam("screen_name", getString(FavoriteR.string.mart_favlist_screen))
            )
        }
    }

    /**
     * The mart event is chained through ifNullGet on the result of the FOOD block.
     */
    private fun trackSuperAppLandingViews() {
        (favoriteType == BannerType.FOOD.name).ifTrueGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_navbarfavfood_landing_view"),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "SuperApp"),
                KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritefood_screen))
            )
        }.ifNullGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_navbarfavmart_landing_view"),
                KeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                KeyValueParam("content_group", "SuperApp"),
                KeyValueParam("screen_name", getString(FavoriteR.string.superapp_favoritemart_screen))
            )
        }
    }

    private fun registerMartLandingResult() {
        // Only result code 101 with data is handled. A missing shop id reads as 0 and is ignored,
        // and a missing status defaults to favorite.
        martShopLandingLauncher = martFacade.registerMartShopResultLauncher(this) { resultCode, resultData ->
            if (resultCode == 101 && resultData != null) {
                val returnedShopId = resultData.getLongExtra("RESULT_DATA_SHOP_ID", 0)
                val returnedFavStatus = resultData.getBooleanExtra("RESULT_DATA_FAV_STATUS", true)
                if (returnedShopId != 0L) {
                    updateShopFavoriteState(returnedShopId, returnedFavStatus)
                }
            }
        }
    }

    /**
     * A shop that is still a favorite is removed from the adapter and added again; an unfavorited
     * shop is only removed. An id the adapter cannot find changes nothing.
     */
    private fun updateShopFavoriteState(shopId: Long, isFavorite: Boolean) {
        if (isFavorite) {
            favoriteShopAdapter.findItemById(shopId)
                ?.let {
                    favoriteShopAdapter.removeItem(it)
                    favoriteShopAdapter.addItem(it)
                }
        } else {
            favoriteShopAdapter.findItemById(shopId)
                ?.let { favoriteShopAdapter.removeItem(it) }
        }
    }

    /**
     * Receives the Flutter result's unfavorite flag as isFavorite. When it is true the product is
     * removed; when it is false the product is removed and added back.
     */
    private fun updateOtaFavoriteState(productId: String, isFavorite: Boolean) {
        if (isFavorite) {
            favoriteShopAdapter.findProductById(productId)
                ?.let { favoriteShopAdapter.removeProduct(it) }
        } else {
            favoriteShopAdapter.findProductById(productId)
                ?.let {
                    favoriteShopAdapter.removeProduct(it)
                    favoriteShopAdapter.addProduct(it)
                }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created. It uses
     * the same rule as the mart launcher: code 101 with a nonzero shop id updates the list.
     */
    private val landingMerchantLauncher = registerForActivityResult(
        LandingMerchantActivity.LandingMerchantContract()
    ) { (x, y) ->
        if (x == 101 && y != null) {
            val shopId = y.getLongExtra("RESULT_DATA_SHOP_ID", 0)
            val isFavorite = y.getBooleanExtra("RESULT_DATA_FAV_STATUS", true)
            if (shopId != 0L) {
                updateShopFavoriteState(shopId, isFavorite)
            }
        }
    }

    /**
     * The list is updated only on RESULT_OK with data that holds a BookingRequest under
     * FLUTTER_DATA_EXTRA. A null unfavorite counts as false, and a null productId becomes an empty
     * string.
     */
    private val flutterLauncher = registerForActivityResult(
        RobinhoodFlutterActivity.FlutterResultContract()
    ) { output ->
        val data = output.intent
        val isSuccess = output.resultCode == Activity.RESULT_OK
        if (isSuccess && data != null) {
            val result = data.getParcelableExtra<BookingRequest>("FLUTTER_DATA_EXTRA")
            result?.let {
                val unfavorite = it.unfavorite
                val productId = it.productId ?: ""
                updateOtaFavoriteState(productId, unfavorite == true)
            }
        }
    }

    override fun requestCurrentLocationFromGps() {
        getCurrentLocation()
    }

    override fun navigateBack() {
        // Ends the swipe refresh animation started by onRefreshing.
        binding.swipeRefresh.finishRefresh()
    }

    override fun showToast(message: String) {
        (activity)?.let {
            SnackBarHelper.showSnackbar(
                it as AppCompatActivity,
                it.findViewById(android.R.id.content),
                R.drawable.ic_common_snack_bar_error,
                message,
                R.color.white,
                AppCompatResources.getDrawable(it, R.drawable.bg_common_snackbar_error),
                duration = 2000
            )
        }
    }


    // needed location
    override fun doRequestPermission() {}

    override fun doOnLocationNotGranted() {}

    override fun doOnLocationNotEnabled() {}

    override fun doAfterGrantedPermission() {}

    override fun doAfterCheckLocationService() {
        // The location service check is done, so fetch the location. The result arrives in
        // doOnGetCurrentLocation.
        getCurrentLocation()
    }

    override fun doOnGetCurrentLocation(location: Location) {
        // Coordinates are converted to Float before formatting, so they keep about seven
        // significant digits. The same strings are stored by showMessage and saved by the
        // presenter.
        showMessage("${location.latitude.toFloat()}", "${location.longitude.toFloat()}")
        favoriteShopPresenter.saveDeliveryPoint("${location.latitude.toFloat()}", "${location.longitude.toFloat()}")
    }

    override fun showMessage(lat: String, long: String) {
        // Stores the coordinates for later shop requests, then loads the current page (not reset
        // to 0) with the refresh flag false.
        latitude = lat
        longitude = long
        when {
            favoriteType == BannerType.FOOD.name || favoriteType == BannerType.MART.name -> {
                favoriteShopPresenter.loadFavoriteShopList(lat, long, page, false, isFromFabNavigate, favoriteType)
            }
            else -> favoriteShopPresenter.loadFavoriteOtaList(favoriteType, page, 20, isFromFabNavigate, false)
        }
    }

    override fun showPaymentMenu(favoriteOtaDataDisplay: FavoriteOtaDataDisplay) {
        // Removes the product locally, then reloads with the remaining product count as the first
        // argument, page 0 and size 20.
        favoriteShopAdapter.removeProduct(favoriteOtaDataDisplay)
        favoriteShopPresenter.loadFavoriteOtaPage(favoriteShopAdapter.getProductCount(), favoriteType, 0, 20, isFromFabNavigate)
    }

    override fun showSettingsMenu(favoriteShopDataDisplay: FavoriteShopDataDisplay) {
        // Shop counterpart: removes the row, then reloads with the remaining item count, the
        // stored coordinates and page 0.
        favoriteShopAdapter.removeItem(favoriteShopDataDisplay)
        favoriteShopPresenter.loadFavoriteShopPage(favoriteShopAdapter.getItemsCount(), latitude, longitude,0, isFromFabNavigate, favoriteType)
    }

    override fun openProfileEditor() {
        // Resets paging and drops the accumulated shops so the next bind starts a new list.
        // otaShops is left as is.
        isLoading = false
        page = 0
        hasNextPage = false
        shops.clear()
    }

    override fun openAccountDetails() {
        // OTA counterpart: resets paging and clears otaShops, leaving shops as is.
        isLoading = false
        page = 0
        hasNextPage = false
        otaShops.clear()
    }

    override fun onRefreshing() {
        // Resets paging and shopIds but keeps shops and otaShops, then loads page 0 with the
        // refresh flag true and the last known coordinates.
        binding.swipeRefresh.setDescription(getString(R.string.common_loading))
        isLoading = false
        page = 0
        hasNextPage = false
        shopIds.clear()
        when {
            favoriteType == BannerType.FOOD.name || favoriteType == BannerType.MART.name -> {
                favoriteShopPresenter.loadFavoriteShopList(latitude, longitude,page, true, isFromFabNavigate, favoriteType)
            }
            else -> favoriteShopPresenter.loadFavoriteOtaList(favoriteType, page, 20, isFromFabNavigate, true)
        }
    }

    override fun onRefreshComplete() {
    }
}
