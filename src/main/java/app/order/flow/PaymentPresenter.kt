/*
 * Drives the basket checkout screen. It loads the current delivery point and the payment methods,
 * asks the basket controller to price the cached basket for that point, and writes the priced
 * figures back into a BasketOrder. It then confirms the order and routes the view to an
 * authorization screen, a payment card or order tracking. Results pass from the injected view
 * models through success and error callbacks into BasketView calls, and errorDisplayMapper turns
 * errors into dialog content. useDiscount and totalAmount are shared across calls, so a price
 * review must be applied before submitting for the confirm request to carry the current total. The
 * nested function classes package the same view steps as reusable callbacks.
 */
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
import app.basket.response.PaymentItemDisplay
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
import app.mapper8.DisplayMapper
import app.di.providers2.PaymentMethodViewModel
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
    private val managePaymentController: PaymentMethodViewModel,
    private val managePaymentDisplayMapper: DisplayMapper,
    private val authenticationController: AuthenticationViewModel,
    private val orderProcessController: OrderCalculateViewModel,
    private val basketController: BasketOrderingViewModel,
    private val basketMapper: BasketMapper,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val promotionsController: PromotionCodeViewModel
) : BasePresenter<BasketView>(errorDisplayMapper), BasketClearCallback {

    /**
     * Total of the last applied price review, kept as text. It stays "0.00" until
     * updateBasketFromOrder runs, and is read by submitBasket for the confirm request and by
     * showOrderSummary.
     */
    private var totalAmount: String = "0.00"
    /**
     * Coin-discount switch, changed only by setUseDiscount. It is read when the review and confirm
     * requests are built, when updateBasketFromOrder computes the post-coin amount, and after
     * payment to clear the view's selection.
     */
    private var useDiscount = false

    companion object

    fun setEntryPoint(entryPointBasketType: LandingPage) {
        withView {
            it.setEntryPoint(entryPointBasketType)
        }
    }

    /**
     * Maps the flag onto the view's general loading indicator; loadBasketPromotion uses it for
     * both of its callbacks.
     */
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
        // Both callbacks are empty, so success and failure of clearing the cached basket look the
        // same to every caller.
        basketController.clearBasketFood({ }) {}

    }

    fun showPaymentResult(data: BasketConfirmDisplay, basketOrder: BasketOrder?){
        withView {
            it.showPaymentDetails(data)
            // With null or empty items only the payment details are shown, and the basket list is
            // left as it was.
            if (!data.items.isNullOrEmpty()){
                // The list shown is a copy of basketOrder's items with the reported indices
                // removed; basketOrder itself is not changed here.
                it.showBasketItems(
                    removeItemsByIndex(data.items, basketOrder),
                    ErrorDisplay(data.errorHeader, data.errorMessage)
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
            // Both the basket and a delivery point are required; if either is null nothing happens
            // and no loading indicator is shown.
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
        // Both callbacks only turn loading off; the promotion response is not passed on from here.
        // shopId goes through toString(), so it is sent as text.
        this.promotionsController.getBasketPromotion(
            BasketPromotionRequest(listOrderMenuDisplay.basketId, listOrderMenuDisplay.shopId.toString(), null),
            { setLoadingState(false) },
            { setLoadingState(false) })
    }

    fun loadDeliveryPoint(listOrderMenu: ListOrderMenu?) {
        // Reads the cached current location and shows its delivery point, then prices the given
        // basket for that point. The mapped location must carry a delivery point: the !! throws
        // NullPointerException inside the success callback when it is null.
        withView { view ->
            controllerDeliveryPoint.getCurrentLocation(
                { currentLocation ->
                    val deliveryPointDisplay =
                        deliveryPointDisplayMapper.toCustomerDeliveryPoint(currentLocation).deliveryPoint!!
                    view.showOrderStatus(deliveryPointDisplay)
                    // Without a basket the status is still shown, but no review request is made.
                    if (listOrderMenu != null) {
                        loadBasketForDelivery(listOrderMenu, deliveryPointDisplay)
                    }
                },
                { throwable ->
                    view.navigateBack(errorDisplayMapper.mapError(throwable))
                    // After navigating back with the mapped error, showError also hides loading
                    // and shows a dialog built from the same mapping.
                    showError(throwable)
                }
            )
        }
    }

    fun loadPaymentOptions() {
        // Requests the FOOD payment list and maps it once. The same mapped list feeds both the
        // method list and getDefaultPayment's choice of default.
        withView { view ->
            managePaymentController.getPaymentList(
                ServiceCategory.FOOD.name,
                null,
                { paymentMethods ->
                    val paymentMethodList = managePaymentDisplayMapper.mapRecord(paymentMethods)
                    view.showPaymentMethods(paymentMethodList)
                    view.showDefaultPayment(getDefaultPayment(paymentMethodList.paymentList))
                }
            ) { throwable ->
                view.navigateBack(errorDisplayMapper.mapError(throwable))
                // Failure handling matches loadDeliveryPoint: navigate back, then hide loading and
                // show the error dialog.
                showError(throwable)
            }
        }
    }

    override
    fun clearBasket(navigateTo: String,
                    listOrderMenuDisplay: BasketOrder,
                    errorDisplay: ErrorDisplay?) {

        // Sends an ordering request with an empty item list built from the basket's shop and id.
        // Success and error are handled the same way, so the cache is cleared and the view
        // navigates to navigateTo whatever the server answers.
        basketController.orderBasket(
            toBasketOrderingRequest(listOrderMenuDisplay),
            {
                // resetBasket's own callbacks are empty, so navigation does not wait on the cache
                // clear finishing.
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
            // basketId falls back to an empty string when basketOrder is null.
            // basketOrder?.shopId.toString() turns a null basket into the text "null". The note is
            // sent as given.
            basketController.updateDriverNote(
                DriverNoteRequest(
                    basketOrder?.basketId ?: "",
                    basketOrder?.shopId.toString(),
                    note
                ),
                { orderCalculate ->
                    view.hideLoading()
                    // The returned calculation is not read; the view shows the note it already
                    // has, and refreshView asks it to reload the basket.
                    view.showDriverNote(note, deliveryPointDisplay)
                    refreshView()
                },
                { throwable ->
                    view.hideLoading()
                    showError(throwable)
                }
            )
        }
    }

    fun setPaymentEnabled(isEnabled: Boolean) {
        // Reads the cached basket and shows its summary before applying the flag. The error
        // callback is empty, so on a failed read checkout keeps its previous enabled state.
        withView { view ->
            basketController.loadBasketFoodCache(
                { listOrderMenu ->
                    view.showBasketSummary(listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu))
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
            // The review is applied only when both are present. Otherwise totalAmount keeps its
            // previous value, which is "0.00" if no review was ever applied.
            if (basketOrderDisplay != null && orderCalculate != null) {
                // Mutates basketOrderDisplay in place and refreshes totalAmount, which the next
                // call hands to the view.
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
    fun getDefaultPayment(paymentMethodList: PaymentItemDisplay?): DefaultPaymentDisplay? {
        // Precedence is wallet, then bank, then card, each taking the first entry with isSelected.
        // Example: no selected wallet and a selected second bank gives a display for that bank. A
        // null list, or no selected entry in any group, returns null.
        val selectedWallet = paymentMethodList?.eWallet?.firstOrNull { it.isSelected }
        val selectedBank = paymentMethodList?.mobileBanking?.firstOrNull { it.isSelected }
        // For a card, the id, mask, type, nickname and leading digits come from the card. The
        // toggle comes from the card group's toggleOn, with false when that yields null.
        return when {
            // isToggleON and defaultMethodFlag are true here, since the wallet was picked for
            // being selected. name, nickname and paymentChannel all carry the wallet name.
            selectedWallet != null -> DefaultPaymentDisplay(
                name = selectedWallet.name,
                nickname = selectedWallet.name,
                isToggleON = selectedWallet.isSelected,
                defaultMethodFlag = selectedWallet.isSelected,
                paymentChannel = selectedWallet.name
            )
            // Same shape as the wallet branch, reached only when no wallet is selected.
            selectedBank != null -> DefaultPaymentDisplay(
                name = selectedBank.name,
                nickname = selectedBank.name,
                isToggleON = selectedBank.isSelected,
                defaultMethodFlag = selectedBank.isSelected,
                paymentChannel = selectedBank.name
            )
            else -> paymentMethodList?.card?.cardList?.firstOrNull { it.isSelected }?.let { card ->
                DefaultPaymentDisplay(
                    card.paymentMethodId,
                    PaymentOption.CARD.name,
                    paymentMethodList?.card?.toggleOn ?: false,
                    card.isSelected,
                    card.cardMask,
                    card.cardType,
                    card.nickname,
                    card.firstNDigitsCardNo,
                    PaymentOption.CARD.name
                )
            }
        }
    }

    fun checkAuthentication() {
        withView { view ->
            authenticationController.getAuthenticationConfig(
                {
                    // On success the dialog is shown with false and the returned config is not
                    // read. On failure the error message, or an empty string when it is null, is
                    // shown.
                    view.showAuthenticationDialog(false)
                }, { error ->
                    view.showErrorMessage(error.message.orEmpty())
                }
            )
        }
    }

    /**
     * Prices a cached basket for one delivery point. On success the point is first stored as the
     * current location, then showOrderView applies the review, saves the basket and shows it.
     */
    fun loadBasketForDelivery(listOrderMenuCache: ListOrderMenu, deliveryPoint: DeliveryPointDisplay) {
        withView { view ->
            basketController.reviewBasketOrdering(
                toPaymentRequest(listOrderMenuCache, deliveryPoint),
                { orderCalculate ->
                    updateDeliveryPoint(deliveryPoint)
                    showOrderView(orderCalculate, listOrderMenuCache)
                },
                { throwable ->
                    view.hideLoading()
                    // showError hides loading again and shows the mapped error dialog.
                    showError(throwable)
                }
            )
        }
    }

    fun cancelOrder(orderId: String) {
        // Success and failure are both ignored, so callers get no signal whether the cancel went
        // through.
        basketController.cancelOrderingPayment(OrderingPaymentCancelRequest(orderId), {}) {}
    }

    fun saveBasket(newData: BasketOrder) {
        // The display basket is converted to its entity form before saving; both callbacks are
        // empty.
        basketController.saveBasketFoodCache(listOrderMenuDisplayMapper.toEntityOrder(newData), {}) {}
    }

    fun syncBasket(listOrderMenuDisplay: BasketOrder) {
        // Writes to the backup cache rather than the main cache that saveBasket uses; the mapped
        // error is not shown to the view.
        basketController.saveBasketFoodBackupCache(listOrderMenuDisplayMapper.toEntityOrder(listOrderMenuDisplay),{},{errorDisplayMapper.mapError(it)})
    }

    /**
     * True only when selected is true and status differs from the UNAVAILABLE value. Example: that
     * exact status with selected true gives false.
     */
    fun isAvailableFor(status: String?, selected: Boolean): Boolean =
        status != BalanceStatus.UNAVAILABLE.value && selected

    override
    /**
     * All six injected view models are disposed before the base class detaches the view; the
     * mappers are left alone.
     */
    fun detachView() {
        managePaymentController.dispose()
        basketController.dispose()
        authenticationController.dispose()
        controllerDeliveryPoint.dispose()
        orderProcessController.dispose()
        promotionsController.dispose()
        super.detachView()
    }

    fun setUseDiscount(useSelfCoin: Boolean){
        // Affects only requests built and reviews applied after this call; a total already stored
        // in totalAmount is not recomputed.
        this.useDiscount = useSelfCoin
    }

    /**
     * True only for the FLAT_COIN and PERCENT_COIN names; null or any other string gives false.
     * This decides which discount amount updateBasketFromOrder puts into the promo code.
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
        // On success the basket takes newItemList and is saved. On either outcome the view is sent
        // REFRESH_DATA, so it reloads even after a failed change.
        basketController.modifyBasketOrdering(
            basketOrderingModifierRequest,
            {
                // replaceItems saves a copy; the basketOrder passed in keeps its old list.
                replaceItems(basketOrder, newItemList)
                openDestinationEvent(NavigationAction.REFRESH_DATA.name)
            },
            {
                openDestinationEvent(NavigationAction.REFRESH_DATA.name)
            }
        )
    }

    /**
     * Builds the confirm request from the shared useDiscount and totalAmount, so a review must
     * already have been applied for the total to be current. Called from submitOrder and
     * PaymentMethodSelectionHandler.
     */
    private fun submitBasket(
        basketOrderDisplay: BasketOrder,
        promoCode: PromotionCodeDisplay?,
        deliveryPointDisplay: DeliveryPointDisplay,
        redeemCoin: Boolean, redeemVa: Boolean, redeemSmallOrderFee: Boolean
    ) {
        withView { view ->
            view.showLoading()
            // The controller assembles the request; the presenter adds only its two shared fields
            // after the caller's arguments.
            val checkoutRequest = basketController.createBasketConfirmRequest(
                basketOrderDisplay, promoCode, deliveryPointDisplay,
                redeemCoin, redeemVa, redeemSmallOrderFee, useDiscount, totalAmount
            )
            basketController.confirmBasket(
                checkoutRequest,
                { basketConfirmDisplay ->
                    view.showError(checkoutRequest)
                    // Routing uses the view's default payment, whereas ShowDisplayCallback uses
                    // the basket's.
                    navigateAfterPayment(basketConfirmDisplay, view.defaultPaymentDisplay)
                },
                { throwable ->
                    view.hideLoading()
                    // showPaymentError hides the basket loading and shows the mapped dialog, after
                    // the general loading is hidden here.
                    showPaymentError(throwable)
                }
            )
        }
    }

    /**
     * Only shop name, id, coordinates and basket id are sent, with FOOD as service and an empty
     * item list. The coordinates are sent as their toString() text.
     */
    private fun toBasketOrderingRequest(listOrderMenuDisplay: BasketOrder): BasketOrderingRequest =
        BasketOrderingRequest(
            shopId = listOrderMenuDisplay.shopId.toString(),
            shopName = listOrderMenuDisplay.shopName,
            shopLat = listOrderMenuDisplay.merchantLat.toString(),
            shopLng = listOrderMenuDisplay.merchantLng.toString(),
            service = BannerType.FOOD.name,
            basketId = listOrderMenuDisplay.basketId,
            items = emptyList()
        )

    /**
     * Reads the shared useDiscount, so a change made through setUseDiscount shows up in the next
     * review request; the FOOD banner name is passed as the service.
     */
    private fun toPaymentRequest(
        listOrderMenuDisplay: ListOrderMenu,
        deliveryPointDisplay: DeliveryPointDisplay
    ): ModifiedBasketCheckoutRequest =
        basketMapper.toBasketServiceRequestForMartMapper(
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

    /**
     * Hides the general loading indicator before the dialog; showPaymentError hides the basket
     * loading instead.
     */
    private fun showError(throwable: Throwable) {
        withView {
            it.hideLoading()
            it.showErrorDialog(errorDisplayMapper.mapError(throwable))
        }
    }

    /**
     * Pairs a review with whatever basket is currently cached rather than one passed in; a failed
     * cache read does nothing.
     */
    private fun refreshOrder(orderCalculate: BasketOrderingReviewDisplay) {
        withView {
            basketController.loadBasketFoodCache(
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
        // Example: errorCode null and authorizeUrl empty goes to order tracking. A url starting
        // with one of the two app schemes opens that app. Any other url goes to the external web
        // view for three named options, otherwise to the in-app web view. Code matching is by
        // substring with null treated as empty, so a null code never reaches showPaymentCard.
        withView { view ->
            view.hideBasketLoading()
            // With coins in use the selection is cleared before any routing.
            if (useDiscount) {
                view.clearSelection()
            }
            // Result codes 3035 and 3038 are handed to the view as they are
            if (!basketConfirmDisplay.errorCode.orEmpty().contains("3035") &&
                !basketConfirmDisplay.errorCode.orEmpty().contains("3038")
            ) {
                if (basketConfirmDisplay.authorizeUrl.isNotEmpty()) {
                    // The submitting flag is set only on the authorization path; the tracking and
                    // payment-card paths leave it as it was.
                    view.setSubmitting(true)
                    // Scheme prefixes are checked before the payment option, so a matching url
                    // opens the app whatever option is selected.
                    if (basketConfirmDisplay.authorizeUrl.startsWith("scbeasy://")) {
                        view.navigateTo(NavigationAction.TO_SCB_EASY_APP.name)
                    } else if (basketConfirmDisplay.authorizeUrl.startsWith("kbank.kplus://")) {
                        view.navigateTo(NavigationAction.TO_K_PLUS.name)
                    } else if (paymentDisplay?.name == PaymentOption.SHPPAY.name ||
                        paymentDisplay?.name == PaymentOption.KBANK.name ||
                        paymentDisplay?.name == PaymentOption.TRUEMONEY.name
                    ) {
                        // Reached only for a url matching neither prefix. A null paymentDisplay
                        // fails all three comparisons and falls through to the in-app web view.
                        view.navigateTo(NavigationAction.TO_EXTERNAL_WEB_VIEW.name)
                    } else {
                        view.navigateTo(NavigationAction.TO_WEB_VIEW.name)
                    }
                } else {
                    // With an empty authorizeUrl no authorization screen is opened; the view goes
                    // straight to order tracking.
                    view.navigateTo(NavigationAction.TO_ORDER_TRACKING.name)
                }
            } else {
                view.showPaymentCard(basketConfirmDisplay)
            }
        }
    }

    private fun showPaymentError(throwable: Throwable) {
        withView {
            it.hideBasketLoading()
            it.showErrorDialog(errorDisplayMapper.mapError(throwable))
        }
    }

    /**
     * Copies a price review into order in place and updates totalAmount last. Callers share the
     * mutated order, and showOrderView saves it afterwards.
     */
    private fun updateBasketFromOrder(orderCalculate: BasketOrderingReviewDisplay, order: BasketOrder) {
        order.basketId = orderCalculate.basketId
        order.noteForRider = orderCalculate.driverNote
        // totalPrice is stored via toInt(), while orderAmount is stored as its text form.
        order.totalPrice = orderCalculate.totalAmount.toInt()
        order.orderAmount = orderCalculate.orderAmount.toString()
        order.deliveryAmount = orderCalculate.deliveryPriceTotal
        // Built positionally, so the argument order must match OrderCalculate2's constructor. Null
        // error header, message and code become empty strings.
        order.orderCalculate = OrderCalculate2(
            orderCalculate.orderAmount,
            orderCalculate.ddDiscount,
            orderCalculate.ddDiscountExcludeVat,
            orderCalculate.dsDiscount,
            orderCalculate.merchantCostDD,
            orderCalculate.merchantCostDS,
            orderCalculate.price,
            orderCalculate.deliveryPriceTotal,
            orderCalculate.estimatePrice,
            orderCalculate.merchantSubsidy,
            orderCalculate.discountAmount,
            orderCalculate.specialDiscount,
            orderCalculate.totalAmount,
            orderCalculate.discountFor.name,
            orderCalculate.subsidizedPriceConfig,
            orderCalculate.priceMode,
            orderCalculate.vaBalance,
            orderCalculate.vaCurrency,
            VaToggleOnDisplay(orderCalculate.vaToggleOn.vaAmount, orderCalculate.vaToggleOn.paymentAmount),
            VaToggleOffDisplay(orderCalculate.vaToggleOff.paymentAmount),
            orderCalculate.errorHeader ?: "",
            orderCalculate.errorMessage ?: "",
            orderCalculate.errorCode ?: "",
            SmallOrderFeeDisplay(
                orderCalculate.smallOrderFee.feeAmount,
                orderCalculate.smallOrderFee.maxRangePrice,
                orderCalculate.smallOrderFee.priceDifference
            ),
            orderCalculate.serviceCoinStatus,
            orderCalculate.coinCurrency,
            orderCalculate.coinBalance,
            orderCalculate.coinRate,
            orderCalculate.coinUsed,
            orderCalculate.coinAmount,
            orderCalculate.coinBalanceRemain,
            if (useDiscount) {
                orderCalculate.orderAmount -
                    orderCalculate.coinAmount.toDoubleOrNull().orZero()
            } else {
                // Without coins the order amount passes through unchanged.
                orderCalculate.orderAmount
            },
            useDiscount
        )
        // For coin discount types the promo's own discountAmount is used, otherwise the review's
        // overall discountAmount. Positions the review does not supply are filled with empty
        // strings.
        order.promoCode = PromotionCodeDisplay(
                orderCalculate.promo.promotionId,
                "",
                if (isCoinPayment(orderCalculate.promo.discountType)) {
                    orderCalculate.promo.discountAmount
                } else {
                    orderCalculate.discountAmount
                },
                orderCalculate.promo.maximumDiscount,
                orderCalculate.promo.discountType,
                orderCalculate.promo.discountFor.name,
                "",
                "",
                orderCalculate.promo.promotionCode,
                "",
                orderCalculate.promo.voucherCode,
                orderCalculate.promo.promotionLink,
                "",
                "",
                BannerType.FOOD.name,
                orderCalculate.promo.note,
                ""
            )
        // Builds its own PromotionCodeDisplay rather than reusing order.promoCode, so the two
        // are separate instances.
        order.specialDiscount = SpecialDiscountCalculateSection(
            orderAmount = orderCalculate.orderAmount,
            deliveryPriceTotal = orderCalculate.deliveryPriceTotal,
            deliveryFee = orderCalculate.price,
            specialDiscount = orderCalculate.specialDiscount,
            promotionCodeDisplay = PromotionCodeDisplay(
                    orderCalculate.promo.promotionId,
                    "",
                    if (isCoinPayment(orderCalculate.promo.discountType)) {
                        // Same choice as the promo code above; the two builders must be kept in
                        // step when either changes.
                        orderCalculate.promo.discountAmount
                    } else {
                        orderCalculate.discountAmount
                    },
                    orderCalculate.promo.maximumDiscount,
                    orderCalculate.promo.discountType,
                    orderCalculate.promo.discountFor.name,
                    "",
                    "",
                    orderCalculate.promo.promotionCode,
                    "",
                    orderCalculate.promo.voucherCode,
                    orderCalculate.promo.promotionLink,
                    "",
                    "",
                    BannerType.FOOD.name,
                    orderCalculate.promo.note,
                    ""
                ),
            summaryAmount = orderCalculate.totalAmount
        )
        // Set after every field, from the same total stored in summaryAmount and
        // order.orderCalculate.
        totalAmount = orderCalculate.totalAmount.toString()
    }

    // Drops the out-of-menu items from a copy of the basket items, highest index first
    private fun removeItemsByIndex(
        listOrderMenuOutOfMenu: List<BasketConfirmOutOfMenuItemDisplay>,
        basketOrder: BasketOrder?
    ): MutableList<OrderMenuDisplay> {
        // Copies through an array into a new ArrayList, so removals never touch basketOrder's own
        // list. A null basket or list starts empty.
        val orderMenuList = basketOrder?.listOrderMenuDisplay?.toTypedArray()?.let { arrayListOf(*it) }
            ?: ArrayList()
        // Example: items [A, B, C, D] with out-of-menu indices 1 and 3 removes D, then B, leaving
        // [A, C]. Ascending order would shift C into index 1 and remove the wrong item.
        for (outOfMenuItem in listOrderMenuOutOfMenu.sortedByDescending { it.menuIndex }) {
            // Indices at or beyond the current size are skipped. A repeated index removes twice:
            // [1, 1] on [A, B, C] removes B, then C.
            if (orderMenuList.size > outOfMenuItem.menuIndex) {
                orderMenuList.removeAt(outOfMenuItem.menuIndex)
            }
        }
        // Always an ArrayList, which OrderMenuViewUpdater relies on when it casts the result.
        return orderMenuList
    }

    private fun replaceItems(basketOrder: BasketOrder?, listOrderMenu: List<OrderMenuDisplay>) {
        // copy builds a new basket with a fresh list; the basketOrder passed in keeps its old
        // items, and a null basket saves nothing.
        basketOrder?.copy(listOrderMenuDisplay = ArrayList(listOrderMenu))?.let {
            saveBasket(it)
        }
    }

    /**
     * The review is applied before saving, so the cache holds the priced basket, and before
     * showBasketSummary, so the summary shows the new figures.
     */
    private fun showOrderView(orderCalculate: BasketOrderingReviewDisplay, listOrderMenu: ListOrderMenu) {
        withView { view ->
            val basketOrder = listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu)
            updateBasketFromOrder(orderCalculate, basketOrder)
            saveBasket(basketOrder)
            // Payment options come from the review itself; showSuccess is the last view step.
            view.showPaymentOption(orderCalculate)
            view.showBasketSummary(basketOrder)
            view.showSuccess()
        }
    }

    /**
     * Reads the current location and writes back a copy whose delivery point is replaced by this
     * display's fields, keeping the other location fields. Both error callbacks are empty, so a
     * failed read leaves the stored location unchanged.
     */
    private fun updateDeliveryPoint(deliveryPointDisplay: DeliveryPointDisplay) {
        controllerDeliveryPoint.getCurrentLocation(
            { currentLocation ->
                controllerDeliveryPoint.setCurrentLocation(
                    currentLocation.copy(
                        deliveryPoint = DeliveryPointDetails(
                            deliveryPointDisplay.savedAddrId,
                            deliveryPointDisplay.latitude,
                            deliveryPointDisplay.longitude,
                            deliveryPointDisplay.deliveryPointName,
                            deliveryPointDisplay.deliveryPointDesc,
                            deliveryPointDisplay.savedAddrNickname,
                            deliveryPointDisplay.savedAddrNote,
                            deliveryPointDisplay.setDefaultAddr
                        )
                    ),
                    {}
                )
            },
            {}
        )
    }

    class PaymentViewRefresher : (BasketView) -> Unit {
        /**
         * Same single view step as refreshView, packaged as a function object.
         */
        override fun invoke(view: BasketView) = view.refreshBasket()
    }

    /**
     * Submits the basket when invoked with a view. flagOne, flagTwo and flagThree are passed
     * straight through as redeemCoin, redeemVa and redeemSmallOrderFee.
     */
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
            // A null basket or delivery point ends the call with nothing submitted; the basket is
            // checked first.
            basketOrder ?: return
            val paymentType = basketOrder.defaultPaymentDisplay?.name
            // For three named payment options the submit goes through
            // view.isSubmitting().invokeIf; when that expression yields null, the dialog is
            // dismissed instead.
            val requiresDefaultSelection = paymentType == PaymentOption.TRUEMONEY.name ||
                paymentType == PaymentOption.PAYWISE.name ||
                paymentType == PaymentOption.KBANK.name
            val deliveryPoint = deliveryPoint ?: return
            if (requiresDefaultSelection) {
                view.isSubmitting().invokeIf {
                    presenter.submitBasket(
                        basketOrder,
                        promotion,
                        deliveryPoint,
                        flagOne,
                        flagTwo,
                        flagThree
                    )
                } ?: view.dismissDialog()
            } else {
                // Every other option, including a basket without a default payment, submits
                // directly.
                presenter.submitBasket(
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

    class PaymentViewToggler(private val enabled: Boolean) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            // When enabled the view shows a back confirmation and checkout is disabled; otherwise
            // only the basket loading is hidden.
            if (enabled) {
                view.showBackConfirmation()
                view.setCheckoutEnabled(false)
            } else {
                view.hideBasketLoading()
            }
        }
    }

    class MerchantLandingViewUpdater(private val landing: LandingPage) : (BasketView) -> Unit {
        override fun invoke(view: BasketView) {
            // Comparing enum names gives the same result as comparing the values. Merchant landing
            // hides the error; every other page shows retry.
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
        /**
         * Removes the reported out-of-menu items. If items is null or nothing is left, the basket
         * is cleared and sent to food landing; otherwise the trimmed list replaces basketOrder's
         * items and is shown.
         */
        override fun invoke(view: BasketView) {
            val orderMenus = basketConfirm.items?.let {
                presenter.removeItemsByIndex(it, basketOrder)
            }
            if (orderMenus.isNullOrEmpty()) {
                // Without a basket neither branch does anything.
                basketOrder ?: return
                presenter.clearBasket(
                    NavigationAction.TO_FOOD_LANDING.name,
                    basketOrder,
                    ErrorDisplay(
                        basketConfirm.errorHeader, basketConfirm.errorMessage
                    )
                )
            } else {
                basketOrder ?: return
                // The cast holds because removeItemsByIndex returns an ArrayList. This mutates the
                // shared basketOrder but does not save it to the cache.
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
            // A null delivery point, or a null or empty savedAddrId, only shows the toast and
            // hides loading; no save request is made.
            if (deliveryPoint?.savedAddrId.isNullOrEmpty()) {
                view.showToast(message)
                view.hideLoading()
            } else {
                // The saved point takes message as its nickname; all other fields are copied.
                val delPoint = deliveryPoint?.copy(savedAddrNickname = message)
                // Null text fields become empty strings, savedAddrNote and savedAddrId stay
                // nullable, and setDefaultAddr goes through booleanOrFalse.
                val saveAddressRequest = SaveAddressRequest(
                    delPoint?.latitude ?: "",
                    delPoint?.longitude ?: "",
                    delPoint?.deliveryPointName ?: "",
                    delPoint?.deliveryPointDesc ?: "",
                    delPoint?.savedAddrNickname ?: "",
                    delPoint?.savedAddrNote,
                    delPoint?.savedAddrId,
                    delPoint?.setDefaultAddr.booleanOrFalse()
                )
                // Result handling is split into SaveAndShowCallback and ShowErrorOnFailure; both
                // hide loading.
                presenter.controllerDeliveryPoint.updateSavePlaceDeliveryPoint(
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
            /**
             * The renamed point is written to the current location before the view shows it. The
             * toast and hiding loading run even when deliveryPoint is null.
             */
            override fun invoke() {
                deliveryPoint?.let {
                    presenter.updateDeliveryPoint(it)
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
            /**
             * Same steps as showError, but on the captured view and through presenter.errorMapper.
             */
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
            // Maps a delivery point request to a display point and does nothing if none results.
            // With a basket it also clears the shown payment option and prices the basket for that
            // point.
            presenter.deliveryPointDisplayMapper.toCustomerDeliveryPoint(it).deliveryPoint?.let { delPoint ->
                view.showOrderEvent(delPoint)
                view.showOrderStatus(delPoint)
                order?.let { order ->
                    view.showLoading()
                    view.showPaymentOption(null)
                    presenter.loadBasketForDelivery(
                        order,
                        delPoint
                    )
                    // Runs right after loadBasketForDelivery returns, not from its success
                    // callback.
                    presenter.refreshView()
                }
            }
        }
    }

    class PaymentSelectionCallback(
        private val presenter: PaymentPresenter,
        private val view: BasketView,
    ) : (PaymentList) -> Unit {
        /**
         * Shows only the default payment picked by getDefaultPayment, which may be null. Unlike
         * loadPaymentOptions, the full method list is not shown here.
         */
        override fun invoke(it: PaymentList) {
            // Handle payment list success
            val listPaymentMethodDisplay = presenter.managePaymentDisplayMapper.mapRecord(it)

            // Update default payment
            presenter.getDefaultPayment(listPaymentMethodDisplay.paymentList).let { payment ->
                view.showDefaultPayment(payment)
            }
            view.hideEmptyState()
        }
    }

    class NavigateBackOnErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        /**
         * Unlike NavigateBackOnFailureHandler, loading is not hidden first.
         */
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
        /**
         * Shows details before routing. It routes with basketOrder.defaultPaymentDisplay, whereas
         * submitBasket routes with the view's default payment.
         */
        override fun invoke(display: BasketConfirmDisplay) {
            view.hideLoading()
            view.showPaymentDetails(display)
            view.showError(request)
            presenter.navigateAfterPayment(display, basketOrder.defaultPaymentDisplay)
        }
    }

    class ShowDisplayErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // Hides general loading; showPaymentError then hides basket loading and shows the
            // dialog.
            view.hideLoading()
            presenter.showPaymentError(e)
        }
    }

    class ShowErrorHandler(private val view: BasketView, private val presenter: PaymentPresenter) : (Throwable) -> Unit {
        /**
         * Same steps as FetchPaymentDetailsAction.ShowErrorOnFailure.
         */
        override fun invoke(e: Throwable) {
            view.hideLoading()
            view.showErrorDialog(presenter.errorMapper.mapError(e))
        }
    }

    /**
     * Function objects from here on accept a value and do nothing, for callbacks whose result is
     * not needed.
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
            // Swapping the arguments to compareValues gives descending menuIndex order, the same
            // order removeItemsByIndex gets from sortedByDescending.
            return compareValues(b.menuIndex, a.menuIndex)
        }
    }

    /**
     * Discards the error, like the other no-op error consumers.
     */
    object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = Unit
    }
}
