/*
 * Holds the state for a mart shop screen: the paged product list, the basket, the shop landing
 * data, the selected category and a single ToggleState the screen reacts to. loadPaging fetches
 * products into pagingSource. productPaging merges those products with the current basket so each
 * item shows its basket quantity. updateViewState turns paging load states into ToggleState
 * values, and the order of its checks decides which state wins. loadingSource is shared by
 * updateViewState and loadPagingIfNotLoading: once it turns true, loadPagingIfNotLoading stops
 * fetching.
 */
package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketOrderingRequest
import app.basket3.BasketTransactionDisplay
import app.common.enums.BannerType
import app.mart.landing.MartLandingViewModel
import app.merchant.model.MartMerchantLandingDisplay
import app.merchant.model.MerchantProductDisplay
import app.merchant.model.ProductCategoriesDisplay
import app.merchant.model.ShopDisplay
import app.merchant.model.ShopMapper
import app.order4.ListOrderMenu
import app.request.ProductListRequest
import app.ui.state2.ToggleState
import app.util3.booleanOrFalse
import app.util3.orZeroLong
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData as PagedData
import androidx.paging.map
import th.co.selrira.common.errors.ErrorMessageMapper

class MartShopViewModel @Inject constructor(
    private val controller: MartLandingViewModel,
    private val basketController: BasketOrderingViewModel,
    private val mapper: ShopMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    private val pagingSource by lazy {
        MutableLiveData<PagedData<MerchantProductDisplay>>()
    }
    private val viewStateSource by lazy {
        MutableLiveData<ToggleState>()
    }
    private val basketTransactionSource by lazy {
        MutableLiveData<BasketTransactionDisplay>()
    }
    private val merchantLandingSource by lazy {
        MutableLiveData<MartMerchantLandingDisplay>()
    }
    private val martAccountSource by lazy {
        MutableLiveData<ListOrderMenu>()
    }
    private val selectedMerchantSource by lazy {
        MutableLiveData<ProductCategoriesDisplay>()
    }
    /**
     * Starts false, so loadPagingIfNotLoading allows fetches until updateViewState sets this to
     * true.
     */
    private val loadingSource by lazy {
        MutableLiveData(false)
    }

    val viewState: LiveData<ToggleState> = viewStateSource
    val martAccount: LiveData<ListOrderMenu> = martAccountSource
    val merchantLanding: ShopDisplay?
        get() = merchantLandingSource.value?.shop
    /**
     * Falls back to 0 when no landing data has been set yet.
     */
    val merchantId: Long
        get() = merchantLandingSource.value?.shop?.shopId.orZeroLong()
    /**
     * Null when no category is selected, and then loadPaging only proceeds for a null category id.
     */
    val selectedMerchantId: Long?
        get() = selectedMerchantSource.value?.productCategoryId?.toLong()

    // extension functions
    private fun CombinedLoadStates.isLoadingState(): Boolean =
        append is LoadState.Loading || prepend is LoadState.Loading
    /**
     * Any page number of 0 or below counts as the first page, through isZeroPage.
     */
    private fun CombinedLoadStates.matchedFirstPageLoading(index: Int): Boolean =
        isLoadingState() && refresh.endOfPaginationReached && index.isZeroPage
    private fun CombinedLoadStates.isErrorState(): Boolean =
        append is LoadState.Error || prepend is LoadState.Error
    private fun CombinedLoadStates.hasErrorLoadingFinished(): Boolean =
        isLoadingState() && refresh.endOfPaginationReached &&
            viewStateSource.value == ToggleState.Disabled
    /**
     * Only matches while the screen state is still Unset, so it fires once before other states
     * replace Unset.
     */
    private fun CombinedLoadStates.completePaging(): Boolean =
        refresh is LoadState.NotLoading && prepend.endOfPaginationReached &&
            viewStateSource.value == ToggleState.Unset
    private fun CombinedLoadStates.continuePaging(): Boolean =
        isLoadingState() && prepend.endOfPaginationReached &&
            viewStateSource.value is ToggleState.Derived
    private fun CombinedLoadStates.emptyPaging(): Boolean =
        refresh is LoadState.NotLoading
    private val Int.isZeroPage: Boolean
        get() = this <= 0
    private val isPagingLoading: Boolean
        get() = loadingSource.value.booleanOrFalse()
    /**
     * Needs loadingSource to be true, so it can only match after the first or the error branch of
     * updateViewState has run.
     */
    private val CombinedLoadStates.hasLostPaging: Boolean
        get() = append is LoadState.NotLoading && isPagingLoading
    /**
     * Compares the basket's shop id, converted to Long, with the landing shop id. When both are
     * missing they compare equal as null, but every quantity then still comes out 0.
     */
    private val isMerchantMatched: Boolean
        get() = basketTransactionSource.value?.basket?.shopId?.toLong() ==
            merchantLandingSource.value?.shop?.shopId
    private val CombinedLoadStates.showProductList: Boolean
        get() = append is LoadState.NotLoading && !isPagingLoading
    /**
     * Null equals null here, so a null id matches when no category is selected.
     */
    private fun Long?.isSelectedMerchant(): Boolean = this == selectedMerchantId

    /**
     * Branches are tried in order and only the first match writes state. For example, with append
     * NotLoading and loadingSource false, showProductList sets Unset. Once loadingSource is true,
     * the same load state falls through to hasLostPaging.
     */
    fun updateViewState(loadState: CombinedLoadStates, pageNumber: Int) = when {
        // The first page is in (the list shows from its start): loadingSource starts false and is
        // set to true only here and in the last branch. After that, hasLostPaging can match and
        // loadPagingIfNotLoading stops loading.
        loadState.completePaging() -> {
            loadingSource.value = true
            viewStateSource.value = ToggleState.Locked
        }
        loadState.showProductList -> viewStateSource.value =
                ToggleState.Unset
        // Wraps the current state, and continuePaging later checks for this Derived wrapper.
        loadState.hasLostPaging -> viewStateSource.value =
                ToggleState.Derived(viewStateSource.value)
        // Reached only when the earlier branches fail, and any refresh that is not loading lands
        // here.
        loadState.emptyPaging() -> viewStateSource.value = ToggleState.Disabled
        loadState.hasErrorLoadingFinished() -> viewStateSource.value =
                ToggleState.Pending
        loadState.continuePaging() -> viewStateSource.value = ToggleState.Hidden
        // Sets loadingSource to true, like the first branch, so later loadPagingIfNotLoading calls
        // do nothing.
        loadState.isErrorState() || loadState.matchedFirstPageLoading(pageNumber) -> {
            loadingSource.value = true
            viewStateSource.value = ToggleState.Selected
        }
        else -> Unit
    }

    /**
     * Emits ProductSelected only after clearBasketMart succeeds. On failure it shows a mapped
     * error dialog and leaves the screen state unchanged.
     */
    fun refreshBasketForShop(product: MerchantProductDisplay)=
        basketController.clearBasketMart(
            onSuccess = {
                viewStateSource.value = ToggleState.ProductSelected(product)
            },
            onError = {
                errorDialog.value = errorDisplayMapper.mapError(it)
            }
        )

    /**
     * Does nothing when listOrderMenu is null. An empty basketId is sent as null, and the item
     * list is always empty. On success it continues through refreshBasketForShop.
     */
    fun addToBasket(listOrderMenu: ListOrderMenu?, product: MerchantProductDisplay) {
        listOrderMenu?.run {
            basketController.orderBasket(
                request = BasketOrderingRequest(
                    shopId.toString(),
                    shopName,
                    merchantLat.toString(),
                    merchantLng.toString(),
                    BannerType.MART.name,
                    basketId.ifEmpty { null },
                    emptyList()
                ),
                onSuccess = {
                    refreshBasketForShop(product)
                },
                onError = {
                    errorDialog.value = errorDisplayMapper.mapError(it)
                }
            )
        }
    }

    /**
     * Fetches only when productCategoryId equals the selected category. For example, with category
     * 12 selected, loadPaging(shop, 12) requests 20 items and loadPaging(shop, 5) does nothing. A
     * failed request sets Selected.
     */
    fun loadPaging(shopId: Long, productCategoryId: Long?) {
        when {
            !productCategoryId.isSelectedMerchant()  -> {
            }
            else -> controller.postProductInquiryPaging(
                request = ProductListRequest(
                    shopId = shopId,
                    productIds = emptyList(),
                    productCategoryId = productCategoryId,
                    limit = 20
                ),
                viewModelScope = viewModelScope,
                onSuccess = {
                    pagingSource.value = mapper.mapActive(
                        it,
                        merchantLandingSource.value?.enableStatus
                    )
                },
                onError = {
                    viewStateSource.value = ToggleState.Selected
                }
            )
        }
    }

    fun setMartAccount(listOrderMenu: ListOrderMenu?) {
        martAccountSource.value = listOrderMenu
    }

    /**
     * Each read builds a new MediatorLiveData, so a caller should read it once and keep that
     * instance.
     */
    val productPaging: MutableLiveData<PagedData<MerchantProductDisplay>>
        get() {
            return MediatorLiveData<PagedData<MerchantProductDisplay>>().also {
                // Sets itemsQuantity directly on each product object. When the shops differ, every
                // quantity is reset to 0.
                fun matchedBasketFromPaging(): PagedData<MerchantProductDisplay>? {
                    val result = pagingSource.value
                    return when {
                        isMerchantMatched -> {
                            // A product with no basket line whose itemsId equals its productId
                            // gets 0.
                            result?.map {
                                it.itemsQuantity = basketTransactionSource.value?.basket?.items
                                    ?.find { items -> items.itemsId == it.productDisplay.productId }
                                    ?.itemsQuantity ?: 0
                                it
                            }
                        }
                        else -> {
                            result?.map {
                                it.itemsQuantity = 0
                                it
                            }
                        }
                    }
                }

                // Both sources recompute the whole mapping, so a basket change refreshes the
                // quantities without a new fetch.
                it.addSource(pagingSource) { _ ->
                    it.value = matchedBasketFromPaging()
                }
                it.addSource(basketTransactionSource) { _ ->
                    it.value = matchedBasketFromPaging()
                }
            }
        }

    /**
     * Uses postValue, so the value reaches observers later on the main thread, and productPaging
     * updates after that.
     */
    fun setBasketTransaction(basketTransactionDisplay: BasketTransactionDisplay) {
        basketTransactionSource.postValue(basketTransactionDisplay)
    }

    fun setMerchantLanding(martMerchantLandingDisplay: MartMerchantLandingDisplay) {
        merchantLandingSource.value = martMerchantLandingDisplay
    }
    fun setSelectedMerchant(data: ProductCategoriesDisplay?) {
        selectedMerchantSource.value = data
    }

    /**
     * Does nothing when no mart account has been set.
     */
    fun selectShop(product: MerchantProductDisplay) {
        martAccountSource.value?.let { lastNavigationMenu ->
            if (!lastNavigationMenu.listOrderMenuDisplay.isNullOrEmpty()) {

                val sameMerchantSelected =
                    merchantLandingSource.value?.shop?.shopId == lastNavigationMenu.shopId
                // A non-empty order menu that belongs to another shop blocks the product with
                // ProductLocked. A null or empty menu always leads to ProductSelected.
                if (!sameMerchantSelected) {
                    viewStateSource.value = ToggleState.ProductLocked(product)
                    return
                }
            }
            viewStateSource.value = ToggleState.ProductSelected(product)
        }
    }

    /**
     * Compares with false, so the fetch is skipped once loadingSource has been set to true.
     */
    fun loadPagingIfNotLoading(shopId: Long, productCategoryId: Long?) {
        if (loadingSource.value == false) {
            loadPaging(shopId, productCategoryId)
        }
    }

    companion object
}
