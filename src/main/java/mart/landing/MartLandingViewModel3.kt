/*
 * Runs the mart landing screen: search history, product search near the delivery point, mart
 * basket ordering, and the choice of which product event to show. Results and screen states go out
 * through four LiveData streams fed by the injected controllers' success and error callbacks.
 * searchMartProducts does nothing until getCurrentLocation has stored a delivery point with both
 * coordinates. orderMartBasket and setMartEvent return without emitting until getBasketBeforeEvent
 * has filled selectedShop.
 */
package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.controller.BasketOrderingViewModel
import delivery.DeliveryPointDetails
import app.deliverypoint2.DeliveryPointViewModel
import app.common.enums.BannerType
import javax.inject.Inject
import app.mart.landing.MartLandingViewModel
import mart.search2.MartSearchItemDisplay
import mart.search2.MartSearchProductDisplay
import mart.search2.SearchHistoryDisplay
import app.order4.ListOrderMenu
import app.basket.dto.BasketOrderingRequest
import app.request.ShopSearchRequest
import app.search3.SearchViewModel
import app.search.request.SearchLogRequest
import app.ui.state2.ScreenState
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import app.util.EventLiveData
import app.viewmodel.BaseViewModel

class MartLandingViewModel3 @Inject constructor(
        private val martController: MartLandingViewModel,
        private val basketController: BasketOrderingViewModel,
        private val deliveryPointController: DeliveryPointViewModel,
        private val searchController: SearchViewModel,
        errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {
    /**
     * The public LiveData properties below read these lazy subjects during construction, so each
     * one is created along with the view model.
     */
    private val landingSubject by lazy { EventLiveData<SearchHistoryDisplay>() }
    private val searchSubject by lazy { EventLiveData<MartSearchItemDisplay>() }
    private val eventSubject by lazy { EventLiveData<ScreenState>() }
    private val shopSubject by lazy { MutableLiveData<DeliveryPointDetails>() }

    val landingLiveData: LiveData<SearchHistoryDisplay> = landingSubject
    val searchResultsLiveData: LiveData<MartSearchItemDisplay> = searchSubject
    val eventLiveData: LiveData<ScreenState> = eventSubject
    val shopLiveData: LiveData<DeliveryPointDetails> = shopSubject

    /**
     * Basket shop from the cached mart basket. It stays null until getBasketBeforeEvent succeeds,
     * and a later load error keeps the previous value.
     */
    var selectedShop: ListOrderMenu? = null

    /**
     * Clears the mart basket first and shows the product only after the clear succeeds.
     */
    private fun emitEvent(product: MartSearchProductDisplay) {
        // A failed refresh emits an ErrorState.
        basketController.clearBasketMart({
            eventSubject.setValue(ScreenState.ProductShown(productDisplay = product))
        }, {
            eventSubject.setValue(ScreenState.ErrorState(errorDisplayMapper.mapError(it)))
        })
    }

    /**
     * Load errors are ignored here.
     */
    fun getBasketBeforeEvent() {
        basketController.loadBasketMartCache(
                onSuccess = {
                    selectedShop = it
                }, onError =
                {

                }
        )
    }

    /**
     * Builds the order request from selectedShop. Ids and coordinates are sent as strings with
     * banner type MART, and an empty basketId is sent as null. On success the stored shop id
     * becomes the given shopId, and shopId.toLong() throws if that text is not a whole number.
     */
    fun orderMartBasket(product: MartSearchProductDisplay, shopId: String) {
        val basketShop = selectedShop ?: return
        val newShop = BasketOrderingRequest(basketShop.shopId.toString(), basketShop.shopName, basketShop
                .merchantLat.toString(), basketShop.merchantLng.toString(),
                BannerType.MART.name, if (basketShop.basketId.isEmpty()) null else basketShop.basketId,
                emptyList())
        basketController.orderBasket(newShop, onSuccess = {
            selectedShop!!.shopId = shopId.toLong()
            emitEvent(product)
        }, onError = {
            errorDialog.setValue(errorDisplayMapper.mapError(it))
        })
    }

    /**
     * Only the first page emits Refreshing. Load-more requests leave the current state until the
     * result arrives.
     */
    fun searchMartProducts(
            searchKey: String,
            shopId: String,
            page: Int, loadMore: Boolean
    ) {
        val lat = shopLiveData.value?.latitude
        val lng = shopLiveData.value?.longitude
        if (lat != null && lng != null) {
            if (!loadMore)
                eventSubject.setValue(ScreenState.Refreshing)
            // Each page holds PER_PAGE_ITEM (20) items.
            martController.postSearchItem(ShopSearchRequest(searchKey, lat, lng, PER_PAGE_ITEM, page,
                    shopId),
                    onSuccess = {
                        searchSubject.setValue(it)
                        eventSubject.setValue(ScreenState.Loading)
                        if (it.mart == null || (it.mart?.productList.isNullOrEmpty() && !loadMore)) {
                            // This runs when mart is null, or when the product list is null or
                            // empty on a first page. With loadMore true and an empty list, only
                            // Loading is emitted.
                            eventSubject.setValue(ScreenState.Retrying)
                        }

                    }, onError = {
                eventSubject.setValue(ScreenState.Loading)
                if (isNetworkError(it)) {
                    // Network errors show Empty. Errors that are neither network errors nor a
                    // RetrofitException end at Loading.
                    eventSubject.setValue(ScreenState.Empty)
                } else if (it is RetrofitException) {

                    // Error code 1899 is not shown as an error message
                    if (it.errorResponse?.error?.code == "1899")
                        // For code "1899", a load-more page ends at Idle and a first page at
                        // Retrying, with no error message.
                        if (loadMore)
                            eventSubject.setValue(ScreenState.Idle)
                        else
                            eventSubject.setValue(ScreenState.Retrying)
                    // Any other RetrofitException code is mapped and shown as ErrorState.
                    if (it.errorResponse?.error?.code != "1899") {
                        eventSubject.setValue(ScreenState.ErrorState(errorDisplayMapper.mapError(it)))
                    }

                }
            })
        }
    }

    /**
     * Records the key in the "MART_LANDING" search history. Both success and failure are ignored.
     */
    fun setCategoryMartEvent(searchKey: String) {
        searchController.updateHistory(SearchLogRequest(searchKey, "MART_LANDING"), onSuccess = {

        }, onError = {

        })
    }

    /**
     * ProductShown is emitted when the shop has no order-menu items or is already the given shop,
     * and ProductUpdated otherwise. For example, shop 12 with "12" gives ProductShown, and "15"
     * with items gives ProductUpdated. toLong runs only when the list is non-empty.
     */
    fun setMartEvent(product: MartSearchProductDisplay, shopId: String) {
        val selected = eventSubject
        val shop = selectedShop ?: return
        if (shop.listOrderMenuDisplay.isEmpty() || shop.shopId == shopId.toLong())
            selected.setValue(ScreenState.ProductShown(productDisplay = product))
        else
            selected.setValue(ScreenState.ProductUpdated(productDisplay = product))

    }

    /**
     * Errors are ignored, so product search stays inactive until a location arrives.
     */
    fun getCurrentLocation() {
        deliveryPointController.getDeliveryPointLocation({
            shopSubject.setValue(it.deliveryPoint)
        }, {

        })
    }

    /**
     * Only network errors change the screen state. Other load errors leave it unchanged.
     */
    fun getHistoryStates() {
        martController.loadSearchHistory("MART_LANDING",
                onSuccess = {
                    landingSubject.setValue(it)
                }, onError = {
            if (isNetworkError(it)) {
                eventSubject.setValue(ScreenState.Empty)
            }
        })
    }

    companion object {
        /**
         * Page size sent with every product search request.
         */
        private const val PER_PAGE_ITEM = 20
    }
}
