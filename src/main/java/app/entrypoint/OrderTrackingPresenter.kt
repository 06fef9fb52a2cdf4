/*
 * Presents order tracking on a dashboard screen. It turns raw tracking data into a display model
 * and drives the view by the order's state and status. It also fires and shows sponsored ads,
 * handles authentication and call session tokens, and cancels orders. Tracking data enters through
 * startOrderTracking, which maps it, hands the display to the view, dispatches on state and then
 * on whether cancelling is enabled. The service type stored by setSuperAppServiceType is the only
 * shared mutable state, and cancelOrder reads it to choose the mart or food cancel call.
 * detachView clears the controllers before the base class detaches.
 */
package app.entrypoint

import com.adzerk.android.sdk.rest.DecisionResponse
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.call.controller.GenerateSessionTokenViewModel
import app.common.enums.BannerType
import app.common.enums.PaymentMethod
import app.common.enums.PaymentOption
import app.consent.model2.OrderProgressStatus
import app.dashboard.DashboardView
import app.error2.ErrorButton
import app.firebaseauth.map.FirebaseCustomTokenDisplayMapper
import app.logging.Logger2
import app.nordevel.MartOrderRetryViewModel
import app.mart.ordercancel.MartOrderCancelViewModel
import app.mvp.BasePresenter
import app.order.display.OrderTrackingDisplay
import app.order.display.PaymentDataDisplay
import app.order8.OrderRequest
import app.ordercancel.OrderCancelViewModel
import app.session2.GenerateSessionTokenRequest
import app.usecase3.AuthTokenStore
import app.util2.invokeIf
import authentication2.AuthenticationViewModel
import ads.presentation.SponsoredAdsViewModel
import error.display.ErrorDisplayMapper
import order.OrderCancelRequest
import payment.mapper.OrderMapper
import superapp.SuperAppServiceMapper
import javax.inject.Inject

/**
 * errorDisplayMapper is not stored here but passed to BasePresenter; the error branches below
 * reach it through the base class.
 */
class OrderTrackingPresenter @Inject constructor(
    private val controller: SuperAppServiceMapper,
    private val orderCancelController: OrderCancelViewModel,
    private val martOrderCancelController: MartOrderCancelViewModel,
    private val martOrderRetryController: MartOrderRetryViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val appAdsController: SponsoredAdsViewModel,
    private val callController: GenerateSessionTokenViewModel,
    private val firebaseTokenMapper: FirebaseCustomTokenDisplayMapper,
    private val authenticationSharedPreferenceUseCase: AuthTokenStore,
    private val orderTrackingDisplayMapper: OrderMapper,
    errorDisplayMapper: ErrorDisplayMapper,
) : BasePresenter<DashboardView>(errorDisplayMapper) {

    /**
     * State constants are matched against OrderTrackingDisplay.state and status constants against
     * its status by exact string equality, so any other spelling or case falls through every when
     * branch.
     */
    companion object {
        // Order State
        private const val MERCHANT_STATE = "MERCHANT"
        private const val DRIVER_STATE = "DRIVER"
        private const val CUSTOMER_STATE = "CUSTOMER"
        private const val ADMIN_STATE = "ADMIN"
        
        // Order Status
        private const val ACCEPT_STATUS = "ACCEPT"
        private const val REJECT_STATUS = "REJECT"
        private const val TIMEOUT_STATUS = "TIMEOUT"
        private const val COMPLETE_STATUS = "COMPLETE"
    }

    /**
     * Defaults to the FOOD name, so cancelOrder takes the food branch until setSuperAppServiceType
     * stores another value; startOrderTracking's parameter of the same name shadows this field and
     * never changes it.
     */
    private var superAppServiceType: String = BannerType.FOOD.name
    
    /**
     * Reports one ad event URL through the ads controller; success and failure only write a log
     * line, so nothing reaches the view.
     */
    private fun trackAdEventUrl(eventUrl: String) {
        appAdsController.fireImpression(
            eventUrl,
            onSuccess = { Logger2.info("Event url called success") },
            onFailure = { Logger2.error("Event url called failed") }
        )
    }
    
    /**
     * Food and mart cancellations use different request types, each built from the order id alone.
     */
    private fun buildFoodOrderRequest(orderId: String): OrderCancelRequest {
        return OrderCancelRequest(orderId)
    }
    
    private fun buildMartOrderRequest(orderId: String): OrderRequest {
        return OrderRequest(orderId)
    }
    
    /**
     * Runs last in startOrderTracking. The Elvis run block executes only when invokeIf yields null
     * for enableCancel; otherwise the divider is shown and the loading indicator hidden.
     */
    private fun handleOrderCompletion(orderTrackingDisplay: OrderTrackingDisplay) {
        withView { view ->
            orderTrackingDisplay.enableCancel.invokeIf {
                view.showDivider()
                view.hideLoading9()
            } ?: run {
                view.openDetail()
            }
        }
    }
    
    /**
     * Loading is hidden for every driver status; COMPLETE shows the empty view, each of the six
     * in-progress statuses opens the item with the matching OrderProgressStatus progress, and any
     * other status leaves only loading hidden.
     */
    private fun handleDriverStatus(orderTrackingDisplay: OrderTrackingDisplay) {
        withView { view ->
            view.hideLoading()
            when (orderTrackingDisplay.status) {
                COMPLETE_STATUS -> {
                    view.showEmpty()
                }
                "WAITING" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.WAITING.progress)
                }
                "DEPARTURE" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.DEPARTURE.progress)
                }
                "FOUND" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.FOUND.progress)
                }
                "NEARBY" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.NEARBY.progress)
                }
                "ARRIVED" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.ARRIVED.progress)
                }
                "PICKEDUP" -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.PICKEDUP.progress)
                }
            }
        }
    }

    /**
     * REJECT and TIMEOUT both end in showSuccess, ACCEPT opens the item at the ACCEPT progress
     * step, and any other status only hides loading.
     */
    private fun handleOrderDecision(orderTrackingDisplay: OrderTrackingDisplay) {
        withView { view ->
            view.hideLoading()
            when (orderTrackingDisplay.status) {
                REJECT_STATUS -> {
                    view.showSuccess()
                }
                ACCEPT_STATUS -> {
                    view.openItem(orderTrackingDisplay, OrderProgressStatus.ACCEPT.progress)
                }
                TIMEOUT_STATUS -> {
                    view.showSuccess()
                }
            }
        }
    }
    
    /**
     * Dispatches on state, not status: merchant and driver states go to the status handlers above,
     * customer shows the title, admin shows success, and an unknown state does nothing. For
     * example state DRIVER with status NEARBY ends in openItem with
     * OrderProgressStatus.NEARBY.progress.
     */
    fun handleOrderTrackingDisplay(orderTrackingDisplay: OrderTrackingDisplay) {
        withView { view ->
            when (orderTrackingDisplay.state) {
                MERCHANT_STATE -> {
                    handleOrderDecision(orderTrackingDisplay)
                }
                DRIVER_STATE -> {
                    handleDriverStatus(orderTrackingDisplay)
                }
                CUSTOMER_STATE -> {
                    view.showTitle()
                }
                ADMIN_STATE -> {
                    view.showSuccess()
                }
            }
        }
    }
    
    /**
     * A null response or no decisions for divName leaves ads null, so no impression is fired and
     * showOrders is not called. Otherwise every mapped ad's event URL is fired outside withView,
     * before the list is handed to the view.
     */
    fun handleAdDecisions(response: DecisionResponse?, divName: String) {
        val ads = response?.getDecisions(divName)?.let { decisions ->
            orderTrackingDisplayMapper.mapDecisionsToAds(decisions)
        }
        ads?.forEach { adsItem -> trackAdEventUrl(adsItem.eventUrl) }
        withView { view ->
            ads?.let { display ->
                view.showOrders(display)
            }
        }
    }

    /**
     * The view receives the display through openLink before the state handlers act on it, and the
     * completion check runs after them. The service type argument is used only for mapping.
     */
    fun startOrderTracking(map: Map<String, Any>, superAppServiceType: String) {
        val orderTrackingDisplay = controller.map(map, superAppServiceType)
        withView { view ->
            view.openLink(orderTrackingDisplay)
        }
        handleOrderTrackingDisplay(orderTrackingDisplay)
        handleOrderCompletion(orderTrackingDisplay)
    }

    /**
     * Forwards to the view, which owns the permission prompt.
     */
    fun requestCallPhonePermission() {
        withView { view ->
            view.getAllowCallPhonePermission()
        }
    }

    fun navigateToChat() {
        withView { view ->
            view.navigateToChat()
        }
    }

    fun updateDocuments(userId: String, collectionName: String, documentIdList: List<String>) {
        withView { view ->
            view.showConfirmation(userId, collectionName, documentIdList)
        }
    }

    /**
     * Makes the same impression call as trackAdEventUrl for callers outside this class; only the
     * log text differs.
     */
    fun fireEventUrl(url: String) {
        appAdsController.fireImpression(
            url,
            onSuccess = { Logger2.info("Remove cache success") },
            onFailure = { Logger2.error("Remove cache fail") }
        )
    }
    
    fun mapToDisplayModel(model: AdsPlacementEntity): AdsPlacementDisplay {
        return orderTrackingDisplayMapper.mapToPlacementDisplay(model)
    }
    
    /**
     * extractFirstItem may return null, so callers must handle a missing placement.
     */
    fun mapToDataModel(model: AdsRequestBodyEntity): AdsPlacementEntity? {
        return orderTrackingDisplayMapper.extractFirstItem(model)
    }

    /**
     * The access token is read from the store when the success callback runs, not when the fetch
     * starts; a failed fetch shows the unauthenticated state.
     */
    fun checkAuthentication() {
        withView { view ->
            authenticationController.fetchFirebaseCustomToken(
                { firebaseWrapperResponse ->
                    view.showSnackbar(
                        firebaseTokenMapper.toAuthenticationDisplay(firebaseWrapperResponse),
                        authenticationSharedPreferenceUseCase.getAccessToken()
                    )
                },
                {
                    view.showUnauthenticated()
                }
            )
        }
    }

    fun navigateToAds(display: AdsItemDisplay) {
        withView { view ->
            view.navigateToAds(display)
        }
    }
    
    fun showUnauthenticated() {
        withView { view ->
            view.showUnauthenticated()
        }
    }
    
    fun navigateToOrderListDetail() {
        withView { view ->
            view.navigateToOrderListDetail()
        }
    }
    
    fun navigateToContactUsOrder() {
        withView { view ->
            view.navigateToOrderTrackingContactUs()
        }
    }

    /**
     * Stores the type that cancelOrder later branches on, then shows loading followed by content.
     */
    fun setSuperAppServiceType(superAppServiceType: String) {
        this.superAppServiceType = superAppServiceType
        withView { view ->
            view.showLoading()
            view.showContent()
        }
    }

    /**
     * Requests a session token with phone set to true and lineId to false; success passes only
     * sessionToken to the view, and an error becomes a dialog whose button just dismisses it.
     */
    fun authenticateRobinhoodCall(token: String) {
        callController.requestSessionToken(
            token,
            GenerateSessionTokenRequest(
                phone = true,
                lineId = false
            ),
            onSuccess = { sessionTokenResponse ->
                withView { view ->
                    view.robinhoodCallAuth(sessionTokenResponse.sessionToken)
                }
            },
            onError = { error ->
                withView { view ->
                    view.showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.JUST_DISMISS
                        )
                    )
                }
            }
        )
    }
    
    /**
     * Each branch opens its own withView through the called method, so the outer view is not used
     * directly; true starts a fresh token fetch, false shows the unauthenticated state.
     */
    fun updateAuthenticationState(isAuthenticated: Boolean) {
        withView { view ->
            if (isAuthenticated) {
                checkAuthentication()
            } else {
                showUnauthenticated()
            }
        }
    }

    /**
     * Channel is matched against enum names from PaymentOption and PaymentMethod, tested top to
     * bottom, so a name present in both enums takes the earlier branch. Non-coin channels end with
     * onBackPressed, while coin variants end with hideProgress and stay on screen; an unmatched
     * channel scrolls, shows retry and the banner, then goes back.
     */
    fun handlePaymentMethod(payment: PaymentDataDisplay) {
        withView { view ->
            when(payment.channel) {
                // The three VA options clear the list where other channels show retry; VA and COIN
                // hide the keyboard instead of scrolling to top, and CARD_VA and CARD_COIN show
                // the banner instead of refreshing.
                PaymentOption.VA.name -> {
                    view.hideKeyboard3()
                    view.refreshScreen()
                    view.clearList()
                    view.onBackPressed()
                }
                PaymentOption.PAYWISE_VA.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.clearList()
                    view.onBackPressed()
                }
                PaymentOption.CARD_VA.name -> {
                    view.scrollToTop()
                    view.showBanner()
                    view.clearList()
                    view.onBackPressed()
                }
                PaymentMethod.KBANK.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.onBackPressed()
                }
                PaymentMethod.TRUEMONEY.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.onBackPressed()
                }
                PaymentMethod.SHPPAY.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.onBackPressed()
                }
                PaymentMethod.PAYWISE.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.onBackPressed()
                }
                PaymentMethod.COIN.name -> {
                    view.hideKeyboard3()
                    view.refreshScreen()
                    view.showRetry()
                    view.hideProgress()
                }
                PaymentMethod.KBANK_COIN.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.hideProgress()
                }
                PaymentMethod.TRUEMONEY_COIN.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.hideProgress()
                }
                PaymentMethod.SHPPAY_COIN.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.hideProgress()
                }
                PaymentMethod.PAYWISE_COIN.name -> {
                    view.scrollToTop()
                    view.refreshScreen()
                    view.showRetry()
                    view.hideProgress()
                }
                PaymentMethod.CARD_COIN.name -> {
                    view.scrollToTop()
                    view.showBanner()
                    view.showRetry()
                    view.hideProgress()
                }
                else -> {
                    view.scrollToTop()
                    view.showRetry()
                    view.showBanner()
                    view.onBackPressed()
                }
            }
        }
    }

    fun requestCancelOrder() {
        withView { view ->
            view.showCancelDialog()
        }
    }

    /**
     * Clears the service mapper and the cancel, retry and authentication controllers first, then
     * lets the base class detach the view.
     */
    override fun detachView() {
        controller.clear()
        orderCancelController.clear()
        martOrderCancelController.clear()
        martOrderRetryController.clear()
        authenticationController.clear()
        super.detachView()
    }
    
    /**
     * Loading is shown before the type check, so a stored type other than MART or FOOD shows
     * loading and sends no request. On success both branches show the title; on failure they hide
     * loading before the dismiss-only error dialog.
     */
    fun cancelOrder(orderId: String) {
        withView { view ->
            view.showLoading()
            // For example after setSuperAppServiceType(BannerType.MART.name), the order id goes
            // into an OrderRequest for the mart controller; with the default FOOD it goes into an
            // OrderCancelRequest for the food controller.
            when(superAppServiceType) {
                BannerType.MART.name -> {
                    martOrderCancelController.cancelOrder(
                        buildMartOrderRequest(orderId),
                        { 
                            view.showTitle()
                        },
                        { error ->
                            view.hideLoading()
                            view.showErrorDialog(
                                errorDisplayMapper.mapErrorWithAction(
                                    error,
                                    ErrorButton.ButtonAction.JUST_DISMISS
                                )
                            )
                        }
                    )
                }
                BannerType.FOOD.name -> {
                    orderCancelController.requestOrderCancel(
                        buildFoodOrderRequest(orderId),
                        { 
                            view.showTitle()
                        },
                        { error ->
                            view.hideLoading()
                            view.showErrorDialog(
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
    }
}
