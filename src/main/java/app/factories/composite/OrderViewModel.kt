/*
 * Backs a mart order screen. It loads the order's detail, turns the order into a cached reorder
 * basket, fetches a signed tax-invoice URL and passes chat cache state for the order into a flow.
 * basketId must be set before submitOrder or any chat call, because those read it. selectedAddress
 * is filled by reloadMenu and later sent by submitOrder, so reloadMenu should finish first.
 * Failures are mapped into errorDialog.
 */
package app.factories.composite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.chat.notification.ChatNotificationManager
import app.common.enums.BannerType
import app.history.detail.HistoryDetailMapper
import app.mart.order.OrderDetailDisplay
import app.mart.reorder.MartReorderRequest
import app.order4.ListOrderMenu
import app.ordering.controller.OrderViewModel as OrderController
import app.util.orZero
import app.util.orZeroLong
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import th.co.selrira.common.errors.ErrorButton.ButtonAction.JUST_DISMISS
import th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
import th.co.selrira.common.errors.ErrorMessageMapper

class OrderViewModel @Inject constructor(
    private val orderController: OrderController,
    private val basketController: BasketOrderingViewModel,
    private val martOrderDisplayMapper: HistoryDetailMapper,
    private val basketMapper: BasketMapper,
    private val chatController: ChatNotificationManager,
    errorDisplayMapper: ErrorMessageMapper
): BaseViewModel(errorDisplayMapper) {

    /**
     * Starts false and becomes true only when loadOrderDetails succeeds. It is exposed as
     * disabledFlag.
     */
    private val falseFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Has no value until loadOrderDetails maps a fetched order detail with the requested language.
     */
    private val pendingBasket: MutableLiveData<OrderDetailDisplay> by lazy { MutableLiveData() }
    /**
     * Starts true. reloadMenu and fetchMartBasket set it to whether the current basket has no
     * items.
     */
    private val trueFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This is the same MutableStateFlow instance as mutableLoading, not a read-only view of it.
     */
    val loadingFlow: MutableStateFlow<Boolean> = mutableLoading
    val disabledFlag: LiveData<Boolean> = falseFlag
    val basketLiveData: LiveData<OrderDetailDisplay> = pendingBasket
    val successFlag: LiveData<Boolean> = trueFlag
    /**
     * The order being viewed. It is the orderId of the reorder request, the oldOrderId of the
     * saved basket and the key for every chat cache call.
     */
    var basketId: String = ""
    /**
     * A basket id taken from the cached basket or the first fetched transaction. submitOrder sends
     * it as the request's basketId, and it is null when no basket was found.
     */
    var selectedAddress: String? = null

    var isShowLoader: Boolean = false
    var isShowMenu: Boolean = false
    /**
     * If the cached basket has items, the callback runs at once. If it is empty, the callback runs
     * only after fetchMartBasket succeeds. A failed cache load is ignored and the callback never
     * runs.
     */
    fun reloadMenu(callback: () -> Unit) {
        basketController.loadBasketMartCache(onSuccess = {
            // An empty cached basket is reloaded from the basket transactions
            if (it.listOrderMenuDisplay.isEmpty()) {
                fetchMartBasket(callback)
            } else {
                // This branch only runs for a non-empty list, so the value set here is always
                // false.
                trueFlag.setValue(it.listOrderMenuDisplay.isEmpty())
                selectedAddress = it.basketId
                callback()
            }
        }, onError = { })
    }

    /**
     * Reorders the order in basketId, builds a ListOrderMenu marked isReorder from the response
     * and saves it as the mart basket cache. The callback gets the value returned by the save, and
     * only after both calls succeed. Missing response strings become empty and missing items
     * become an empty list.
     */
    fun submitOrder(callback: (basket: ListOrderMenu) -> Unit) {

        orderController.reorderMart(
            request = MartReorderRequest(
                orderId = basketId,
                basketId = selectedAddress,
                isOrderFailed = false
            ),
            onSuccess = { martBasketResponseList ->
                val basketId = martBasketResponseList.basketId ?: ""
                val totalId =
                    orZeroLong(martBasketResponseList.shopId)
                val shopName = martBasketResponseList.shopName ?: ""
                val shopLat = orZero(martBasketResponseList.shopLat)
                val shopLng = orZero(martBasketResponseList.shopLng)
                val orderAmountLimit =
                    martBasketResponseList.orderItemLimit ?: ""
                val orderAmount = martBasketResponseList.orderAmount ?: ""
                val mapperList = basketMapper.fromMartReorder(
                    martBasketResponseList.items ?: emptyList()
                )

                basketController.saveBasketMartCache(
                    listOrderMenuMart = ListOrderMenu(
                        basketId = basketId,
                        shopId = totalId,
                        shopName = shopName,
                        listOrderMenuDisplay = mapperList,
                        merchantLat = shopLat,
                        merchantLng = shopLng,
                        orderAmount = orderAmount,
                        orderAmountLimit = orderAmountLimit,
                        oldOrderId = this.basketId,
                        isReorder = true
                    ),
                    onSuccess = {
                        callback(it)
                    }, onError = {
                        errorDialog.setValue(
                            errorDisplayMapper.mapErrorWithAction(throwable = it, action = JUST_DISMISS)
                        )
                    }
                )
            },
            onError = {
                errorDialog.setValue(
                    errorDisplayMapper.mapErrorWithAction(throwable = it, action = JUST_DISMISS)
                )
            }
        )
    }

    fun openChat(onSuccess: () -> Unit) {
        // onSuccess is passed through unchanged, so it runs only when the chat cache removal
        // reports success.
        chatController.removeFromCache(basketId, onSuccess)
    }

    fun observeChatStatus() {
        chatController.getCache(basketId) {
            // Each cache value is emitted inside viewModelScope, so emissions stop once the view
            // model is cleared.
            viewModelScope.launch {
                mutableLoading.emit(it)
            }
        }
    }

    fun loadOrderDetails(orderId: String, language: String) {
        // loadingState is set back to false on both success and error.
        loadingState.setValue(true)
        orderController.loadMartOrderDetail(
            orderId = orderId,
            onSuccess = {
                pendingBasket.setValue(martOrderDisplayMapper.mapHistoryDetail(it, language))
                loadingState.setValue(false)
                falseFlag.setValue(true)
            },
            onError = {
                loadingState.setValue(false)
                errorDialog.setValue(
                    errorDisplayMapper.mapErrorWithAction(throwable = it, action = NAVIGATE_BACK)
                )
            }
        )
    }

    fun fetchOrderReference(
        referenceUUID: String?,
        driverId: String?,
        callback: (url: String) -> Unit,
    ) {
        loadingState.setValue(true)
        // referenceUUID is sent as the orderId and driverId as the timeStamp, and a null for
        // either becomes an empty string. The callback receives only the signed URL, and only on
        // success.
        orderController.loadOrderTaxInvoice(
            orderId = referenceUUID ?: "",
            timeStamp = driverId ?: "",
            isOta = false,
            onSuccess = { invoice ->
                loadingState.setValue(false)
                callback(invoice.signedUrl)
            },
            onError = {
                loadingState.setValue(false)
                errorDialog.setValue(
                    errorDisplayMapper.mapErrorWithAction(throwable = it, action = JUST_DISMISS)
                )
            }
        )
    }

    fun refreshBasket() {
        // Both callbacks are empty, so the result of clearing the basket is not reported.
        basketController.clearBasketMart(
            {},
            {}
        )
    }

    /**
     * Only the first transaction is used. Given no transactions, trueFlag becomes true and
     * selectedAddress null. The cache save's result is ignored, and successCallback is called
     * right after the save is started. On error, successCallback is not called.
     */
    private fun fetchMartBasket(successCallback: () -> Unit) {
        basketController.getBasketTransactions(
            service = BannerType.MART.name,
            onSuccess = { historyTransactionList ->
                val data = historyTransactionList.firstOrNull()?.basket
                trueFlag.setValue(data?.isNullOrEmpty() ?: true)
                selectedAddress = data?.firstOrNull()?.basketId
                historyTransactionList.firstOrNull()?.let { transaction ->
                    basketController.saveBasketMartCache(
                        listOrderMenuMart = basketMapper.toBasketOrder(transaction),
                        onSuccess = {  },
                        onError = {  }
                    )
                }
                successCallback()
            },
            onError = {
                errorDialog.setValue(
                    errorDisplayMapper.mapErrorWithAction(throwable = it, action = JUST_DISMISS)
                )
            }
        )
    }

    fun closeChat() {
        // Requests the chat notification for the current basketId.
        chatController.fetchNotification(basketId)
    }
}
