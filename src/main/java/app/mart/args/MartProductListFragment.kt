/*
 * Shows one shop's products as a paged list and routes product taps either to a detail screen or
 * to a confirm-order sheet. onCreateView inflates the binding; onViewCreated then attaches the
 * adapter, passes the argument category to the fragment-scoped view model, hooks up both refresh
 * layouts and starts observing. The parent-scoped ShopViewModel supplies the shop, counts, user
 * mode and order menus, and the fragment pushes these into the fragment-scoped view model and the
 * adapter. Adapter load states and product taps go through that view model and come back as
 * ToggleState values, which handleUiEvent turns into loading, refresh or navigation actions.
 */
package app.mart.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.basket.navigation.BasketIntents
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.common.enums.UserType
import app.errors.factories.DialogMessageDisplay
import app.listeners.RefreshListener
import app.mart.binding.MartShopProductBinding
import app.mart.shop.LoadStateFooterAdapter
import app.mart.shop.ShopMenuAdapter
import app.merchant.model.MerchantProductDisplay
import app.merchant.model.ProductCategoriesDisplay
import app.providers.core.MartComponentImpl
import app.ui.state2.ToggleState
import app.util3.orZeroLong
import app.di3.fragmentComponent
import mart.landing.DeliveryLocationViewModel
import mart.landing.MartShopViewModel
import mart.landing.ShopViewModel
import com.linecorp.lich.component.c_2
import dialog.ActionBottomSheet
import dialog.CallbackMessageSheet
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.`in`.robinhood.mart.R
import app.dialog.ImageDialog

class MartProductListFragment : BaseFragment(), RefreshListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; viewBinding throws if it is read outside
     * that window.
     */
    private var binding: MartShopProductBinding? = null
    private val viewBinding get() = binding!!

    /**
     * Filled by inject(); the lazy view models below read it on first access, so they must not be
     * touched before injection.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val productListViewModel: MartShopViewModel by lazy {
        ViewModelProvider(this, factory).get(MartShopViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so it is shared beyond this fragment; only its productsLiveData
     * is read, when navigating to the product detail.
     */
    private val shopViewModel: DeliveryLocationViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[DeliveryLocationViewModel::class.java]
    }

    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not nested
     * inside another.
     */
    private val merchantViewModel: ShopViewModel by lazy {
        ViewModelProvider(requireParentFragment(), factory)[ShopViewModel::class.java]
    }

    /**
     * Each load state change is forwarded with the current itemCount, and the view model turns it
     * into the viewState that handleUiEvent handles.
     */
    private val productAdapter: ShopMenuAdapter by lazy {
        ShopMenuAdapter(this::productClicked, this::productShopClicked).apply {
            addLoadStateListener { loadState ->
                productListViewModel.updateViewState(loadState, itemCount)
            }
        }
    }
    private val productRouter: BasketIntents by c_2.b(this, BasketIntents)

    companion object {
        // The category, which may be null, is stored under the key that readArguments reads back.
        fun newInstance(productList: ProductCategoriesDisplay?) =
            MartProductListFragment().apply {
                arguments = bundleOf("PRODUCT_CATEGORY_EXTRA" to productList)
            }
    }

    /**
     * When scrolling settles and the list cannot move further down, the adapter is asked to retry
     * loading.
     */
    inner class BottomScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reached the end of the list
            if (!recyclerView.canScrollVertically(1))
                productAdapter.retry()
        }
    }

    /**
     * readArguments runs before observeViewModel, so the selected category is already set when
     * observers deliver their current values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        readArguments()
        setupRefreshListeners()
        observeViewModel()
    }

    private fun showConfirmOrderDialog(data: MerchantProductDisplay) {
        val message = DialogMessageDisplay(
            title = getString(R.string.dialog_confirm_order_title),
            message = getString(R.string.dialog_confirm_order_desc),
            cancelText = getString(
                th.`in`.robinhood.R.string.common_cancel
            ),
            confirmText = getString(th.`in`.robinhood.R.string.common_confirm)
        )

        // Cancel does nothing; confirm adds the product to the basket using the martAccount value
        // last set from listOrderMenuLiveData.
        CallbackMessageSheet({}, {
            with(productListViewModel) {
                addToBasket(
                    martAccount.value,
                    data
                )
            }
        }).apply {
            arguments = Bundle().apply {
                putParcelable("DIALOG_MESSAGE_EXTRA", message)
            }
            show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            // Not cancelable, so the sheet closes only through one of its two buttons.
            isCancelable = false
        }
    }

    private fun showRegisterDialog() {
        val message = DialogMessageDisplay(
            title = getString(th.`in`.robinhood.R.string.common_popup_register),
            message = getString(th.`in`.robinhood.R.string.common_popup_register_description),
            confirmText = getString(
                th.`in`.robinhood.R.string.common_popup_register
            ),
            cancelText = getString(th.`in`.robinhood.R.string.common_cancel)
        )
        // Both buttons log an event. Confirm also stores the current merchantId and shop type 1 in
        // preferences before it opens the login screen.
        ActionBottomSheet(cancelCallback = {
            sendFirebaseEvent(AnalyticsEvent("mart_detail_cancel_dialog"))
        }, confirmCallback = {
            sendFirebaseEvent(AnalyticsEvent("mart_detail_register_dialog"))
            preferencesHelper.loginFromShopId = productListViewModel.merchantId
            preferencesHelper.loginFromShopType = 1
            startActivity(
                OnboardingLoginActivity.createIntent(
                    requireContext(),
                    false
                )
            )
        }).apply {
            arguments = Bundle().apply {
                putParcelable("DIALOG_MESSAGE_EXTRA", message)
            }
            show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            isCancelable = false
        }
    }

    /**
     * Sends a select_item event with a one-item bundle. A null productId becomes "0", and missing
     * shop or merchant fields fall back to 0 or an empty string.
     */
    private fun sendSelectItemEvent(product: MerchantProductDisplay) {
        val bundle = Bundle().apply {
            product.productDisplay.let {
                putString("item_id", it.productId.orZeroLong().toString())
                putString("item_name", it.productName)
                putDouble("price", it.productPrice)
            }
        }
        val listShop = productListViewModel.merchantLanding
        val merchant = merchantViewModel.shopLiveData.value
        sendFirebaseEventAndParam(
            AnalyticsEvent("select_item"),
            AnalyticsKeyValueParam("item_list_id", listShop?.shopId.orZeroLong()),
            AnalyticsKeyValueParam("item_list_name", listShop?.shopName.orEmpty()),
            AnalyticsKeyValueParam("shop_id", listShop?.shopId.orZeroLong()),
            AnalyticsKeyValueParam("shop_name", listShop?.shopName.orEmpty()),
            AnalyticsKeyValueParam("items", arrayOf(bundle)),
            AnalyticsKeyValueParam("merchant_id", merchant?.merchantId.orZeroLong()),
            AnalyticsKeyValueParam("currency", "THB"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shop_screen))
        )
    }

    /**
     * Does nothing without arguments; a missing category key passes null on to the view model.
     */
    private fun readArguments() {
        arguments?.let { arg ->
            val merchant =
                arg.getParcelable<ProductCategoriesDisplay>("PRODUCT_CATEGORY_EXTRA")

            productListViewModel.setSelectedMerchant(data = merchant)
        }
    }

    /**
     * Pulling either layout calls onRefreshing on this fragment.
     */
    private fun setupRefreshListeners() = with(viewBinding) {
        listOf(errorRefreshLayout, refreshLayout).forEach {
            it.setOnRefreshListener(this@MartProductListFragment)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped with the view and registered
     * again on the next onViewCreated.
     */
    private fun observeViewModel() = with(productListViewModel) {
        viewState.observe(viewLifecycleOwner, { this@MartProductListFragment.handleUiEvent(it) })

        errorDialog.observe(viewLifecycleOwner, { showErrorDialog(it) })

        // Null paging values are ignored; submitted data is tied to the view lifecycle.
        productPaging.observe(viewLifecycleOwner, { it?.let { productAdapter.submitData(viewLifecycleOwner.lifecycle, it) } })

        merchantViewModel.shopLiveData.observe(viewLifecycleOwner, { setMerchantLanding(martMerchantLandingDisplay = it) })

        // A positive value is passed as the category id, and zero or null passes null; for example
        // 5 gives 5, and 0 gives null.
        merchantViewModel.totalCountLiveData.observe(viewLifecycleOwner, {
            loadPagingIfNotLoading(
                shopId = merchantId,
                productCategoryId = if (it.orZeroLong() > 0) it else null
            )
        })

        // The toolbar flag is applied to both refresh layouts.
        merchantViewModel.updatingLiveData.observe(viewLifecycleOwner, {
            viewBinding.apply {
                errorRefreshLayout.setIsToolbarExpand(it)
                refreshLayout.setIsToolbarExpand(it)
            }
        })

        // An order menu update refreshes the basket state and gives the adapter the shop data
        // together with the current merchantId.
        merchantViewModel.orderMenuLiveData.observe(viewLifecycleOwner, {
            setBasketTransaction(it)
            productAdapter.setShopData(it, productListViewModel.merchantId)
        })

        merchantViewModel.listOrderMenuLiveData.observe(viewLifecycleOwner, {
            productListViewModel.setMartAccount(it)
        })
    }

    /**
     * The RecyclerView gets a wrapper that combines productAdapter with a footer showing load
     * state, not productAdapter itself.
     */
    private fun setupRecyclerView() {
        viewBinding.rvMenuList.apply {
            addOnScrollListener(BottomScrollListener())
            adapter = productAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        }
    }

    private fun productClicked(product: MerchantProductDisplay) {
        // Any user mode other than NORMAL, including a null value, shows the register sheet and
        // does not select the product.
        if (merchantViewModel.userModeLiveData.value != UserType.NORMAL.name) return showRegisterDialog()
        productListViewModel.selectShop(product)
    }

    private fun navigateToProductDetail(product: MerchantProductDisplay) {
        sendSelectItemEvent(product)
        // The select_item event has already been sent, but navigation is skipped when no shop is
        // loaded yet.
        merchantViewModel.shopLiveData.value?.let {
            // Quantity starts at 1, and the product price is used for both price and priceForMart.
            val menu = OrderMenuDisplay(
                product.productDisplay.productId,
                product.productDisplay.productName,
                product.productDisplay.productDescription,
                product.productDisplay.productCapacity.toString(),
                productAmountLimit = product.productDisplay.productAmountLimit,
                photo = product.productDisplay.productPhoto,
                price = product.productDisplay.productPrice,
                quantity = 1,
                priceForMart = product.productDisplay.productPrice
            )
            val basketOrder = BasketOrder(
                merchantId = it.merchantId,
                shopId = it.shop.shopId ?: 0L,
                shopName = it.shop.shopName,
                merchantLat = it.shop.shopLatitude.toDouble(),
                merchantLng = it.shop.shopLongitude.toDouble()
            )
            startActivity(
                productRouter.createIntentBasketMenuModifierActivity(
                    parcelable = menu,
                    cachedMap = basketOrder,
                    uaDetails = shopViewModel.productsLiveData.value
                )
            )
        }
    }

    /**
     * Unset shows loading and Locked hides it. Hidden ends both refresh animations, and Selected
     * does both. The two product states open the detail screen or the confirm sheet, and any other
     * state is ignored.
     */
    private fun handleUiEvent(viewState: ToggleState) {
        when (viewState) {
            is ToggleState.Unset -> showLoading()
            is ToggleState.Locked -> hideLoading()
            is ToggleState.Hidden -> viewBinding.apply {
                errorRefreshLayout.finishRefresh()
                refreshLayout.finishRefresh()
            }
            is ToggleState.Selected -> {
                hideLoading()
                viewBinding.apply {
                    errorRefreshLayout.finishRefresh()
                    refreshLayout.finishRefresh()
                }
            }
            is ToggleState.ProductSelected -> navigateToProductDetail(viewState.product)
            is ToggleState.ProductLocked -> showConfirmOrderDialog(viewState.product)
            else -> Unit
        }
    }

    /**
     * Opens the given photo string in a full-screen dialog with a close button.
     */
    private fun productShopClicked(string: String) {
        ImageDialog(requireContext()).apply {
            newFullScreenDialog()
                .showPhoto(string)
                .setCloseButton()
                .show()
        }
    }

    /**
     * Builds the component from fragmentComponent() and injects this fragment, which fills
     * factory.
     */
    override fun inject() {
        MartComponentImpl.builder()
            .component(fragmentComponent())
            .build().injectMartView(this)
    }

    override fun destroyPresenter() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MartShopProductBinding.inflate(inflater, container, false)
        viewBinding.setViewModel(productListViewModel)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onRefreshComplete() = Unit

    /**
     * The adapter is detached while the binding still exists, because viewBinding would throw once
     * binding is null.
     */
    override fun onDestroyView() {
        viewBinding.rvMenuList.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Pull-to-refresh reloads using the stored merchantId and selectedMerchantId, not the
     * count-based id used by the totalCountLiveData observer.
     */
    override fun onRefreshing() {
        productListViewModel.loadPaging(
            shopId = productListViewModel.merchantId,
            productCategoryId = productListViewModel.selectedMerchantId
        )
    }

}
