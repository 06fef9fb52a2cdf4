package app.order.flow

import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.DriverNoteRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket2.SpecialDiscountCalculateSection
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketConfirmOutOfMenuItemDisplay
import app.basket3.BasketOrderingReviewDisplay
import app.basket3.SmallOrderFeeDisplay
import app.common.enums.BalanceStatus
import app.common.enums.BannerType
import app.common.enums.CoinDiscountType
import app.common.enums.LandingPage
import app.common.enums.NavigationAction
import app.common.enums.PaymentOption
import app.common.enums.ServiceCategory
import app.delivery.point.DeliveryPointDisplay
import app.delivery.point.DeliveryPointMapper
import app.error2.ErrorDisplay
import app.mvp.BasePresenter
import app.order.model2.OrderCalculate2
import app.order.model2.VaToggleOffDisplay
import app.order.model2.VaToggleOnDisplay
import app.order4.ListOrderMenu
import app.talvozo.OrderCalculateViewModel
import app.payment.PaymentMethodList
import app.promotion3.PromotionCodeDisplay
import app.promotion4.PromotionCodeViewModel
import promotion5.BasketPromotionRequest
import app.util3.orZero
import authentication2.AuthenticationViewModel
import checkout.basket.BasketClearCallback
import checkout.basket.BasketView
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import location.DeliveryPointDetails
import mapping.DomainEntityMapper
import payment.methods.PaymentMethodListPresenter
import presentation.delivery.DeliveryPointViewModel
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import app.basket.dto.BasketConfirmRequest
import app.basket.response.PaymentList
import app.basket3.DriverNoteDisplay
import app.contract.DeliveryPointRequest
import app.util2.invokeIf
import app.util3.booleanOrFalse
import request2.SaveAddressRequest

/**
 * Presenter for the basket payment flow.
 */
class PaymentPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val deliveryPointDisplayMapper: DeliveryPointMapper,
    private val managePaymentController: PaymentMethodListPresenter,
    private val managePaymentDisplayMapper: DomainEntityMapper,
    private val authenticationController: AuthenticationViewModel,
    private val orderProcessController: OrderCalculateViewModel,
    private val basketController: BasketOrderingViewModel,
    private val basketMapper: BasketMapper,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val promotionsController: PromotionCodeViewModel
) : BasePresenter<BasketView>(errorDisplayMapper), BasketClearCallback {

    /**
     * Holds the total from the latest order calculation. Until updateBasketFromOrder has run,
     * checkout requests and the order summary carry "0.00".
     */
    private var totalAmount: String = "0.00"
    /**
     * Set by the view and read by the modified-checkout request, the checkout request, the
     * coin-adjusted amount in the order calculation, and the coin reset after payment. Set it
     * before those calls to have it apply.
     */
    private var useDiscount = false

    companion object

    fun setEntryPoint(entryPointBasketType: LandingPage) {
        withView {
            it.setEntryPoint(entryPointBasketType)
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        withView {
            if (isLoading){
                it.showLoading()
            } else {
                it.hideLoading()
            }
        }
    }

    fun resetBasket() {
        // The outcome of clearing is ignored, so callers continue whether or not it succeeded.
        basketController.clearBasketFood({ }) {}

    }

    fun showPaymentResult(data: BasketConfirmDisplay, basketOrder: BasketOrder?){
        withView {
            it.onPaymentSuccess(data, basketOrder)
            // The confirm result is shown before any basket changes. Out-of-menu items are removed
            // from a copy, so basketOrder itself is not altered.
            if (data.listOrderMenuOutOfMenu.isNotEmpty()){
                it.showBasketChanges(
                    removeItemsByIndex(data.listOrderMenuOutOfMenu, basketOrder),
                    basketOrder
                )
            }
        }
    }

    fun refreshView() {
        withView {
            it.refreshBasket()
        }
    }

    fun submitOrder(basketOrder: BasketOrder?,
                    promotionCodeDisplay: PromotionCodeDisplay?,
                    deliveryPointDisplay: DeliveryPointDisplay?,
                    redeemCoin: Boolean,
                    redeemVa: Boolean,
                    redeemSmallOrderFee: Boolean,
                    mobileNumber: String) {
        withView {
            // Without a basket or delivery point, nothing is submitted and no loading is shown.
            if (basketOrder != null && deliveryPointDisplay != null) {
                submitBasket(
                    basketOrder,
                    promotionCodeDisplay,
                    deliveryPointDisplay,
                    redeemCoin, redeemVa, redeemSmallOrderFee)
            }
        }
    }

    fun loadBasketPromotion(listOrderMenuDisplay: BasketOrder) {
        this.promotionsController.getBasketPromotion(
            BasketPromotionRequest(listOrderMenuDisplay.basketId, listOrderMenuDisplay.shopId.toString(), null),
            { setLoadingState(false) },
            { setLoadingState(false) })
    }

    fun loadDeliveryPoint(listOrderMenu: ListOrderMenu?) {
        withView { view ->
            controllerDeliveryPoint.getCurrentLocation(
                { currentLocation ->
                    val deliveryPointDisplay =
                        deliveryPointDisplayMapper.toDisplayInstance(currentLocation)
                    view.showDeliveryPoint(deliveryPointDisplay)
                    // With no cached menu, only the delivery point is shown and no recalculation
                    // is requested.
                    if (listOrderMenu != null) {
                        loadBasketForDelivery(listOrderMenu, deliveryPointDisplay)
                    }
                },
                { throwable ->
                    view.navigateBack()
                    showError(throwable)
                }
            )
        }
    }

    fun loadPaymentOptions() {
        withView { view ->
            managePaymentController.loadPaymentMethods(
                ServiceCategory.FOOD.name,
                null,
                { paymentMethods ->
                    val paymentMethodList = managePaymentDisplayMapper.toDisplayInstance(paymentMethods)
                    view.showPaymentMethods(paymentMethodList)
                    view.showDefaultPayment(getDefaultPayment(paymentMethodList))
                }
            ) { throwable ->
                view.navigateBack()
                showError(throwable)
            }
        }
    }

    override
    fun clearBasket(navigateTo: String,
                    listOrderMenuDisplay: BasketOrder,
                    errorDisplay: ErrorDisplay?) {

        // Both outcomes reset the basket and navigate, so leaving this screen never depends on the
        // ordering call succeeding. The request is sent with an empty item list.
        basketController.orderBasket(
            toBasketOrderingRequest(listOrderMenuDisplay),
            {
                resetBasket()
                openDestinationEvent(navigateTo)
            },
            {
                resetBasket()
                openDestinationEvent(navigateTo)
            }
        )

    }

    fun updateDriverNote(basketOrder: BasketOrder?, deliveryPointDisplay: DeliveryPointDisplay?, note: String) {
        withView { view ->
            view.showLoading()
            basketController.updateDriverNote(
                DriverNoteRequest(
                    basketOrder?.basketId ?: "",
                    basketOrder?.shopId.toString(),
                    note
                ),
                { orderCalculate ->
                    view.hideLoading()
                    view.showDriverNote(note, deliveryPointDisplay)
                    // Reloads the basket from cache so the new calculation is applied to the
                    // stored items, not to the basketOrder argument.
                    refreshOrder(orderCalculate)
                },
                { throwable ->
                    view.hideLoading()
                    showError(throwable)
                }
            )
        }
    }

    fun setPaymentEnabled(isEnabled: Boolean) {
        withView { view ->
            basketController.loadBasketFoodCache(
                { listOrderMenu ->
                    view.showBasketOrder(listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu))
                    // Checkout is enabled or disabled only after the cached basket loads. If
                    // loading fails, the flag is not applied.
                    view.setCheckoutEnabled(isEnabled)
                }, {}
            )
        }
    }

    fun showOrderSummary(
        basketOrderDisplay: BasketOrder?,
        orderCalculate: BasketOrderingReviewDisplay?,
        paymentDisplay: DefaultPaymentDisplay?
    ) {
        withView {
            // If either value is missing, the summary shows the totalAmount from the previous
            // calculation.
            if (basketOrderDisplay != null && orderCalculate != null) {
                updateBasketFromOrder(orderCalculate, basketOrderDisplay)
            }
            it.showOrderSummary(
                totalAmount,
                basketOrderDisplay,
                paymentDisplay
            )
        }
    }

    /**
     * Returns the selected wallet, otherwise the selected bank, otherwise the selected card.
     */
    fun getDefaultPayment(paymentMethodList: PaymentMethodList?): DefaultPaymentDisplay? {
        val selectedWallet = paymentMethodList?.wallets?.firstOrNull { it.selected }
        val selectedBank = paymentMethodList?.banks?.firstOrNull { it.selected }
        // A null list gives null. For a card, enabled comes from the card group's flag, defaulting
        // to false, not from the card itself.
        return when {
            selectedWallet != null -> DefaultPaymentDisplay(
                name = selectedWallet.type,
                displayName = selectedWallet.type,
                enabled = selectedWallet.enabled,
                selected = selectedWallet.selected,
                paymentType = selectedWallet.type
            )
            selectedBank != null -> DefaultPaymentDisplay(
                name = selectedBank.type,
                displayName = selectedBank.type,
                enabled = selectedBank.enabled,
                selected = selectedBank.selected,
                paymentType = selectedBank.type
            )
            else -> paymentMethodList?.card?.cards?.firstOrNull { it.selected }?.let { card ->
                DefaultPaymentDisplay(
                    card.id,
                    PaymentOption.CARD.name,
                    paymentMethodList?.card?.enabled ?: false,
                    card.selected,
                    card.cardBrand,
                    card.cardNumber,
                    card.cardName,
                    card.expiryDate,
                    PaymentOption.CARD.name
                )
            }
        }
    }

    fun checkAuthentication() {
        withView { view ->
            authenticationController.getAuthenticationConfig(
                {
                    view.showAuthenticationDialog(false)
                }, { error ->
                    view.showErrorMessage(error.message.orEmpty())
                }
            )
        }
    }

    fun loadBasketForDelivery(listOrderMenuCache: ListOrderMenu, deliveryPoint: DeliveryPointDisplay) {
        withView { view ->
            basketController.modifyBasketCheckout(
                toPaymentRequest(listOrderMenuCache, deliveryPoint),
                { orderCalculate ->
                    updateDeliveryPoint(deliveryPoint)
                    showOrderView(orderCalculate, listOrderMenuCache)
                },
                { throwable ->
                    view.hideLoading()
                    showError(throwable)
                }
            )
        }
    }

    fun cancelOrder(orderId: String) {
        // The outcome of the cancel call is ignored.
        basketController.cancelOrderingPayment(OrderingPaymentCancelRequest(orderId), {}) {}
    }

    fun saveBasket(newData: BasketOrder) {
        basketController.saveBasketFoodCache(listOrderMenuDisplayMapper.toEntityOrder(newData), {}) {}
    }

    fun syncBasket(listOrderMenuDisplay: BasketOrder) {
        basketController.saveBasketFoodBackupCache(listOrderMenuDisplayMapper.toEntityOrder(listOrderMenuDisplay),{},{errorDisplayMapper.mapError(it)})
    }

    /**
     * True only when selected and the status is not UNAVAILABLE. A null status counts as
     * available.
     */
    fun isAvailableFor(status: String?, selected: Boolean): Boolean =
        status != BalanceStatus.UNAVAILABLE.value && selected

    override
    /**
     * Releases each controller before the base presenter detaches the view.
     */
    fun detachView() {
        managePaymentController.detachView()
        basketController.detachView()
        authenticationController.detachView()
        controllerDeliveryPoint.detachView()
        orderProcessController.detachView()
        super.detachView()
    }

    fun setUseDiscount(useSelfCoin: Boolean){
        this.useDiscount = useSelfCoin
    }

    /**
     * Null or any other discount type gives false.
     */
    fun isCoinPayment(discountType: String?): Boolean =
        listOf(
            CoinDiscountType.FLAT_COIN.name,
            CoinDiscountType.PERCENT_COIN.name
        ).contains(discountType)

    fun updateBasketModifier(
        basketOrderingModifierRequest: BasketOrderingModifierRequest,
        basketOrder: BasketOrder?,
        newItemList: List<OrderMenuDisplay>,
        errorDisplay: ErrorDisplay
    ) {
        basketController.modifyBasketOrdering(
            basketOrderingModifierRequest,
            {
                // Only a successful modification replaces the cached items. Both outcomes refresh
                // the data.
                replaceItems(basketOrder, newItemList)
                openDestinationEvent(NavigationAction.REFRESH_DATA.name)
            },
            {
                openDestinationEvent(NavigationAction.REFRESH_DATA.name)
            }
        )
    }

    private fun submitBasket(
        basketOrderDisplay: BasketOrder,
        promoCode: PromotionCodeDisplay?,
        deliveryPointDisplay: DeliveryPointDisplay,
        redeemCoin: Boolean, redeemVa: Boolean, redeemSmallOrderFee: Boolean
    ) {
        withView { view ->
            view.showLoading()
            // Built once so that the exact request sent is also the one handed to the view on
            // success.
            val checkoutRequest = basketController.createCheckoutRequest(
                basketOrderDisplay, promoCode, deliveryPointDisplay,
                redeemCoin, redeemVa, redeemSmallOrderFee, useDiscount, totalAmount
            )
            basketController.checkoutBasket(
                checkoutRequest,
                { basketConfirmDisplay ->
                    view.onCheckoutSuccess(checkoutRequest, basketOrderDisplay)
                    // The default payment is read from the view when checkout succeeds, not when
                    // it was submitted.
                    navigateAfterPayment(basketConfirmDisplay, view.defaultPaymentDisplay)
                },
                { throwable ->
                    view.hideLoading()
                    showPaymentError(throwable)
                }
            )
        }
    }

    private fun toBasketOrderingRequest(listOrderMenuDisplay: BasketOrder): BasketOrderingRequest =
        BasketOrderingRequest(
            bannerId = listOrderMenuDisplay.shopId.toString(),
            bannerName = listOrderMenuDisplay.shopName,
            latitude = listOrderMenuDisplay.merchantLat.toString(),
            longitude = listOrderMenuDisplay.merchantLng.toString(),
            orderType = BannerType.FOOD.name,
            basketId = listOrderMenuDisplay.basketId,
            orderMenuList = emptyList()
        )

    private fun toPaymentRequest(
        listOrderMenuDisplay: ListOrderMenu,
        deliveryPointDisplay: DeliveryPointDisplay
    ): ModifiedBasketCheckoutRequest =
        basketMapper.toModifiedCheckoutRequest(
            listOrderMenuDisplay,
            deliveryPointDisplay,
            BannerType.FOOD.name,
            useDiscount
        )

    private fun openDestinationEvent(destination: String) {
        withView {
            it.navigateTo(destination)
        }
    }

    private fun showError(throwable: Throwable) {
        withView {
            it.hideLoading()
            it.showError(errorDisplayMapper.mapError(throwable))
        }
    }

    private fun refreshOrder(orderCalculate: BasketOrderingReviewDisplay) {
        withView {
            basketController.loadBasketFood(
                { listOrderMenu ->
                    showOrderView(orderCalculate, listOrderMenu)
                }, {}
            )
        }
    }

    private fun navigateAfterPayment(
        basketConfirmDisplay: BasketConfirmDisplay,
        paymentDisplay: DefaultPaymentDisplay?
    ) {
        withView { view ->
            view.hidePaymentLoading()
            // Coin redemption is cleared on both the declined and accepted paths, since this runs
            // before the result code is checked.
            if (useDiscount) {
                view.clearCoinRedemption()
            }
            // Result codes 3035 and 3038 are handed to the view as they are
            if (!basketConfirmDisplay.resultCode.contains("3035") &&
                !basketConfirmDisplay.resultCode.contains("3038")
            ) {
                // An empty payment URL means no further payment step, so the order goes straight
                // to tracking.
                if (basketConfirmDisplay.paymentUrl.isNotEmpty()) {
                    // Marked pending before leaving for the bank app or web page.
                    view.setPaymentPending(true)
                    // The URL scheme is checked before the chosen payment option. An app URL opens
                    // that app even when the option would otherwise open the external web view.
                    if (basketConfirmDisplay.paymentUrl.startsWith("scbeasy://")) {
                        view.navigateTo(NavigationAction.TO_SCB_EASY_APP.name)
                    } else if (basketConfirmDisplay.paymentUrl.startsWith("kbank.kplus://")) {
                        view.navigateTo(NavigationAction.TO_K_PLUS.name)
                    } else if (paymentDisplay?.name == PaymentOption.SHPPAY.name ||
                        paymentDisplay?.name == PaymentOption.KBANK.name ||
                        paymentDisplay?.name == PaymentOption.TRUEMONEY.name
                    ) {
                        view.navigateTo(NavigationAction.TO_EXTERNAL_WEB_VIEW.name)
                    } else {
                        view.navigateTo(NavigationAction.TO_WEB_VIEW.name)
                    }
                } else {
                    view.navigateTo(NavigationAction.TO_ORDER_TRACKING.name)
                }
            } else {
                view.showPaymentDeclined(basketConfirmDisplay)
            }
        }
    }

    private fun showPaymentError(throwable: Throwable) {
        withView {
            it.hidePaymentLoading()
            it.showError(errorDisplayMapper.mapError(throwable))
        }
    }

    private fun updateBasketFromOrder(orderCalculate: BasketOrderingReviewDisplay, order: BasketOrder) {
        order.orderId = orderCalculate.orderId
        order.orderStatus = orderCalculate.orderStatus
        order.totalPrice = orderCalculate.totalPrice.toString()
        order.foodPrice = orderCalculate.foodPrice
        order.paymentStatus = orderCalculate.paymentStatus
        order.orderSummary = basketMapper.toOrderSummary(orderCalculate)
        order.paymentStatus = orderCalculate.paymentStatus
        order.orderCalculate = OrderCalculate2(
            orderCalculate.totalPrice,
            orderCalculate.deliveryFee,
            orderCalculate.deliveryDiscount,
            orderCalculate.foodDiscount,
            orderCalculate.promotionDiscount,
            orderCalculate.serviceFee,
            orderCalculate.coinDiscount,
            orderCalculate.foodPrice,
            orderCalculate.packagingFee,
            orderCalculate.minimumOrderFee,
            orderCalculate.discountAmount,
            orderCalculate.subtotal,
            orderCalculate.grandTotal,
            orderCalculate.paymentType.name,
            orderCalculate.coinAmount,
            orderCalculate.promotionMessage,
            orderCalculate.vaAmount,
            orderCalculate.vaMessage,
            VaToggleOnDisplay(orderCalculate.vaToggleOn.usedAmount, orderCalculate.vaToggleOn.balance),
            VaToggleOffDisplay(orderCalculate.vaToggleOff.balance),
            orderCalculate.discountTitle ?: "",
            orderCalculate.discountDescription ?: "",
            orderCalculate.discountIcon ?: "",
            SmallOrderFeeDisplay(
                orderCalculate.smallOrderFee.fee,
                orderCalculate.smallOrderFee.threshold,
                orderCalculate.smallOrderFee.discount
            ),
            orderCalculate.smallOrderFeeMessage,
            orderCalculate.estimatedTime,
            orderCalculate.orderAmount,
            orderCalculate.paymentTitle,
            orderCalculate.coinDiscountAmount,
            orderCalculate.totalAmount,
            if (useDiscount) {
                orderCalculate.orderAmount.toDoubleOrNull().orZero() -
                    orderCalculate.coinDiscountAmount.toDoubleOrNull().orZero()
            } else {
                orderCalculate.orderAmount.toDoubleOrNull().orZero()
            },
            orderCalculate.distance,
            useDiscount
        )
        order.promotionCode = PromotionCodeDisplay(
            orderCalculate.promotion.promotionId,
            "",
            if (isCoinPayment(orderCalculate.promotion.discountType)) {
                orderCalculate.promotion.discount
            } else {
                orderCalculate.discountAmount
            },
            orderCalculate.promotion.maxDiscount,
            orderCalculate.promotion.discountType,
            orderCalculate.promotion.promotionType.name,
            "",
            "",
            orderCalculate.promotion.code,
            "",
            orderCalculate.promotion.title,
            orderCalculate.promotion.description,
            "",
            "",
            BannerType.FOOD.name,
            orderCalculate.promotion.condition,
            ""
        )
        // Builds its own PromotionCodeDisplay rather than reusing order.promotionCode, so the two
        // are separate instances.
        order.specialDiscountCalculateSection = SpecialDiscountCalculateSection(
            totalPrice = orderCalculate.totalPrice,
            foodPrice = orderCalculate.foodPrice,
            coinDiscount = orderCalculate.coinDiscount,
            subtotal = orderCalculate.subtotal,
            promotionCode = PromotionCodeDisplay(
                orderCalculate.promotion.promotionId,
                "",
                if (isCoinPayment(orderCalculate.promotion.discountType)) {
                    orderCalculate.promotion.discount
                } else {
                    orderCalculate.discountAmount
                },
                orderCalculate.promotion.maxDiscount,
                orderCalculate.promotion.discountType,
                orderCalculate.promotion.promotionType.name,
                "",
                "",
                orderCalculate.promotion.code,
                "",
                orderCalculate.promotion.title,
                orderCalculate.promotion.description,
                "",
                "",
                BannerType.FOOD.name,
                orderCalculate.promotion.condition,
                ""
            ),
            grandTotal = orderCalculate.grandTotal
        )
        // Runs on every order calculation, so the next submitOrder sends the amount from the most
        // recent calculation.
        totalAmount = orderCalculate.totalAmount
    }

    // Drops the out-of-menu items from a copy of the basket items, highest index first
    private fun removeItemsByIndex(
        listOrderMenuOutOfMenu: List<BasketConfirmOutOfMenuItemDisplay>,
        basketOrder: BasketOrder?
    ): MutableList<OrderMenuDisplay> {
        // Copies the items into a new list, so the basket passed in keeps its own list. A null
        // basket or null item list gives an empty list.
        val orderMenuList = basketOrder?.orderMenuList?.toTypedArray()?.let { arrayListOf(*it) }
            ?: ArrayList()
        // Removing from the highest index down means each removal can't shift the items still to
        // be removed. For [a, b, c, d, e] with indexes 1 and 3, d goes first and then b, leaving
        // [a, c, e]. In ascending order, index 3 would point at e once b is gone. Indexes at or
        // past the list size are skipped. A repeated index removes whichever item has moved into
        // that slot.
        for (outOfMenuItem in listOrderMenuOutOfMenu.sortedByDescending { it.index }) {
            if (orderMenuList.size > outOfMenuItem.index) {
                orderMenuList.removeAt(outOfMenuItem.index)
            }
        }
        return orderMenuList
    }

    private fun replaceItems(basketOrder: BasketOrder?, listOrderMenu: List<OrderMenuDisplay>) {
        // Saves a copy holding its own list of the new items. A null basket saves nothing.
        basketOrder?.copy(orderMenuList = ArrayList(listOrderMenu))?.let {
            saveBasket(it)
        }
    }

    private fun showOrderView(orderCalculate: BasketOrderingReviewDisplay, listOrderMenu: ListOrderMenu) {
        withView { view ->
            val basketOrder = listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu)
            // Must run before saving and showing, because it writes the new totals into
            // basketOrder and updates totalAmount. The cached and displayed basket then match the
            // calculation.
            updateBasketFromOrder(orderCalculate, basketOrder)
            saveBasket(basketOrder)
            view.showOrderCalculate(orderCalculate)
            view.showBasketOrder(basketOrder)
            view.showOrderReady()
        }
    }

    private fun updateDeliveryPoint(deliveryPointDisplay: DeliveryPointDisplay) {
        // Fetches the stored location again and replaces only its detail with the chosen point,
        // keeping the rest of the stored record. Failures are ignored.
        controllerDeliveryPoint.getCurrentLocation(
            { currentLocation ->
                controllerDeliveryPoint.saveCurrentLocation(
                    currentLocation.copy(
                        detail = DeliveryPointDetails(
                            deliveryPointDisplay.id,
                            deliveryPointDisplay.latitude,
                            deliveryPointDisplay.longitude,
                            deliveryPointDisplay.address,
                            deliveryPointDisplay.title,
                            deliveryPointDisplay.detail,
                            deliveryPointDisplay.note,
                            deliveryPointDisplay.nickname
                        )
                    ),
                    {}
                )
            },
            {}
        )
    }

    class PaymentViewRefresher : (BasketView) -> Unit {
        override fun invoke(view: BasketView) = view.refresh()
    }

    class PaymentMethodSelectionHandler(
        private val basketOrder: BasketOrder?,
        private val deliveryPoint: DeliveryPointDisplay?,
        private val presenter: PaymentPresenter,
        private val promotion: PromotionCodeDisplay?,
        private val flagOne: Boolean,
        private val flagTwo: Boolean,
        private val flagThree: Boolean,
    ) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            basketOrder ?: return
            val paymentType = basketOrder.defaultPaymentDisplay?.name
            // The default payment is matched by enum name, so only TRUEMONEY, PAYWISE and KBANK
            // take the guarded path below; any other name, or a null default payment, selects
            // directly.
            val requiresDefaultSelection = paymentType == PaymentOption.TRUEMONEY.name ||
                paymentType == PaymentOption.PAYWISE.name ||
                paymentType == PaymentOption.KBANK.name
            // A missing delivery point stops here for every payment type, so no selection is made
            // without one.
            val deliveryPoint = deliveryPoint ?: return
            if (requiresDefaultSelection) {
                // If the invokeIf expression evaluates to null, the dialog is dismissed instead of
                // selecting a payment.
                view.isSubmitting().invokeIf {
                    presenter.selectPayment(
                        basketOrder,
                        promotion,
                        deliveryPoint,
                        flagOne,
                        flagTwo,
                        flagThree
                    )
                } ?: view.dismissDialog()
            } else {
                presenter.selectPayment(
                    basketOrder,
                    promotion,
                    deliveryPoint,
                    flagOne,
                    flagTwo,
                    flagThree
                )
            }
        }
    }

    /**
     * When enabled, the back confirmation is shown and checkout is disabled; otherwise only the
     * progress indicator is hidden.
     */
    class PaymentViewToggler(private val enabled: Boolean) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            if (enabled) {
                view.showBackConfirmation()
                view.setCheckoutEnabled(false)
            } else {
                view.hideProgress()
            }
        }
    }

    class MerchantLandingViewUpdater(private val landing: LandingPage) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            // Landing pages are compared by name, so only MERCHANT_LANDING hides the error; every
            // other page shows retry.
            if (landing.name == LandingPage.MERCHANT_LANDING.name) {
                view.hideError()
            } else {
                view.showRetry()
            }
        }
    }

    class OrderMenuViewUpdater(
        private val basketConfirm: BasketConfirmDisplay,
        private val basketOrder: BasketOrder?,
        private val presenter: PaymentPresenter,
    ) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            val orderMenus = basketConfirm.items?.let {
                presenter.buildOrderMenus(it, basketOrder)
            }
            // Null items and an empty menu list are treated alike: the user is sent to the food
            // landing with the confirm error text.
            if (orderMenus.isNullOrEmpty()) {
                // With no basket order there is nothing to navigate with, so the view is left
                // unchanged.
                basketOrder ?: return
                presenter.navigateTo(
                    NavigationAction.TO_FOOD_LANDING.name,
                    basketOrder,
                    ErrorDisplay(
                        basketConfirm.errorHeader, basketConfirm.errorMessage
                    )
                )
            } else {
                basketOrder ?: return
                // The built menus are stored on the basket order before the view shows them.
                basketOrder.listOrderMenuDisplay = orderMenus as ArrayList<OrderMenuDisplay>
                view.showBasketItems(
                    orderMenus, ErrorDisplay(
                        basketConfirm.errorHeader, basketConfirm.errorMessage
                    )
                )
            }
        }
    }

    class FetchPaymentDetailsAction(
        private val deliveryPoint: DeliveryPointDisplay?,
        private val view: BasketView,
        private val message: String,
        private val presenter: PaymentPresenter,
    ) : (DriverNoteDisplay) -> Unit {
        override fun invoke(it: DriverNoteDisplay) {
            // A null delivery point or an empty saved address id only shows the message; no save
            // request is sent.
            if (deliveryPoint?.savedAddrId.isNullOrEmpty()) {
                view.showToast(message)
                view.hideLoading()
            } else {
                // The message serves twice: as the saved address nickname and as the toast text.
                val delPoint = deliveryPoint?.copy(savedAddrNickname = message)
                // Missing coordinates, name, description and nickname are sent as empty strings;
                // the note and id are passed through unchanged.
                val saveAddressRequest = SaveAddressRequest(
                    delPoint?.latitude ?: "",
                    delPoint?.longitude ?: "",
                    delPoint?.deliveryPointName ?: "",
                    delPoint?.deliveryPointDesc ?: "",
                    delPoint?.savedAddrNickname ?: "",
                    delPoint?.savedAddrNote,
                    delPoint?.savedAddrId,
                    delPoint?.defaultAddr.booleanOrFalse()
                )
                presenter.deliveryPointViewModel.updateSavePlaceDeliveryPoint(
                    saveAddressRequest,
                    onSuccess = SaveAndShowCallback(delPoint, view, message, presenter),
                    onError = ShowErrorOnFailure(view, presenter)
                )
            }
        }

        class SaveAndShowCallback(
            private val deliveryPoint: DeliveryPointDisplay?,
            private val view: BasketView,
            private val message: String,
            private val presenter: PaymentPresenter,
        ) : () -> Unit {
            override fun invoke() {
                // Caching and the order event need a delivery point, but the toast and hiding the
                // loader always run.
                deliveryPoint?.let {
                    presenter.cacheLocation(it)
                    view.showOrderEvent(it)
                }
                view.showToast(message)
                view.hideLoading()
            }
        }

        class ShowErrorOnFailure(
            private val view: BasketView,
            private val presenter: PaymentPresenter,
        ) : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                view.hideLoading()
                view.showErrorDialog(presenter.errorMapper.mapError(it))
            }
        }
    }

    class CacheLocationHandler(
        private val presenter: PaymentPresenter,
        private val view: BasketView,
        private val order: ListOrderMenu?,
    ) : (DeliveryPointRequest) -> Unit {
        override fun invoke(it: DeliveryPointRequest) {
            // If the mapped request has no delivery point, nothing is shown or updated.
            presenter.deliveryPointMapper.mapLocation(it).deliveryPoint?.let { delPoint ->
                view.showOrderEvent(delPoint)
                view.showOrderStatus(delPoint)
                // Without an order only the display changes; the address update and basket refresh
                // are skipped.
                order?.let { order ->
                    view.showLoading()
                    // The payment option is cleared before the address changes, and the basket is
                    // refreshed afterwards.
                    view.showPaymentOption(null)
                    presenter.updateOrderAddress(
                        order,
                        delPoint
                    )
                    presenter.refreshBasket()
                }
            }
        }
    }

    class PaymentSelectionCallback(
        private val presenter: PaymentPresenter,
        private val view: BasketView,
    ) : (PaymentList) -> Unit {
        override fun invoke(it: PaymentList) {
            // Handle payment list success
            val listPaymentMethodDisplay = presenter.paymentListMapper.mapPaymentList(it)

            // Update default payment
            presenter.toPaymentDisplay(listPaymentMethodDisplay.paymentList).let { payment ->
                view.showDefaultPayment(payment)
            }
            view.hideEmptyState()
        }
    }

    /**
     * Unlike NavigateBackOnFailureHandler, this leaves the loading indicator as it is.
     */
    class NavigateBackOnErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.navigateBackWhenError(presenter.errorMapper.mapError(e))
        }
    }

    class NavigateBackOnFailureHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            view.navigateBackWhenError(presenter.errorMapper.mapError(e))
        }
    }

    class ShowDisplayCallback(private val view: BasketView, private val request: BasketConfirmRequest, private val presenter: PaymentPresenter, private val basketOrder: BasketOrder) : (BasketConfirmDisplay) -> Unit {
        override fun invoke(display: BasketConfirmDisplay) {
            view.hideLoading()
            view.showPaymentDetails(display)
            view.showError(request)
            // The default payment is applied only after the details are on screen.
            presenter.applyDefaultPayment(display, basketOrder.defaultPaymentDisplay)
        }
    }

    class ShowDisplayErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            presenter.handleDisplayError(e)
        }
    }

    class ShowErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            view.hideLoading()
            view.showErrorDialog(presenter.errorMapper.mapError(e))
        }
    }

    /**
     * These consumers discard their value for callers that require a handler but need no reaction.
     */
    object NoOpDisplayConsumer : (ListOrderMenu) -> Unit {
        override fun invoke(display: ListOrderMenu) = Unit
    }

    object NoOpErrorConsumer : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerTwo : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerThree : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpErrorConsumerFour : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }

    object NoOpBooleanConsumer : (Boolean) -> Unit {
        override fun invoke(value: Boolean) = Unit
    }

    object NoOpBooleanConsumerTwo : (Boolean) -> Unit {
        override fun invoke(value: Boolean) = Unit
    }

    // Orders by menu index, highest first
    class OrderMenuComparator : Comparator<BasketConfirmOutOfMenuItemDisplay> {
        override fun compare(a: BasketConfirmOutOfMenuItemDisplay, b: BasketConfirmOutOfMenuItemDisplay): Int {
            // Arguments are swapped for descending order; if menuIndex is nullable, compareValues
            // ranks null lowest, so those items sort last.
            return compareValues(b.menuIndex, a.menuIndex)
        }
    }

    object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }
}
