/*
 * Drives the mart landing screen by delegating to the mart, delivery point, search and basket
 * controllers. Results are published through read-only LiveData backed by private mutable ones.
 * Screen events such as refreshing, loading, retrying, empty, error and product selection go out
 * on eventLiveData. loadBasket or setListOrderMenuCache fills the cached basket, and
 * addProductToBasket and showProductDetail do nothing until it is set. searchProducts likewise
 * returns without a call until loadDeliveryPoints has published a point with coordinates.
 */
package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketOrderingRequest
import app.basket.mapper.BasketMapper
import app.common.enums.BannerType
import app.deliverypoint.DeliveryPointDetails
import app.deliverypoint2.DeliveryPointViewModel
import app.mart.landing.MartLandingViewModel
import app.merchant.model.ShopMapper
import app.order4.ListOrderMenu
import app.request.ProductListRequest
import app.request.SearchRequest
import app.search3.SearchViewModel
import app.search.request.SearchLogRequest
import app.ui.state2.ScreenState
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import mart.search2.MartSearchKeyDisplay
import mart.search2.MartSearchProductDisplay
import mart.search2.MartSearchShopDisplay
import mart.search2.SearchHistoryDisplay
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException

/**
 * errorDisplayMapper is handed to BaseViewModel, and the methods below reach it from there to turn
 * failures into dialog or error-state content.
 */
class MartLandingViewModel2 @Inject constructor(
        private val martController: MartLandingViewModel,
        private val deliveryPointController: DeliveryPointViewModel,
        private val searchController: SearchViewModel,
        private val basketController: BasketOrderingViewModel,
        private val martMerchantLandingDisplayMapper: ShopMapper,
        private val basketMapper: BasketMapper,
        errorDisplayMapper: ErrorMessageMapper) : BaseViewModel(errorDisplayMapper) {

    private val shopLiveDataLazy by lazy { MutableLiveData<SearchHistoryDisplay>() }
    private val productLiveDataLazy by lazy { MutableLiveData<MartSearchKeyDisplay>() }
    private val deliveryPointLiveDataLazy by lazy { MutableLiveData<DeliveryPointDetails>() }
    private val eventChannelLazy by lazy { EventLiveData<ScreenState>() }
    /**
     * Holds the basket the screen works against. It is null until loadBasket's callbacks or a
     * caller set it, and refreshProductPrices edits the same object's lines in place.
     */
    private var listOrderMenuCache: ListOrderMenu? = null
    val shopLiveData: LiveData<SearchHistoryDisplay> = shopLiveDataLazy
    val productLiveData: LiveData<MartSearchKeyDisplay> = productLiveDataLazy
    val deliveryPointLiveData: LiveData<DeliveryPointDetails> = deliveryPointLiveDataLazy
    val eventLiveData: LiveData<ScreenState> = eventChannelLazy

    /**
     * A cached mart basket that has lines is kept as it is. An empty one makes fetchListOrderMenu
     * look for a server-side basket. A failed cache load is ignored and leaves the cache
     * unchanged.
     */
    fun loadBasket() {
        basketController.loadBasketMartCache({ listOrderMenu: ListOrderMenu ->
            if (listOrderMenu.listOrderMenuDisplay.isEmpty()) {
                fetchListOrderMenu(listOrderMenu)
            } else {
                setListOrderMenuCache(listOrderMenu)
            }
        }, {})
    }

    /**
     * The request uses the cached basket's shop and coordinates, the MART banner and no items, and
     * a blank basketId is sent as null. On success notifyProductSelected runs; on failure the
     * mapped error goes to errorDialog.
     */
    fun addProductToBasket(shopDisplay: MartSearchShopDisplay?, productDisplay: MartSearchProductDisplay) {
        listOrderMenuCache?.let {
            val basketOrderRequest = BasketOrderingRequest(
                    it.shopId.toString(),
                    it.shopName,
                    it.merchantLat.toString(),
                    it.merchantLng.toString(),
                    BannerType.MART.name,
                    if (it.basketId.isEmpty()) null else it.basketId,
                    emptyList()
            )

            basketController.orderBasket(request = basketOrderRequest, onSuccess = { response ->
                notifyProductSelected(shopDisplay, productDisplay)
            }, onError = { e ->
                errorDialog.setValue(errorDisplayMapper.mapError(e))
            })
        }
    }

    /**
     * The page size is fixed at 20. For example, error code 1899 on a first page emits Refreshing,
     * Loading, then Retrying, while the same error during load more emits only Loading. Any other
     * RetrofitException code emits ErrorState.
     */
    fun searchProducts(searchKey: String, filter: String, pageNumber: Int, isLoadMore: Boolean = false) {
        val latitudeCurrent = deliveryPointLiveData.value?.latitude
        val longitudeCurrent = deliveryPointLiveData.value?.longitude

        if (latitudeCurrent != null && longitudeCurrent != null) {
            if (!isLoadMore) eventChannelLazy.setValue(ScreenState.Refreshing)

            martController.postSearchKey(SearchRequest(searchKey, latitudeCurrent, longitudeCurrent, 20, pageNumber, filter), {
                eventChannelLazy.setValue(ScreenState.Loading)
                productLiveDataLazy.setValue(it)
                // An empty result still publishes the list first and then signals Retrying.
                if (it.martList.isEmpty()) {
                    eventChannelLazy.setValue(ScreenState.Retrying)
                }
            }, {

                eventChannelLazy.setValue(ScreenState.Loading)

                // Auth or network failures show Empty. Other errors that are not a
                // RetrofitException emit nothing beyond Loading.
                if (isAuthOrNetworkError(it)) {
                    eventChannelLazy.setValue(ScreenState.Empty)
                } else {
                    if (it is RetrofitException) {
                        if (it.errorResponse?.error?.code == "1899" && !isLoadMore) eventChannelLazy.setValue(ScreenState.Retrying)
                        if (it.errorResponse?.error?.code != "1899") eventChannelLazy.setValue(ScreenState.ErrorState(errorDisplayMapper.mapError(it)))
                    }
                }
            })
        }
    }

    /**
     * Loads the search history for the MART_LANDING service. Only auth or network errors change
     * the screen, to Empty.
     */
    fun loadMartLanding() {
        martController.loadSearchHistory("MART_LANDING", {
            shopLiveDataLazy.setValue(it)
        }, {
            if (isAuthOrNetworkError(it)) eventChannelLazy.setValue(ScreenState.Empty)
        })
    }

    /**
     * Logs the search key. Success and failure are both ignored, so the screen never waits on this
     * call.
     */
    fun trackSearch(searchKey: String) {
        searchController.updateHistory(SearchLogRequest(searchKey, "MART_LANDING"), onSuccess = {
            // PASS
        }, onError = {
            // PASS
        })
    }

    fun setListOrderMenuCache(listOrderMenuCache: ListOrderMenu) {
        this.listOrderMenuCache = listOrderMenuCache
    }

    /**
     * A non-empty cached basket from a different shop emits ProductUpdated instead of
     * ProductShown. An empty basket or the same shop emits ProductShown. Nothing happens while no
     * basket is cached.
     */
    fun showProductDetail(shopDisplay: MartSearchShopDisplay, productDisplay: MartSearchProductDisplay) {
        listOrderMenuCache?.let { listOrderMenu ->
            if (listOrderMenu.listOrderMenuDisplay.isNotEmpty() && listOrderMenu.shopId != shopDisplay.shopId) {
                eventChannelLazy.setValue(ScreenState.ProductUpdated(shopDisplay, productDisplay))
            } else {
                eventChannelLazy.setValue(ScreenState.ProductShown(shopDisplay, productDisplay))
            }
        }
    }

    /**
     * Publishes the delivery point whose latitude and longitude searchProducts reads. Failures are
     * ignored.
     */
    fun loadDeliveryPoints() {
        deliveryPointController.getDeliveryPointLocation({ deliveryPoint ->
            deliveryPointLiveDataLazy.setValue(deliveryPoint.deliveryPoint)
        }, {})
    }

    /**
     * Loads the mart basket transactions, caches the first one as the order menu
     * and refreshes its products; falls back to the given menu on error.
     */
    private fun fetchListOrderMenu(listOrderMenu: ListOrderMenu) {
        // Only the first transaction is used. An empty list leaves the cache untouched, and only a
        // failed call falls back to the given menu.
        basketController.getBasketTransactions(BannerType.MART.name, onSuccess = { transactionList ->
            transactionList.firstOrNull()?.let { transaction ->
                val listOrderMenuUpdated: ListOrderMenu = transaction.let { basketMapper.toBasketOrder(it) }
                // The menu is cached before the refresh, and the refresh edits this same object,
                // so the cache also ends up with the new prices.
                setListOrderMenuCache(listOrderMenuUpdated)
                refreshProductPrices(listOrderMenuUpdated)
            }
        }, onError = {
            setListOrderMenuCache(listOrderMenu)
        })
    }

    /**
     * The result of the save is ignored.
     */
    private fun submitBasket(listOrderMenu: ListOrderMenu) {
        basketController.saveBasketMartCache(listOrderMenu, {}, {})
    }

    /**
     * Requests current product data by shop id and the lines' menu ids, with the line count as
     * size. Each line whose menuId equals a returned productId is updated in place, and then the
     * basket is saved to the mart cache. A failed inquiry saves nothing, and an empty basket skips
     * the inquiry and is saved as it is.
     */
    fun refreshProductPrices(listOrderMenu: ListOrderMenu) {
        if (listOrderMenu.listOrderMenuDisplay.isNotEmpty()) {
            martController.postProductInquiry(
                    request = ProductListRequest(
                            listOrderMenu.shopId,
                            listOrderMenu.listOrderMenuDisplay.map {
                                it.menuId
                            },
                            null,
                            listOrderMenu.listOrderMenuDisplay.size
                    ),
                    onSuccess = { productListDisplay ->
                        listOrderMenu.listOrderMenuDisplay.forEach { menu ->
                            productListDisplay.products.forEach { product ->
                                if (menu.menuId == product.productId) {
                                    menu.apply {
                                        name = product.productName
                                        priceForMart = product.productPrice
                                        detail = product.productDescription
                                        photo = product.productPhoto
                                        // Capacity is stored as text, and the amount limit is
                                        // converted through ShopMapper's mapPairReverse.
                                        productCapacity = product.productCapacity.toString()
                                        productAmountLimit = with(martMerchantLandingDisplayMapper) { product.productAmountLimit.mapPairReverse() }

                                        // discount display
                                        originalProductPrice = product.originalProductPrice
                                        percentDiscountPrice = product.percentDiscountPrice
                                    }
                                }
                            }
                        }

                        submitBasket(listOrderMenu)
                    }, onError = {})
        } else {
            submitBasket(listOrderMenu)
        }
    }

    /**
     * The mart basket cache is cleared before the product is announced, so ProductShown follows
     * only a successful clear. A failed clear emits ErrorState instead.
     */
    private fun notifyProductSelected(shopDisplay: MartSearchShopDisplay?, productDisplay: MartSearchProductDisplay) {
        basketController.clearBasketMart({
            eventChannelLazy.setValue(ScreenState.ProductShown(shopDisplay, productDisplay))
        }, {
            eventChannelLazy.setValue(ScreenState.ErrorState(errorDisplayMapper.mapError(it)))
        })
    }

    companion object
}
