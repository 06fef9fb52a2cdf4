/*
 * Drives an order tracking screen: it turns a raw tracking map into a display object and routes it
 * by state and status to view calls. It also handles cancel, retry, reorder, sign-in token and
 * calls-session requests through injected controllers. start must run first, because it stores the
 * entry point and service type that later handlers read. openOrderTracking is the main path: it
 * maps the data, then calls a fixed series of helpers that each open their own view block.
 * Requests pass success and error callbacks to controllers, and most errors end in a dismiss-only
 * error dialog.
 */
package order.tracking

import app.basket3.BasketConfirmDisplay
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.basket5.BasketView
import app.call.controller.GenerateSessionTokenViewModel
import app.common.enums.BannerType
import app.common.enums.PaymentOption
import app.consent.model2.ScreenDestination
import app.error2.ErrorButton
import app.firebaseauth.map.FirebaseCustomTokenDisplayMapper
import app.nordevel.MartOrderRetryViewModel
import app.mart.ordercancel.MartOrderCancelViewModel
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.MartReorderRequest
import app.mvp.BasePresenter
import app.order.display.OrderTrackingDisplay
import app.order4.ListOrderMenu
import app.order.param.OrderIdParam
import app.order8.OrderRequest
import app.ordercancel.OrderCancelViewModel
import app.ordering.controller.OrderViewModel
import app.garlara.OrderTrackingRetryController
import app.usecase3.AuthTokenStore
import app.util.function.invokeIf
import app.util.number.orZero
import app.util.number.orZeroLong
import authentication2.AuthenticationViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import order.OrderCancelRequest
import ordering2.OrderingRetryRequest
import app.session2.GenerateSessionTokenRequest

/**
 * Presenter for a BasketView. The eight controllers are disposed in detachView; the two mappers
 * and the token store are only used to build values.
 */
class OrderTrackingPresenter
@Inject
constructor(
    private val controller: OrderTrackingRetryController,
    private val callController: GenerateSessionTokenViewModel,
    private val orderCancelController: OrderCancelViewModel,
    private val martOrderCancelController: MartOrderCancelViewModel,
    private val martOrderRetryController: MartOrderRetryViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val firebaseTokenMapper: FirebaseCustomTokenDisplayMapper,
    private val authenticationSharedPreferenceUseCase: AuthTokenStore,
    private val basketController: BasketOrderingViewModel,
    private val orderingController: OrderViewModel,
    private val basketMapper: BasketMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<BasketView>(errorDisplayMapper) {
    // Set only by start and read only by handlePaymentStatus. Because it is lateinit, a payment
    // FAIL update that arrives before start has set it throws
    // UninitializedPropertyAccessException.
    private lateinit var entryPoint: ScreenDestination
    // Set to true by onOrderFinished and passed to the view by showFindingDriver, so a retry that
    // was started shows up in the finding-driver state.
    private var isLoading = false
    // Defaults to the FOOD banner name until start replaces it. cancelOrder, onOrderFinished and
    // the admin and merchant handlers branch on it, and any value other than MART or FOOD matches
    // none of their branches.
    private var serviceType: String = BannerType.FOOD.name

    fun start(
        entryPoint: ScreenDestination,
        superAppServiceType: String
    ) {
        // Both fields are assigned inside the view block, so they are only set when that block
        // runs.
        view {
            this@OrderTrackingPresenter.entryPoint = entryPoint
            this@OrderTrackingPresenter.serviceType = superAppServiceType
            showContent()
            showCheckout()
        }
    }

    // False only for the two payment outcomes. PAYMENT/PROCESS and PAYMENT/FAIL give false, while
    // PAYMENT/SUCCESS or DRIVER/FAIL give true. showTrackingDetail uses the result as the
    // edit-mode flag.
    private fun isNotPaymentResult(
        state: String,
        status: String
    ) = !(state == "PAYMENT" && status == "PROCESS") && !(state == "PAYMENT" && status == "FAIL")

    private fun showDeliveryInfo(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            updateOrderDisplay(orderTrackingDisplay)
        }
    }

    // The branch order matters: an exact "VA" match must come before the contains check, or plain
    // "VA" would take the second branch. For example, a type such as "XVA" only reaches the
    // contains branch.
    private fun showPaymentMethod(orderTrackingDisplay: OrderTrackingDisplay) =
        view {
            when {
                orderTrackingDisplay.payment.type == "VA" -> {
                    showSuccess()
                    confirmRemoval(orderTrackingDisplay)
                    showError()
                }
                orderTrackingDisplay.payment.type.contains(
                    "VA"
                ) -> {
                    showItemDetails(orderTrackingDisplay)
                    confirmRemoval(orderTrackingDisplay)
                    showError()
                }
                // The COIN names are compared exactly, so a coin type that is not listed falls
                // through to the else branch.
                orderTrackingDisplay.payment.type ==
                    PaymentOption.COIN.name -> {
                    openItem(orderTrackingDisplay)
                    showSuccess()
                    showEmpty()
                }
                orderTrackingDisplay.payment.type ==
                    PaymentOption.CARD_COIN.name -> {
                    showItemDetails(orderTrackingDisplay)
                    openItem(orderTrackingDisplay)
                    showEmpty()
                }
                // The four listed coin options get the same view calls as CARD_COIN.
                orderTrackingDisplay.payment.type in
                    listOf(
                        PaymentOption.PAYWISE_COIN.name,
                        PaymentOption.KBANK_COIN.name,
                        PaymentOption.SHPPAY_COIN.name,
                        PaymentOption.TRUEMONEY_COIN.name
                    ) -> {
                    showItemDetails(orderTrackingDisplay)
                    openItem(orderTrackingDisplay)
                    showEmpty()
                }
                else -> {
                    showItemDetails(orderTrackingDisplay)
                    showEmpty()
                    showError()
                }
            }
        }

    // Called from handleDriverStatus inside its view block, so this view block is nested in that
    // one.
    private fun showFindingDriver(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            setItemSelected(orderTrackingDisplay, isLoading)
            clearBasket()
            dismissDialog()
        }
    }

    // Reached for driver status NOTFOUND; it shows the failure and clears the basket.
    private fun showNotFound(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            showFailure(orderTrackingDisplay)
            clearBasket()
        }
    }

    private fun showTrackingDetail(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            setEditMode(isNotPaymentResult(orderTrackingDisplay.state, orderTrackingDisplay.status))
        }
    }

    // When enableCancel is set, hideProgress runs through invokeIf. clearSelection runs whenever
    // that invokeIf expression yields null.
    private fun handleUnknownStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            invokeIf(orderTrackingDisplay.enableCancel) {
                hideProgress()
            } ?: clearSelection()
        }
    }

    // Cancellation by an admin changes the view only for MART or FOOD. hideLoading runs for every
    // status.
    private fun handleAdminStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            if (orderTrackingDisplay.status == "CANCEL") {
                when (serviceType) {
                    BannerType.MART.name -> notifyItemChanged(orderTrackingDisplay)
                    BannerType.FOOD.name -> highlightItem(orderTrackingDisplay)
                }
            }
            hideLoading()
        }
    }

    // Only CANCEL triggers view calls here. Unlike the other state handlers, this one does not
    // call hideLoading.
    private fun handleCustomerStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            if (orderTrackingDisplay.status == "CANCEL") {
                clearBasket()
                hideEmpty()
            }
        }
    }

    // Example: status FINDING goes to showFindingDriver, and any status other than TIMEOUT,
    // FINDING or NOTFOUND goes to removeFromBasket. hideLoading runs after every branch.
    private fun handleDriverStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            when (orderTrackingDisplay.status) {
                "TIMEOUT" -> highlightItem(orderTrackingDisplay)
                "FINDING" -> showFindingDriver(orderTrackingDisplay)
                "NOTFOUND" -> showNotFound(orderTrackingDisplay)
                else -> removeFromBasket(orderTrackingDisplay)
            }
            hideLoading()
        }
    }

    // REJECT and TIMEOUT move a MART order to saved and highlight the order for any other service.
    // ACCEPT removes it from the basket. Every branch ends with hideLoading.
    private fun handleMerchantStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            when (orderTrackingDisplay.status) {
                "REJECT", "TIMEOUT" -> {
                    when (serviceType) {
                        BannerType.MART.name -> moveToSaved(orderTrackingDisplay)
                        else -> highlightItem(orderTrackingDisplay)
                    }
                    hideLoading()
                }
                "ACCEPT" -> {
                    removeFromBasket(orderTrackingDisplay)
                    hideLoading()
                }
                else -> {
                    highlightItem(orderTrackingDisplay)
                    hideLoading()
                }
            }
        }
    }

    // The virtual account is shown for every payment status. On FAIL, the follow-up depends on
    // where the screen was opened: the BASKET entry point gets a placeholder, and any other entry
    // point gets updateItem.
    private fun handlePaymentStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        view {
            showVirtualAccount(orderTrackingDisplay)
            if (orderTrackingDisplay.status == "FAIL") {
                showItemError(orderTrackingDisplay)
                // Reads the lateinit entryPoint, so start must have run before a payment failure
                // is dispatched.
                when (entryPoint.name) {
                    "BASKET" -> showPlaceholder()
                    else -> updateItem(orderTrackingDisplay)
                }
            }
            hideLoading()
        }
    }

    // Public entry that picks a handler from the state alone. Each handler then branches on
    // status, and a state outside the five known ones is highlighted and hides the content and
    // loading.
    fun dispatchByStatus(orderTrackingDisplay: OrderTrackingDisplay) =
        when (orderTrackingDisplay.state) {
            "PAYMENT" -> handlePaymentStatus(orderTrackingDisplay)
            "MERCHANT" -> handleMerchantStatus(orderTrackingDisplay)
            "DRIVER" -> handleDriverStatus(orderTrackingDisplay)
            "CUSTOMER" -> handleCustomerStatus(orderTrackingDisplay)
            "ADMIN" -> handleAdminStatus(orderTrackingDisplay)
            else ->
                view {
                    highlightItem(orderTrackingDisplay)
                    hideContent()
                    hideLoading()
                }
        }

    // Requests a food reorder for the given order id. On success it stores the returned items as a
    // reorder basket linked to the old order id, then asks the view to refresh the basket.
    private fun reorderFood(orderId: String) =
        orderingController.reorderFood(
            request = FoodReorderRequest(orderId, null, true),
            onSuccess = { response ->
                response.errorFlag?.let { errorFlag ->
                    basketController.setFoodReorderErrorFlag(errorFlag, {}, {})
                }
                basketController.saveBasketFoodCache(
                    listOrderMenuFood =
                    ListOrderMenu(
                        basketId = response.basketId.orEmpty(),
                        shopId = orZeroLong(response.shopId),
                        shopName = response.shopName.orEmpty(),
                        listOrderMenuDisplay = basketMapper.fromFoodReorder(response.items.orEmpty()),
                        merchantLat = orZero(response.shopLat),
                        merchantLng = orZero(response.shopLng),
                        orderItemLimit = response.orderItemLimit.orEmpty(),
                        orderAmount = response.orderAmount.orEmpty(),
                        oldOrderId = orderId,
                        isReorder = true
                    ),
                    onSuccess = { view { refreshBasket() } },
                    onError = ::showReorderError
                )
            },
            onError = { error ->
                view {
                    // The same dismiss-only dialog as showReorderError, built inline for a failed
                    // reorder request.
                    showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.JUST_DISMISS
                        )
                    )
                }
            }
        )

    // Shared error callback for both basket cache saves.
    private fun showReorderError(error: Throwable) {
        view { showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.JUST_DISMISS)) }
    }

    // Mirrors reorderFood for mart orders, using the mart reorder call, the mart error flag
    // setter, the mart cache and the mart item mapper.
    private fun reorderMart(orderId: String) =
        orderingController.reorderMart(
            request =
            MartReorderRequest(
                orderId = orderId,
                basketId = null,
                isOrderFailed = true
            ),
            onSuccess = { response ->
                basketController.setMartReorderErrorFlag(response.errorFlag ?: false, {}, {})
                basketController.saveBasketMartCache(
                    listOrderMenuMart =
                    ListOrderMenu(
                        basketId = response.basketId.orEmpty(),
                        shopId = orZeroLong(response.shopId),
                        shopName = response.shopName.orEmpty(),
                        listOrderMenuDisplay = basketMapper.fromMartReorder(response.items.orEmpty()),
                        merchantLat = orZero(response.shopLat),
                        merchantLng = orZero(response.shopLng),
                        orderItemLimit = response.orderItemLimit.orEmpty(),
                        orderAmount = response.orderAmount.orEmpty(),
                        oldOrderId = orderId,
                        isReorder = true
                    ),
                    onSuccess = { view { refreshBasket() } },
                    onError = ::showReorderError
                )
            },
            onError = { error ->
                view {
                    showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.JUST_DISMISS
                        )
                    )
                }
            }
        )

    // Builds the food cancel request; the mart branch of cancelOrder builds an OrderRequest
    // instead.
    private fun createOrderRequest(orderId: String) =
        OrderCancelRequest(
            orderId = orderId
        )

    // A service other than FOOD or MART sends no request. The service is passed in here, not read
    // from serviceType.
    fun reorder(
        orderId: String,
        service: String
    ) {
        when (service) {
            BannerType.FOOD.name -> reorderFood(orderId)
            BannerType.MART.name -> reorderMart(orderId)
        }
    }

    // Shows loading, then cancels through the mart or food controller, depending on serviceType.
    // Both success callbacks are empty. On error, both branches show a dialog and hide loading,
    // but in opposite order.
    fun cancelOrder(orderId: String) {
        view {
            showLoading()
            when (serviceType) {
                BannerType.MART.name ->
                    martOrderCancelController.cancelOrder(
                        request = OrderRequest(orderId),
                        onSuccess = {},
                        onError = { error ->
                            showErrorDialog(
                                errorDisplayMapper.mapErrorWithAction(
                                    error,
                                    ErrorButton.ButtonAction.JUST_DISMISS
                                )
                            )
                            hideLoading()
                        }
                    )
                BannerType.FOOD.name ->
                    orderCancelController.requestOrderCancel(
                        request = createOrderRequest(orderId),
                        onSuccess = {},
                        onError = { error ->
                            hideLoading()
                            showErrorDialog(
                                errorDisplayMapper.mapErrorWithAction(
                                    error,
                                    ErrorButton.ButtonAction.JUST_DISMISS
                                )
                            )
                        }
                    )
            }
        }
    }

    // Must run after start. addToBasket comes first, then each helper issues its own view calls in
    // this order: unknown-status handling, the state handler, delivery info, payment method and
    // tracking detail.
    fun openOrderTracking(
        map: Map<String, Any>,
        superAppServiceType: String
    ) {
        val orderTrackingDisplay = controller.mapTracking(map, superAppServiceType)
        view { addToBasket(orderTrackingDisplay) }
        handleUnknownStatus(orderTrackingDisplay)
        dispatchByStatus(orderTrackingDisplay)
        showDeliveryInfo(orderTrackingDisplay)
        showPaymentMethod(orderTrackingDisplay)
        showTrackingDetail(orderTrackingDisplay)
    }

    // Fetches a custom auth token. On success the view gets the mapped token together with the
    // stored access token; on failure the view goes home.
    fun checkBasketAvailability() =
        view {
            authenticationController.fetchFirebaseCustomToken(
                onSuccess = { authentication ->
                    onCustomTokenAuthenticated(
                        firebaseTokenMapper.toAuthenticationDisplay(authentication),
                        authenticationSharedPreferenceUseCase.accessToken
                    )
                },
                onError = {
                    openHome()
                }
            )
        }

    // A null confirmDisplay does nothing. Otherwise isLoading is set before the retry, so a later
    // finding-driver state passes true to the view.
    fun onOrderFinished(confirmDisplay: BasketConfirmDisplay?) {
        view {
            confirmDisplay?.let {
                showLoading()
                isLoading = true
                when (serviceType) {
                    BannerType.MART.name ->
                        martOrderRetryController.retryOrdering(
                            request = OrderIdParam(confirmDisplay.orderId),
                            onSuccess = {},
                            onError = { error ->
                                showErrorDialog(
                                    errorDisplayMapper.mapErrorWithAction(
                                        error,
                                        ErrorButton.ButtonAction.JUST_DISMISS
                                    )
                                )
                                hideLoading()
                            }
                        )
                    // Food retries go through the tracking controller, while mart retries use the
                    // mart retry controller.
                    BannerType.FOOD.name ->
                        controller.retry(
                            OrderingRetryRequest(it.orderId),
                            onSuccess = {},
                            onError = { error ->
                                showErrorDialog(
                                    errorDisplayMapper.mapErrorWithAction(
                                        error,
                                        ErrorButton.ButtonAction.JUST_DISMISS
                                    )
                                )
                                hideLoading()
                            }
                        )
                }
            }
        }
    }

    // Passes the select flag straight to the view.
    fun returnToLanding(select: Boolean) {
        view {
            openLanding(select)
        }
    }

    // The two conditions cover both values: true re-checks the basket through the token flow, and
    // false opens home.
    fun onAuthChanged(authChanged: Boolean) {
        view {
            when {
                authChanged -> checkBasketAvailability()
                !authChanged -> openHome()
            }
        }
    }

    /** The device's push token opens a calls session; the view authenticates the calls client with it. */
    fun registerToken(token: String) {
        // The request always marks the client as a consumer and not iOS. A failure shows a
        // dismiss-only dialog.
        callController.requestSessionToken(
            token = token,
            request = GenerateSessionTokenRequest(isConsumer = true, isIOS = false),
            onSuccess = { response -> view { robinhoodCallAuth(response.sessionToken) } },
            onError = { error ->
                view { showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.JUST_DISMISS)) }
            }
        )
    }

    // A cancel tap in the view only scrolls to the top; it sends no cancel request.
    fun onCancelClicked() {
        view { scrollToTop() }
    }

    override fun detachView() {
        // Only these eight controllers are disposed here, and all of them before
        // super.detachView().
        controller.dispose()
        callController.dispose()
        orderCancelController.dispose()
        martOrderCancelController.dispose()
        martOrderRetryController.dispose()
        authenticationController.dispose()
        basketController.dispose()
        orderingController.dispose()
        super.detachView()
    }
}
