/*
 * Drives the mart checkout screen: it loads the default payment method, delivery point and cached
 * basket, asks the server to review the basket, confirms the order, and turns server error codes
 * into view states or error dialogs. loadCheckoutData fetches the payment list first and then
 * starts the delivery point load and the cache load, which fill deliveryPointLiveData and
 * listOrderMenuData; combineCheckoutData merges these two for the view. refreshCheckout or
 * placeOrder then requests a review, whose result goes into basketLiveData and is written back
 * into the cached basket by applyBasketDisplay. trySubmitOrder confirms the order only after the
 * basket, point, review and default payment are all loaded. listOrderMenuData is the shared
 * working basket that most methods read, mutate or resave, and submittingFlag keeps to one review
 * request at a time.
 */
package app.injection.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.DriverNoteRequest
import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.response.PaymentItemDisplay
import app.basket3.BasketOrderingReviewDisplay
import app.basket3.BasketPromoDisplay
import app.basket3.MartOrderConfirmItemDisplay
import app.basket3.SmallOrderFee
import app.common.enums.BalanceStatus
import app.common.enums.BannerType
import app.common.enums.PaymentOption
import app.common.enums.ServiceCategory
import app.delivery.point.DeliveryPointDisplay
import app.order.model2.OrderCalculate
import app.order.model2.VaToggleOff
import app.order.model2.VaToggleOn
import app.order4.ListOrderMenu
import app.order4.OrderMenu
import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.util3.booleanOrFalse
import app.util3.orZero
import promotion5.BasketPromotionRequest
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import ui.state.ViewState
import javax.inject.Inject

/**
 * ViewModel for the mart basket checkout.
 *
 * <p>Handles basket review, order confirmation, error dispatch,
 * payment method and promotion handling for the mart checkout screen.</p>
 */
class BasketMartViewModel @Inject constructor(
        private val controller: app.basket.controller.BasketOrderingViewModel,
        private val deliveryPointController: app.deliverypoint2.DeliveryPointViewModel,
        private val paymentController: app.di.providers2.PaymentMethodViewModel,
        private val promotionsController: app.promotion4.PromotionCodeViewModel,
        private val basketMapper: app.basket.mapper.BasketMapper,
        private val deliveryPointDisplayMapper: app.delivery.point.DeliveryPointMapper,
        private val paymentMethodListMapper: app.mapper8.DisplayMapper,
        private val listOrderMenuDisplayMapper: app.basket.mapper.BasketMapper2,
        private val basketController: app.basket.controller.BasketOrderingViewModel,
        errorDisplayMapper: th.co.selrira.common.errors.ErrorMessageMapper,
) : app.viewmodel.BaseViewModel(errorDisplayMapper) {

    // ── Flags and state ──────────────────────────────────────────

    private var sameDayFlag = false
    /**
     * Set by placeOrder before a review request and cleared in both of its callbacks; while it is
     * true, further placeOrder calls return at once, so only one review runs at a time.
     */
    private var submittingFlag = false
    private var reviewPendingFlag = false
    /**
     * Besides setDeviceId called from outside, placeBasketOrder overwrites this with the value
     * returned by basketMapper.resolvePaymentType after a confirmed order.
     */
    private var deviceIdValue = ""

    /**
     * Holds the latest confirm response passed to onOrderPlaced, including responses that carry
     * error 3035; it stays null until the first confirmation succeeds.
     */
    private var lastPaymentMethod: app.basket3.MartConfirmDisplay? = null

    // ── Live data ────────────────────────────────────────────────

    private val orderLiveData: MutableLiveData<BasketOrderingReviewDisplay> by lazy {
        // Backs basketLiveData; it is written only when a review succeeds (onBasketLoaded), and
        // trySubmitOrder and isOrderAvailable read it as the current review.
        MutableLiveData()
    }

    private val defaultPaymentData: MutableLiveData<DefaultPaymentDisplay> by lazy {
        // Posted by loadCheckoutData from the mapped payment list; its name is also attached to
        // the DETAIL state. Because it is set with postValue, a read right after posting may still
        // see the old value.
        MutableLiveData()
    }

    private val submitEnabledData: MutableLiveData<Boolean> by lazy {
        // Starts false, is reset to false when loadCheckoutData begins and when a 3035 retry keeps
        // no items, and becomes true after each successful review.
        MutableLiveData(false)
    }

    private val orderStateData: app.util.EventLiveData<ViewState> by lazy {
        // Receives the view states from dispatchOrderState, onBasketLoaded, onOrderPlaced and the
        // review and order error handlers, all through setValue.
        app.util.EventLiveData()
    }

    /**
     * Public and separate from submitEnabledData. Its value, passed through booleanOrFalse, goes
     * into both request mappers and is one of the two conditions for enableCoin in
     * placeBasketOrder.
     */
    val submitEnabledState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * The working basket. observeListOrderMenu fills it from the cache, applyBasketDisplay changes
     * its fields in place, and clearListOrderMenu posts null. Most methods that read it do nothing
     * while it is null.
     */
    val listOrderMenuData: MutableLiveData<ListOrderMenu> by lazy { MutableLiveData() }

    /**
     * Filled by observeDeliveryPoint. placeOrder callers, trySubmitOrder and submitOrderNote all
     * need it to be non-null.
     */
    val deliveryPointLiveData: MutableLiveData<DeliveryPointDisplay> by lazy { MutableLiveData() }

    // ── Public accessors ─────────────────────────────────────────

    val basketLiveData: LiveData<BasketOrderingReviewDisplay> = orderLiveData
    /**
     * Read-only views of the private holders, so the view can observe them but not write to them;
     * the three public holders declared above stay mutable.
     */
    val defaultPaymentLiveData: LiveData<DefaultPaymentDisplay> = defaultPaymentData
    val submitEnabledLiveData: LiveData<Boolean> = submitEnabledData
    val orderStateLiveData: LiveData<ViewState> = orderStateData

    /**
     * Plain setters and getters. placeBasketOrder and trySubmitOrder take sameDay, reviewPending
     * and deviceId as parameters rather than reading these fields.
     */
    fun setSameDayFlag(value: Boolean) { sameDayFlag = value }
    fun setReviewPendingFlag(value: Boolean) { reviewPendingFlag = value }
    fun setDeviceId(value: String) { deviceIdValue = value }
    fun setSubmittingFlag(value: Boolean) { submittingFlag = value }
    fun getLastPaymentMethod(): app.basket3.MartConfirmDisplay? = lastPaymentMethod
    fun getIsSameDayFlag(): Boolean = sameDayFlag
    fun getIsReviewPendingFlag(): Boolean = reviewPendingFlag
    fun getDeviceId(): String = deviceIdValue

    // ── Lifecycle ────────────────────────────────────────────────

    override fun onCleared() {
        // Releases the three controllers when the ViewModel is destroyed.
        controller.clear()
        deliveryPointController.clear()
        paymentController.clear()
    }

    // ── State dispatch helpers ────────────────────────────────────

    /**
     * Dispatches an order state event to the view.
     */
    private fun dispatchOrderState(
            state: Int,
            data: app.basket3.MartConfirmDisplay? = null,
            errorDisplay: app.errors.factories.ErrorDisplay? = null,
    ) {
        // Maps the private int constants from the companion to ViewState values; an int outside
        // 0..8 emits nothing. For example, dispatchMartAction(EMPTY) from refreshCheckout ends
        // here as EmptyState.
        when (state) {
            DEFAULT -> orderStateData.setValue(ViewState.IdleState)
            EMPTY -> orderStateData.setValue(ViewState.EmptyState)
            PENDING -> orderStateData.setValue(ViewState.PendingState(data))
            READY -> orderStateData.setValue(ViewState.ReadyState(data))
            RESULT -> orderStateData.setValue(ViewState.ResultState(data))
            // DETAIL attaches the name of the current default payment, which is null if the
            // payment list has not been posted yet.
            DETAIL -> orderStateData.setValue(
                ViewState.DetailState(data, defaultPaymentData.value?.name)
            )
            LOADED -> orderStateData.setValue(ViewState.LoadedState(data))
            // A caller passing FAILED must also pass errorDisplay, as submitMartOrder does;
            // otherwise the !! throws.
            FAILED -> orderStateData.setValue(ViewState.ErrorFullScreenState(errorDisplay!!))
            SUCCESS -> orderStateData.setValue(ViewState.SuccessState(data))
        }
    }

    /**
     * Handles basket loaded.
     */
    private fun onBasketLoaded(data: BasketOrderingReviewDisplay) {
        // The review is stored before the asynchronous flag lookup, so observers of basketLiveData
        // get it whatever the flag callback later does.
        orderLiveData.value = data

        // Reads the stored reorder error flag. Error 3060 with the flag set shows MessageState,
        // 3060 without the flag shows SwappedState with the server header and message, and any
        // other code with the flag set shows WarningState. When neither condition holds, nothing
        // is emitted. Resetting the flag after MessageState or WarningState keeps those from
        // showing again on the next review.
        basketController.getMartReorderErrorFlag({ hasError ->
            if (data.errorCode == "3060" && hasError) {
                orderStateData.setValue(ViewState.MessageState(null, null))
                basketController.setMartReorderErrorFlag(false, {}, {})
            } else if (data.errorCode == "3060" && !hasError) {
                orderStateData.setValue(ViewState.SwappedState(data.errorHeader, data.errorMessage))
            } else if (data.errorCode != "3060" && hasError) {
                orderStateData.setValue(ViewState.WarningState(null, null))
                basketController.setMartReorderErrorFlag(false, {}, {})
            }
        }, {})
        // Runs right after the flag request rather than inside its callback, so the cache write
        // does not wait for the flag lookup.
        applyBasketDisplay(data)
    }

    /**
     * Handles order placed.
     */
    private fun onOrderPlaced(info: app.basket3.MartConfirmDisplay) {
        // Recorded before the error check, so getLastPaymentMethod also returns confirmations that
        // carry an error code.
        lastPaymentMethod = info
        // For 3035, the current basket is reduced to the items whose menuId matches a productId in
        // the response. For example, with basket ids 10, 11, 12 and response ids 11, 12, the
        // basket is resubmitted with 11 and 12; if nothing matches, submit is disabled and a toast
        // is shown.
        if (info.errorCode == "3035") {
            val orderItems = info.items
            // A copied snapshot of the current items, or an empty list when no basket is loaded,
            // which then leads to the toast branch.
            val currentMenu = listOrderMenuData.value?.listOrderMenuDisplay?.toList().orEmpty()
            val filteredMenu = filterMatchingMenuItems(orderItems, currentMenu)

            if (filteredMenu.isEmpty()) {
                submitEnabledData.value = false
                orderStateData.setValue(
                    ViewState.ErrorToastState(app.errors.factories.ErrorDisplay(info.errorHeader, info.errorMessage))
                )
            } else {
                // Resubmits the reduced basket; submitMartOrder shows this error full-screen
                // whether the resubmission succeeds or not.
                submitMartOrder(
                    filteredMenu,
                    app.errors.factories.ErrorDisplay(info.errorHeader, info.errorMessage)
                )
            }
        } else {
            // Any response without 3035, successful ones included, goes to the view whole as
            // DataState.
            orderStateData.setValue(ViewState.DataState(info))
        }
    }

    /**
     * Handles order review errors.
     */
    private fun onReviewError(t: Throwable) {
        // Only RetrofitException is handled; a throwable of any other type produces no state or
        // dialog.
        if (t is th.co.selrira.common.errors.RetrofitException) {
            // Auth and network failures skip the code lookup and show a dialog whose button
            // navigates back.
            if (isAuthOrNetworkError(t)) {
                errorDialog.postValue(
                    errorDisplayMapper.mapErrorWithAction(
                        t,
                        th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
                    )
                )
            } else {
                // A missing errorResponse or error makes the code null, which falls to the else
                // branch. Codes 3016, 3029 and 3059 each have their own state with a navigate-back
                // button, while 3061 has a generic state with no button action.
                when (t.errorResponse?.error?.code) {
                    "3016" -> {
                        orderStateData.setValue(
                            ViewState.ErrorRetryState(
                                errorDisplayMapper.mapErrorWithAction(
                                    t,
                                    th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
                                )
                            )
                        )
                    }
                    "3029" -> {
                        orderStateData.setValue(
                            ViewState.ErrorTimeoutState(
                                errorDisplayMapper.mapErrorWithAction(
                                    t,
                                    th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
                                )
                            )
                        )
                    }
                    "3059" -> {
                        orderStateData.setValue(
                            ViewState.ErrorOfflineState(
                                errorDisplayMapper.mapErrorWithAction(
                                    t,
                                    th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
                                )
                            )
                        )
                    }
                    "3061" -> {
                        orderStateData.setValue(ViewState.ErrorGenericState(errorDisplayMapper.mapError(t)))
                    }
                    else -> {
                        errorDialog.postValue(
                            errorDisplayMapper.mapErrorWithAction(
                                t,
                                th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles order placement errors.
     */
    private fun onOrderError(
            t: Throwable,
            menu: ListOrderMenu,
            point: DeliveryPointDisplay,
    ) {
        // menu and point are used only by the 3069 branch, which hands the failed basket and point
        // back to the view.
        if (t is th.co.selrira.common.errors.RetrofitException) {
            when {
                isAuthOrNetworkError(t) -> {
                    // Unlike review errors, auth and network failures here show a plain dialog
                    // with no navigation action.
                    errorDialog.postValue(errorDisplayMapper.mapError(t))
                }
                else -> {
                    // Each server code picks a presentation: a dialog or a state, with or without
                    // a button that goes to the mart landing page.
                    when (t.errorResponse?.error?.code) {
                        "3019" -> {
                            errorDialog.postValue(
                                errorDisplayMapper.mapErrorWithAction(
                                    t,
                                    th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_MART_LANDING
                                )
                            )
                        }
                        "3020" -> {
                            orderStateData.setValue(
                                ViewState.ErrorEmptyState(
                                    errorDisplayMapper.mapErrorWithAction(
                                        t,
                                        th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_MART_LANDING
                                    )
                                )
                            )
                        }
                        "3021",
                        "3036" -> {
                            orderStateData.setValue(ViewState.ErrorToastState(errorDisplayMapper.mapError(t)))
                        }
                        "3023",
                        "3024",
                        "3025",
                        "3028",
                        "3033",
                        "3034",
                        "3054",
                        "3068",
                        "3071",
                        "3072",
                        "3073",
                        "3077",
                        "4000" -> {
                            // These thirteen codes all share the dialog state with a plain mapped
                            // error.
                            orderStateData.setValue(ViewState.ErrorDialogState(errorDisplayMapper.mapError(t)))
                        }
                        "3027",
                        "3032" -> {
                            errorDialog.postValue(errorDisplayMapper.mapError(t))
                        }
                        "3030",
                        "3070" -> {
                            orderStateData.setValue(ViewState.ErrorFullScreenState(errorDisplayMapper.mapError(t)))
                        }
                        "3039" -> {
                            orderStateData.setValue(
                                ViewState.ErrorInlineState(
                                    errorDisplayMapper.mapErrorWithAction(
                                        t,
                                        th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_MART_LANDING
                                    )
                                )
                            )
                        }
                        "3040" -> {
                            orderStateData.setValue(ViewState.ErrorSnackbarState(errorDisplayMapper.mapError(t)))
                        }
                        "3041" -> {
                            orderStateData.setValue(
                                ViewState.ErrorBannerState(
                                    errorDisplayMapper.mapErrorWithAction(
                                        t,
                                        th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_MART_LANDING
                                    )
                                )
                            )
                        }
                        "3069" -> {
                            // The only state that carries the basket and delivery point along with
                            // the error.
                            orderStateData.setValue(
                                ViewState.OrderListState(
                                    errorDisplayMapper.mapError(t),
                                    menu,
                                    point
                                )
                            )
                        }
                        else -> {
                            // Unlisted codes and a null code end here as a plain dialog.
                            errorDialog.postValue(errorDisplayMapper.mapError(t))
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles generic error.
     */
    private fun onGenericError(t: Throwable) {
        // Used by submitOrderNote when the note update fails.
        errorDialog.postValue(errorDisplayMapper.mapError(t))
    }

    /**
     * Shows an error whose button navigates back.
     */
    private fun onNavigateBackError(t: Throwable) {
        // Used when loading the payment list fails, so the dialog button leaves the checkout.
        errorDialog.postValue(
            errorDisplayMapper.mapErrorWithAction(
                t,
                th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
            )
        )
    }

    // ── Order processing ─────────────────────────────────────────

    /**
     * Submits the mart basket with the given items, then shows the error.
     */
    private fun submitMartOrder(
            items: List<OrderMenu>,
            errorDisplay: app.errors.factories.ErrorDisplay,
    ) {
        // Does nothing when no basket is loaded. Shop data comes from the cached basket, and an
        // empty basketId or empty item note is sent as null.
        listOrderMenuData.value?.let { menu ->
            val shopId = menu.shopId.toString()
            val merchantName = menu.shopName
            val lat = menu.merchantLat.toString()
            val lng = menu.merchantLng.toString()
            val shopType = BannerType.MART.name
            val basketId = menu.basketId.ifEmpty { null }

            val basketItems = items.map { item ->
                BasketItemRequest(item.menuId, item.note.ifEmpty { null }, item.quantity)
            }

            // Both outcomes end in the FAILED full-screen state with the 3035 error. Only success
            // also saves the reduced item list, so the cache then holds the same items that were
            // sent.
            controller.orderBasket(
                request = BasketOrderingRequest(
                    shopId, merchantName, lat, lng, shopType, basketId, basketItems
                ),
                onSuccess = {
                    updateMenuItems(items)
                    dispatchOrderState(FAILED, data = null, errorDisplay = errorDisplay)
                },
                onError = {
                    dispatchOrderState(FAILED, data = null, errorDisplay = errorDisplay)
                }
            )
        }
    }

    /**
     * Saves the basket cache with the given items.
     */
    private fun updateMenuItems(items: List<OrderMenu>) {
        // copy() with a new ArrayList saves a modified copy. listOrderMenuData keeps its old items
        // until the cache is loaded again.
        listOrderMenuData.value?.let { menu ->
            controller.saveBasketMartCache(
                listOrderMenuMart = menu.copy(listOrderMenuDisplay = ArrayList(items)),
                onSuccess = {},
                onError = {}
            )
        }
    }

    /**
     * Clears the cached promotion, then reloads checkout.
     */
    private fun clearCartThenReload(menu: ListOrderMenu) {
        // Reloads on success and on failure, so the screen refreshes even when the cache write
        // fails.
        controller.saveBasketMartCache(
            listOrderMenuMart = menu.copy(promoCodeDisplay = null),
            onSuccess = { loadCheckoutData() },
            onError = { loadCheckoutData() }
        )
    }

    /**
     * Applies basket display to cache.
     */
    private fun applyBasketDisplay(basket: BasketOrderingReviewDisplay) {
        // Changes the live ListOrderMenu object in place without setting the LiveData, so
        // observers of listOrderMenuData get no new emission. The changed object is then saved to
        // the cache.
        listOrderMenuData.value?.let { menu ->
            menu.basketId = basket.basketId
            menu.merchantId = basket.merchantId
            menu.orderAmount = basket.orderAmount.toString()
            menu.deliveryAmount = basket.deliveryPriceTotal
            menu.noteForRider = basket.driverNote
            // The local item list is replaced by the items from the review, converted by the two
            // mappers.
            menu.listOrderMenuDisplay = listOrderMenuDisplayMapper.toEntityCategories(
                basketMapper.toReviewItems(basket)
            )
            menu.noteForRider = basket.driverNote

            // A fresh price breakdown is built from the review; null error header, message and
            // code become empty strings.
            menu.orderCalculate = OrderCalculate(
                orderAmount = basket.orderAmount,
                ddDiscount = basket.ddDiscount,
                ddDiscountExcludeVat = basket.ddDiscountExcludeVat,
                dsDiscount = basket.dsDiscount,
                merchantCostDD = basket.merchantCostDD,
                merchantCostDS = basket.merchantCostDS,
                price = basket.price,
                deliveryPriceTotal = basket.deliveryPriceTotal,
                estimatePrice = basket.estimatePrice,
                merchantSubsidy = basket.merchantSubsidy,
                discountAmount = basket.discountAmount,
                specialDiscount = basket.specialDiscount,
                totalAmount = basket.totalAmount,
                discountFor = basket.discountFor.name,
                subsidizedPriceConfig = basket.subsidizedPriceConfig,
                priceMode = basket.priceMode,
                vaBalance = basket.vaBalance,
                vaCurrency = basket.vaCurrency,
                vaToggleOn = VaToggleOn(
                    vaAmount = basket.vaToggleOn.vaAmount,
                    paymentAmount = basket.vaToggleOn.paymentAmount
                ),
                vaToggleOff = VaToggleOff(
                    paymentAmount = basket.vaToggleOff.paymentAmount
                ),
                errorHeader = basket.errorHeader.orEmpty(),
                errorMessage = basket.errorMessage.orEmpty(),
                errorCode = basket.errorCode.orEmpty(),
                smallOrderFee = SmallOrderFee(
                    maxRangePrice = basket.smallOrderFee.maxRangePrice,
                    feeAmount = basket.smallOrderFee.feeAmount,
                    priceDifference = basket.smallOrderFee.priceDifference
                )
            )

            // The cached promotion is rebuilt from the review's promo, with the discount taken
            // from the basket total. Positions the review does not supply are filled with empty
            // strings and 0.0, and the service is fixed to MART.
            val promoDisplay = basket.promo
            menu.promoCodeDisplay = PromotionCode(
                promoDisplay.promotionId,
                "",
                basket.discountAmount,
                0.0,
                promoDisplay.promotionCode,
                promoDisplay.discountFor.name,
                "",
                "",
                promoDisplay.discountType,
                "",
                promoDisplay.voucherCode,
                promoDisplay.promotionLink,
                "",
                "",
                BannerType.MART.name,
                promoDisplay.note
            )

            // The outcome is ignored; failing to save leaves the earlier cache in place.
            controller.saveBasketMartCache(menu, onSuccess = {}, onError = {})
        }
    }
    // ── Business logic ───────────────────────────────────────────

    /**
     * Confirms the mart order.
     */
    fun placeBasketOrder(
            cart: ListOrderMenu,
            point: DeliveryPointDisplay,
            basket: BasketOrderingReviewDisplay,
            sameDay: Boolean,
            reviewPending: Boolean,
            payment: DefaultPaymentDisplay,
            deviceId: String,
    ) {
        // loadingState is cleared in both callbacks below.
        loadingState.value = true
        // The request also carries the submitEnabledState flag, read as false when null.
        controller.confirmMartOrder(
            request = basketMapper.toPlaceOrderRequest(
                cart, point, payment, basket, sameDay, reviewPending,
                    submitEnabledState.value.booleanOrFalse(),
                deviceId
            ),
            onSuccess = {
                loadingState.value = false
                setDeviceId(
                    basketMapper.resolvePaymentType(
                        paymentMethod = payment,
                        isToggleVa = reviewPending,
                        vaBalance = basket.vaToggleOn.vaAmount,
                        enableCoin = submitEnabledState.value.booleanOrFalse() &&
                            basket.serviceCoinStatus == BalanceStatus.AVAILABLE.value,
                        coinAmount = basket.coinAmount.toDouble().orZero(),
                        paymentAmountZero = basket.paymentAmount == 0.0
                    )
                )
                onOrderPlaced(it)
            },
            onError = {
                loadingState.value = false
                onOrderError(it, cart, point)
            }
        )
    }

    /**
     * Requests the order review unless one is already running.
     */
    fun placeOrder(
            cart: ListOrderMenu,
            point: DeliveryPointDisplay,
    ) {
        // Drops the call while a review is running, for example after a quick double tap.
        if (submittingFlag) return
        submittingFlag = true
        loadingState.value = true
        // On success submit is enabled before the result is handled. In both paths submittingFlag
        // is cleared only after the handler has run.
        controller.reviewMartOrder(
            request = basketMapper.toBasketServiceRequest(
                cart, point, BannerType.MART.name,
                    submitEnabledState.value.booleanOrFalse()
            ),
            onSuccess = {
                submitEnabledData.value = true
                loadingState.value = false
                onBasketLoaded(it)
                setSubmittingFlag(false)
            },
            onError = {
                loadingState.value = false
                onReviewError(it)
                setSubmittingFlag(false)
            }
        )
    }

    // ── Public API ───────────────────────────────────────────────

    /**
     * Sends the basket promotion request without a code, then clears the cached promotion.
     */
    fun loadDeliveryFee(menu: ListOrderMenu) {
        // Sends the request with promo set to null. On success the cached promotion is removed and
        // the whole checkout reloads; on failure only loading stops and no error is shown.
        loadingState.value = true
        promotionsController.getBasketPromotion(
            request = BasketPromotionRequest(
                basketId = menu.basketId,
                shopId = menu.shopId.toString(),
                promo = null
            ),
            onSuccess = { clearCartThenReload(menu) },
            onError = { loadingState.value = false }
        )
    }

    /**
     * Clears the list order menu.
     */
    fun clearListOrderMenu() {
        // postValue allows calls off the main thread; the value becomes null later, after which
        // the methods guarded on listOrderMenuData do nothing.
        listOrderMenuData.postValue(null)
    }

    /**
     * Builds the default payment display from the selected mobile banking, e-wallet or card.
     */
    fun mapDefaultPaymentDisplay(payment: PaymentItemDisplay?): DefaultPaymentDisplay? {
        // Priority is mobile banking, then e-wallet, then card, each taking the first selected
        // entry. If both a mobile banking entry and a card are selected, mobile banking wins. For
        // the first two, isToggleON and defaultMethodFlag come from isSelected and are therefore
        // true.
        val selectedMobileBanking = payment?.mobileBanking?.firstOrNull { it.isSelected }
        val selectedEWallet = payment?.eWallet?.firstOrNull { it.isSelected }
        val selectedCard = payment?.card?.cardList?.firstOrNull { it.isSelected }

        return when {
            selectedMobileBanking != null -> {
                DefaultPaymentDisplay(
                    name = selectedMobileBanking.name,
                    isToggleON = selectedMobileBanking.isSelected,
                    defaultMethodFlag = selectedMobileBanking.isSelected,
                    nickname = selectedMobileBanking.name,
                    paymentChannel = selectedMobileBanking.name
                )
            }
            selectedEWallet != null -> {
                DefaultPaymentDisplay(
                    name = selectedEWallet.name,
                    isToggleON = selectedEWallet.isSelected,
                    defaultMethodFlag = selectedEWallet.isSelected,
                    nickname = selectedEWallet.name,
                    paymentChannel = selectedEWallet.name
                )
            }
            // For a card, the toggle comes from the card group's toggleOn, while the name and
            // channel are fixed to CARD.
            selectedCard != null -> {
                DefaultPaymentDisplay(
                    paymentMethodId = selectedCard.paymentMethodId,
                    name = PaymentOption.CARD.name,
                    isToggleON = payment?.card?.toggleOn == true,
                    defaultMethodFlag = selectedCard.isSelected,
                    cardMask = selectedCard.cardMask,
                    cardType = selectedCard.cardType,
                    nickname = selectedCard.nickname,
                    firstNDigitsCardNo = selectedCard.firstNDigitsCardNo,
                    paymentChannel = PaymentOption.CARD.name
                )
            }
            else -> null
        }
    }

    /**
     * Loads the cached list order menu.
     */
    fun observeListOrderMenu() {
        // Errors are ignored, so listOrderMenuData keeps its previous value and the combined
        // checkout data does not update.
        controller.loadBasketMartCache(
            onSuccess = { listOrderMenuData.postValue(it) }, onError = {}
        )
    }

    /**
     * Loads the delivery point location.
     */
    fun observeDeliveryPoint() {
        // The !! throws if the mapped result has no deliveryPoint; errors are ignored.
        deliveryPointController.getDeliveryPointLocation(
            onSuccess = {
                deliveryPointLiveData.postValue(deliveryPointDisplayMapper.toCustomerDeliveryPoint(it).deliveryPoint!!)
            },
            onError = {}
        )
    }

    /**
     * Combines list order menu and delivery point data.
     */
    fun combineCheckoutData(): MutableLiveData<Pair<ListOrderMenu?, DeliveryPointDisplay?>> {
        // Emits a pair whenever either source changes, pairing it with the other's current value,
        // which may be null. If the basket arrives first, the view gets (menu, null) and then
        // (menu, point). Each call builds a new mediator, so the caller must observe the instance
        // it gets back.
        return MediatorLiveData<Pair<ListOrderMenu?, DeliveryPointDisplay?>>().apply {
            addSource(listOrderMenuData) { value = it to deliveryPointLiveData.value }
            addSource(deliveryPointLiveData) { value = listOrderMenuData.value to it }
        }
    }

    /**
     * Refreshes the checkout order.
     */
    fun refreshCheckout(
            menu: ListOrderMenu,
            point: DeliveryPointDisplay,
            forShipping: Boolean,
    ) {
        // A shipping refresh skips the empty check and reviews the basket as it is.
        if (forShipping) {
            placeOrder(menu, point)
            return
        }
        val items = menu.listOrderMenuDisplay
        if (items.isNullOrEmpty()) {
            // An empty or null item list sends an empty basket to the server and emits EmptyState
            // instead of requesting a review.
            dispatchMartAction(EMPTY)
            return
        }
        placeOrder(menu, point)
    }

    /**
     * Places the checkout order.
     */
    fun trySubmitOrder(
            sameDay: Boolean,
            reviewPending: Boolean,
            deviceId: String,
    ) {
        // Returns without any feedback unless the basket, delivery point, review and default
        // payment are all loaded.
        val menu = listOrderMenuData.value ?: return
        val point = deliveryPointLiveData.value ?: return
        val basket = basketLiveData.value ?: return
        val payment = defaultPaymentLiveData.value ?: return
        placeBasketOrder(menu, point, basket, sameDay, reviewPending, payment, deviceId)
    }

    /**
     * Cancels the payment of an order.
     */
    fun cancelOrder(orderId: String) {
        // Both outcomes are ignored, so the caller gets no confirmation.
        controller.cancelMartOrderPayment(
            request = OrderingPaymentCancelRequest(orderId),
            onSuccess = {},
            onError = {}
        )
    }

    /**
     * Submits an order note.
     */
    fun submitOrderNote(note: String) {
        // On success, loading is not cleared here; the placeOrder review that follows clears it in
        // its own callbacks.
        loadingState.value = true
        controller.updateDriverNote(
            request = DriverNoteRequest(
                basketId = listOrderMenuData.value?.basketId ?: "",
                shopId = listOrderMenuData.value?.shopId.toString(),
                driverNote = note
            ),
            onSuccess = {
                val menu = listOrderMenuData.value ?: return@updateDriverNote
                val point = deliveryPointLiveData.value ?: return@updateDriverNote
                placeOrder(menu, point)
            },
            onError = {
                loadingState.value = false
                onGenericError(it)
            }
        )
    }

    /**
     * Loads the default payment method, then the delivery point and the cached basket.
     */
    fun loadCheckoutData() {
        // Submit is disabled until a new review succeeds. The delivery point and cache loads start
        // only after the payment list succeeds, and they run side by side; a payment list failure
        // shows a dialog that navigates back.
        loadingState.value = true
        submitEnabledData.value = false
        paymentController.getPaymentList(
            ServiceCategory.MART.name,
            null,
            onSuccess = {
                val paymentMethodList = paymentMethodListMapper.mapRecord(it)
                defaultPaymentData.postValue(mapDefaultPaymentDisplay(paymentMethodList.paymentList))
                observeDeliveryPoint()
                observeListOrderMenu()
            },
            onError = {
                loadingState.value = false
                onNavigateBackError(it)
            }
        )
    }

    /**
     * Saves the current basket to the backup cache.
     */
    fun clearCartSelection() {
        // Saves the current basket to a separate backup cache without changing it; nothing happens
        // when no basket is loaded.
        listOrderMenuData.value?.let { menu ->
            controller.saveBasketMartBackupCache(menu, onSuccess = {}, onError = {})
        }
    }

    /**
     * Returns whether the toggle is on and the service coin is not unavailable.
     */
    fun isOrderAvailable(isToggleOn: Boolean): Boolean {
        // A missing review gives null, which is not equal to UNAVAILABLE, so with no review loaded
        // and the toggle on this returns true.
        return basketLiveData.value?.serviceCoinStatus != BalanceStatus.UNAVAILABLE.value &&
                isToggleOn
    }

    /**
     * Clears the mart basket.
     */
    fun clearCartErrors() {
        // The outcome is ignored.
        controller.clearBasketMart(onSuccess = {}, onError = {})
    }

    /**
     * Clears the mart basket.
     */
    fun clearErrors() {
        // Same call as clearCartErrors; dispatchMartAction also calls it after emptying the basket
        // on the server.
        controller.clearBasketMart(onSuccess = {}, onError = {})
    }

    /**
     * Sends the basket without items, then dispatches the given order state.
     */
    fun dispatchMartAction(action: Int, data: app.basket3.MartConfirmDisplay? = null) {
        // When no basket is loaded, no request is sent and no state is emitted. Otherwise the
        // server basket is emptied, the local mart basket is cleared on success, and the given
        // state is emitted after either outcome.
        listOrderMenuData.value?.let { menu ->
            controller.orderBasket(
                request = BasketOrderingRequest(
                    shopId = menu.shopId.toString(),
                    shopName = menu.shopName,
                    shopLat = menu.merchantLat.toString(),
                    shopLng = menu.merchantLng.toString(),
                    service = BannerType.MART.name,
                    basketId = menu.basketId.ifEmpty { null },
                    items = emptyList()
                ),
                onSuccess = {
                    clearErrors()
                    dispatchOrderState(action, data)
                },
                onError = { dispatchOrderState(action, data) }
            )
        }
    }

    /**
     * Maps a basket promotion to its promotion code display.
     */
    fun mapDeliveryInfo(promo: BasketPromoDisplay?): PromotionCodeDisplay? {
        // fromDeliveryRecord is an extension from listOrderMenuDisplayMapper, brought into scope
        // by with(), and is called on the nullable promo.
        return with(listOrderMenuDisplayMapper) { promo.fromDeliveryRecord() }
    }

    /**
     * The constants are private, so a caller of the public dispatchMartAction passes a raw int
     * from 0 to 8 that dispatchOrderState maps to a ViewState.
     */
    companion object {

        // ── State constants ──────────────────────────────────────

        private const val DEFAULT = 0
        private const val EMPTY = 1
        private const val PENDING = 2
        private const val READY = 3
        private const val RESULT = 4
        private const val DETAIL = 5
        private const val LOADED = 6
        private const val FAILED = 7
        private const val SUCCESS = 8

        /**
         * Keeps the menu items whose id matches an order item, once per match.
         */
        private fun filterMatchingMenuItems(
                orderItems: List<MartOrderConfirmItemDisplay>,
                currentMenu: List<OrderMenu>,
        ): List<OrderMenu> {
            // Keeps the order of currentMenu. A menu item is appended once for each matching order
            // item, so menu ids A=5 and B=7 with order ids 7 and 7 give B, B. The time grows as
            // the product of the two sizes.
            val result = mutableListOf<OrderMenu>()
            for (menuItem in currentMenu) {
                for (orderItem in orderItems) {
                    if (menuItem.menuId.toInt() == orderItem.productId) {
                        result.add(menuItem)
                    }
                }
            }
            // Returns a read-only copy of the collected list.
            return result.toList()
        }

    }
}
