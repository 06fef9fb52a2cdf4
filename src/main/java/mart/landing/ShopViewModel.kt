/*
 * Holds the state of a shop landing screen and exposes it as read-only LiveData fed by private
 * mutable sources. Shop data comes from MartLandingViewModel and fills the shop and category
 * sources, and the favorite toggle calls FavoriteShopActionViewModel and then patches the cached
 * shop in place. The basket flow starts at fetchOrderMenu: a non-empty cached menu is shown at
 * once, an empty one leads to loading basket transactions. Those transactions are mapped, filled
 * with product details when they are unpriced, saved back to the cache and only then published.
 * Errors become either a back-navigating dialog or a one-off FeedbackState event.
 */
package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket3.BasketTransactionDisplay
import app.common.enums.BannerType
import app.common.enums.FavoriteAction
import app.common.enums.UserType
import app.favorite.FavoriteShopActionViewModel
import app.merchant.model.MartMerchantLandingDisplay
import app.merchant.model.ProductCategoriesDisplay
import app.merchant.model.ShopDisplay
import app.mart.landing.MartLandingViewModel
import app.order.request.AddFavoriteShopRequest
import app.order4.ListOrderMenu
import app.request.ProductListRequest
import app.request.ShopLocationRequest
import app.ui.state2.FeedbackState
import app.util.EventLiveData
import app.util3.orMinusOne
import app.util3.orZeroInt
import app.viewmodel.BaseViewModel
import shop.ShopDetailDisplay
import shop.ShopDetailMapper
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import javax.inject.Inject

/**
 * Every public LiveData is assigned from its lazy source during construction, so each lazy
 * initializer runs right away. Sources written with value must be touched on the main thread,
 * while the ones written with postValue can be fed from any thread.
 */
class ShopViewModel @Inject constructor(
    private val controller: MartLandingViewModel,
    private val favoriteShopController: FavoriteShopActionViewModel,
    private val shopDetailDisplayMapper: ShopDetailMapper,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val basketController: BasketOrderingViewModel,
    private val basketMapper: BasketMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {
    private val shopSource by lazy { MutableLiveData<MartMerchantLandingDisplay>() }
    val shopLiveData: LiveData<MartMerchantLandingDisplay> = shopSource

    private val orderMenuSource by lazy { MutableLiveData<BasketTransactionDisplay>() }
    val orderMenuLiveData: LiveData<BasketTransactionDisplay> = orderMenuSource

    private val categorySource by lazy { MutableLiveData<List<ProductCategoriesDisplay>>() }
    val productCategoriesLiveData: LiveData<List<ProductCategoriesDisplay>> = categorySource

    private val loadingSource by lazy { MutableLiveData(false) }
    val loadingLiveData: LiveData<Boolean> = loadingSource

    private val uiEventSource by lazy { EventLiveData<FeedbackState>() }
    val uiEventLiveData: LiveData<FeedbackState> = uiEventSource

    private val listOrderMenuSource by lazy { MutableLiveData<ListOrderMenu>() }
    val listOrderMenuLiveData: LiveData<ListOrderMenu> = listOrderMenuSource

    private val totalCountSource by lazy { MutableLiveData(0L) }
    val totalCountLiveData: LiveData<Long> = totalCountSource

    private val userModeSource by lazy { MutableLiveData(UserType.NONE_USER.name) }
    val userModeLiveData: LiveData<String> = userModeSource

    private val selectedCategorySource by lazy { MutableLiveData<List<ProductCategoriesDisplay>>() }
    val selectedCategoriesLiveData: LiveData<List<ProductCategoriesDisplay>> = selectedCategorySource

    private val updatingSource by lazy { MutableLiveData(false) }
    val updatingLiveData: LiveData<Boolean> = updatingSource

    /**
     * Auth or network errors, errors that are not RetrofitException, and unknown codes all show a
     * dialog whose button pops the back stack. Two specific error codes emit a FeedbackState event
     * instead, and no dialog is shown for them.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is RetrofitException) {
            if (isAuthOrNetworkError(throwable)) {
                errorDialog.postValue(
                    errorDisplayMapper.mapErrorWithAction(
                        throwable,
                        ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK
                    )
                )
            } else {
                // A missing errorResponse or code gives null here, which falls through to the
                // dialog branch.
                when (throwable.errorResponse?.error?.code) {
                    "3016" -> uiEventSource.value =
                        FeedbackState.Dismissed
                    "3029" -> uiEventSource.value =
                        FeedbackState.Cleared
                    else -> errorDialog.postValue(
                        errorDisplayMapper.mapErrorWithAction(
                            throwable,
                            ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK
                        )
                    )
                }
            }
        } else {
            errorDialog.postValue(
                errorDisplayMapper.mapErrorWithAction(
                    throwable,
                    ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK
                )
            )
        }
    }

    /**
     * Favorite errors never navigate back. Auth or network errors show a plain mapped dialog, one
     * code emits Suppressed, and any other code shows the mapped favorite message, or an empty
     * string when that message is null. Throwables that are not RetrofitException produce no
     * feedback at all.
     */
    fun handleFavoriteError(throwable: Throwable, favoriteStatusType: FavoriteAction) {
        if (throwable is RetrofitException) {
            if (isAuthOrNetworkError(throwable)) {
                errorDialog.value = errorDisplayMapper.mapError(throwable)
            } else {
                when (throwable.errorResponse?.error?.code) {
                    "3042" -> uiEventSource.value =
                        FeedbackState.Suppressed
                    else -> uiEventSource.value = FeedbackState.ErrorMessage(
                        errorDisplayMapper.mapFavoriteError(throwable, favoriteStatusType, BannerType.MART.name).message
                            ?: ""
                    )
                }
            }
        }
    }

    /**
     * Both values are posted, so this can be called from the success callback on any thread, and
     * observers receive them on a later main loop pass.
     */
    fun setShop(data: MartMerchantLandingDisplay) {
        shopSource.postValue(data)
        categorySource.postValue(data.shop.productCategories)
    }

    fun setProductCategories(
        productCategoryList: List<ProductCategoriesDisplay>,
        defaultCategoryName: String
    ) {
        // The list is prepended with an entry that has id 0, the default name and "ACTIVE" status,
        // so every input category shifts up by one index. For example, input [A(id 5), B(id 9)]
        // becomes [default(0), A, B].
        val selectedCategoryList = arrayListOf(
            ProductCategoriesDisplay(
                0,
                defaultCategoryName,
                "ACTIVE"
            )
        )
        selectedCategoryList.addAll(productCategoryList)
        selectedCategorySource.value = selectedCategoryList
    }

    /**
     * On success the shop is stored and loadingSource is set. On failure only isLoading is cleared
     * before the error is routed through handleError.
     */
    fun loadProducts(requestData: ShopLocationRequest) {
        isLoading.value = true
        controller.postMerchantLanding(requestData, { data ->
            setShop(data)
            loadingSource.value = true
        }, {
            isLoading.value = false
            handleError(it)
        })
    }

    // Falls back to the given menu when the basket transactions cannot be loaded
    private fun loadMenu(listOrderMenu: ListOrderMenu) {
        // Only the first transaction is used. An empty list posts nothing, and neither does the
        // fallback, so the screen keeps its previous menu.
        basketController.getBasketTransactions(BannerType.MART.name, onSuccess = {
            it.firstOrNull()?.let { basketTransaction ->
                handleOrderMenu(basketMapper.toBasketOrder(basketTransaction))
            }
        }, onError = {
            listOrderMenuSource.value = listOrderMenu
        })
    }

    fun postOrderMenu(listOrderMenu: ListOrderMenu) {
        orderMenuSource.value = basketMapper.toReorderPayload(listOrderMenu)
    }

    // Fills in product details of the order items when they have no price yet
    private fun requestProductData(order: BasketOrder) {
        // The inquiry runs only when the first item has no mart price. If the first item is
        // already priced, nothing is shown or saved.
        order.listOrderMenuDisplay.firstOrNull()?.takeIf { it.priceForMart == null }
            ?.let {
                // The request asks for the ids of all items and passes the item count as its size.
                val productListRequest = ProductListRequest(
                    order.shopId,
                    order.listOrderMenuDisplay.map { payload -> payload.menuId },
                    null,
                    order.listOrderMenuDisplay.size
                )
                // Items are matched by menuId against productId, and an item with no matching
                // product keeps its current fields. Success and failure both end in showOrderMenu,
                // so the order is cached even when the details could not be fetched.
                controller.postProductInquiry(productListRequest, { inquiryProduct ->
                    order.listOrderMenuDisplay.forEach { summary ->
                        inquiryProduct.products.forEach { menu ->
                            if (summary.menuId == menu.productId) {
                                summary.name = menu.productName
                                summary.priceForMart = menu.productPrice
                                summary.detail = menu.productDescription
                                summary.photo = menu.productPhoto
                                summary.productCapacity = menu.productCapacity.orEmpty()
                                summary.productAmountLimit = menu.productAmountLimit
                                summary.originalProductPrice = menu.originalProductPrice
                                summary.percentDiscountPrice = menu.percentDiscountPrice
                            }
                        }
                    }
                    showOrderMenu(
                        listOrderMenuDisplayMapper.toEntityOrder(order)
                    )
                }, {
                    showOrderMenu(listOrderMenuDisplayMapper.toEntityOrder(order))
                })
            }
    }

    /**
     * A null menu is ignored. A menu whose display form has no items is shown as given, with no
     * product inquiry.
     */
    fun handleOrderMenu(listOrderMenu: ListOrderMenu?) {
        listOrderMenu?.let {
            val displayOrderMenu = listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu)
            if (displayOrderMenu.listOrderMenuDisplay.isNotEmpty()) {
                requestProductData(displayOrderMenu)
            } else {
                showOrderMenu(it)
            }
        }
    }

    /**
     * An empty cached menu is passed to loadMenu as its fallback. A failure to read the cache is
     * ignored.
     */
    fun fetchOrderMenu() {
        basketController.loadBasketMartCache({
            if (it.listOrderMenuDisplay.isEmpty()) {
                loadMenu(it)
            } else {
                listOrderMenuSource.value = it
            }
        }, { })
    }

    /**
     * Returns the shop's current favorite status string, or null before setShop has run.
     */
    fun getShopIdentifier(): String? = shopLiveData.value?.shop?.favoriteStatus

    /**
     * The menu is published only after the cache save succeeds, and the published value is the one
     * the save returns. A failed save publishes nothing.
     */
    private fun showOrderMenu(listOrderMenu: ListOrderMenu) {
        basketController.saveBasketMartCache(listOrderMenu, onSuccess = {
            listOrderMenuSource.value = it
        }, onError = { })
    }

    fun mapShopDetail(shop: ShopDisplay?): ShopDetailDisplay {
        return shopDetailDisplayMapper.toShopDetailOrEmpty(shop)
    }

    /**
     * Removes the shop from favorites, using 0 when shopId is null. On success the status becomes
     * UNFAVORITE and a Timed event with visible = false follows.
     */
    fun favoriteProduct(shopId: Long?) {
        isLoading.value = true
        favoriteShopController.deleteFavoriteShop(
            shopId ?: 0L,
            BannerType.MART.name,
            {
                updateFavoriteStatus(FavoriteAction.UNFAVORITE.name)
                updateFavoriteFlag(false)
                isLoading.value = false
            },
            {
                handleFavoriteError(it, FavoriteAction.UNFAVORITE)
                isLoading.value = false
            }
        )
    }

    /**
     * Adds the shop to favorites, with null ids sent as 0. On success the status becomes FAVORITE
     * and a Timed event with visible = true follows.
     */
    fun unfavoriteProduct(merchantId: Long?, shopId: Long?) {
        isLoading.value = true
        favoriteShopController.addFavoriteShop(
            AddFavoriteShopRequest(
                shopId = shopId ?: 0L,
                merchantId = merchantId ?: 0L,
                service = BannerType.MART.name
            ),
            {
                updateFavoriteStatus(FavoriteAction.FAVORITE.name)
                updateFavoriteFlag(true)
                isLoading.value = false
            },
            {
                handleFavoriteError(it, FavoriteAction.FAVORITE)
                isLoading.value = false
            }
        )
    }

    /**
     * The current status selects the opposite action: FAVORITE removes and UNFAVORITE adds. A null
     * or any other status does nothing.
     */
    fun onFavoriteToggle(merchantId: Long?, shopId: Long?, favoriteStatus: String?) {
        when (favoriteStatus) {
            (FavoriteAction.FAVORITE.name) -> favoriteProduct(shopId)
            (FavoriteAction.UNFAVORITE.name) -> unfavoriteProduct(merchantId, shopId)
        }
    }

    /**
     * The shop object is mutated in place and then set again, so observers are notified of the
     * same instance. When no shop is set, the chain yields null and null is set.
     */
    fun updateFavoriteStatus(favoriteStatus: String) {
        shopLiveData.value?.apply {
            shop.favoriteStatus = favoriteStatus
        }.also {
            shopSource.value = it
        }
    }

    fun updateFavoriteFlag(visible: Boolean) {
        // Falls back to shop id 0 when no shop has been loaded.
        uiEventSource.value = FeedbackState.Timed(
            shopLiveData.value?.shop?.shopId ?: 0L,
            visible = visible
        )
    }

    fun setUserMode(userMode: String) {
        userModeSource.value = userMode
    }

    fun setUpdating(updating: Boolean) {
        updatingSource.value = updating
    }

    fun selectCategory(index: Int) {
        // get throws when index is outside the selected list, so callers must pass an index within
        // it. The stored value is null when the list is unset.
        totalCountSource.value = selectedCategoriesLiveData.value?.get(index)?.productCategoryId?.toLong()
    }

    fun refreshBasket() {
        basketController.clearBasketMart({ }, { })
    }

    // Returns 0 when no category matches the given id
    fun findCategoryIndex(categoryId: Long?): Int = selectedCategoriesLiveData.value?.indexOfFirst { category ->
        categoryId?.let {
            // A null categoryId matches no entry. With ids [0, 5, 9], an id of 9 gives 2.
            category.productCategoryId.toLong() == it
        } ?: false
    }.orMinusOne().takeIf { it != -1 }.orZeroInt()

    /**
     * Throws for an out-of-range index and returns null while no list is set.
     */
    fun getCategoryAt(index: Int) = selectedCategoriesLiveData.value?.get(index)

    fun buildShopHeader(): String {
        // The "{shopName}" placeholder is replaced ignoring case, and the sharing URL follows on a
        // new line. For example, "Visit {SHOPNAME}" with shop name "Fresh" becomes "Visit Fresh",
        // then a newline and the URL. When no shop is loaded, the result is an empty string.
        return shopLiveData.value?.let {
            StringBuilder().append(
                it.sharingShop?.sharingContent?.replace("{shopName}", it.shop.shopName, true)
            ).append('\n').append(
                it.sharingShop?.sharingUrl
            ).toString()
        } ?: ""
    }

    companion object
}
