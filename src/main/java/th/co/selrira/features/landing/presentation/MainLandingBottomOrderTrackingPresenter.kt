/*
 * Turns raw Firestore order-tracking records into screen actions for the landing page's bottom
 * order-tracking area. handleReceiveFirestoreRawData parses the records through the mapper, then
 * handleOrderStatus sorts each order into foreground or background by comparing it with the
 * ordering process's first order. Foreground orders branch by the state string, then by status,
 * into role handlers. Those handlers show the status, clear the basket, go to rating, or call the
 * shared removal routine. The removal routine's result depends on how many orders are open. Every
 * view call goes through the base presenter's doInView.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.DeliveryStatus
import app.common.enums.Language
import app.common.enums.UserRole
import app.display2.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.mapper.OrderMapper
import th.co.selrira.common.presenter.BasePresenter
import javax.inject.Inject

class MainLandingBottomOrderTrackingPresenter @Inject constructor(
    errorDisplayMapper: ErrorMessageMapper,
    private val orderTrackingMapper: OrderMapper,
) : BasePresenter<MainLandingBottomOrderTrackingContractor.View>(
    errorDisplayMapper = errorDisplayMapper
), MainLandingBottomOrderTrackingContractor.Presenter {

    /**
     * Goes to rating only when the order is both in DRIVER state and COMPLETE, passing an empty
     * string when service is null.
     */
    private fun handleDriverOrderComplete(orderTracking: OrderTrackingDisplay, service: String?) {
        orderTracking.let {
            doInView { view ->
                if (it.state == UserRole.DRIVER.name && it.status == DeliveryStatus.COMPLETE.name) {
                    view.navigateToRating(it, service.orEmpty())
                }
            }
        }
    }

    private fun handleOrderStatus(
        orderingProcess: OrderingProcessDisplay?,
        list: List<OrderTrackingDisplay>
    ) {
        // A null ordering process skips every order, so nothing reaches the view.
        orderingProcess?.let { invoice ->
            list.forEach { orderTracking ->
                val orderList = invoice.orderList?.find { it?.orderId == orderTracking.orderId }
                val numOrders = invoice.numOfOrders
                val service = orderList?.service ?: ""
                // Only the order matching the first entry of orderList is treated as foreground;
                // every other parsed order takes the background path. For example, with orderList
                // [A, B], A goes foreground and B goes background.
                if (orderTracking.orderId == invoice.orderList?.firstOrNull()?.orderId) {
                    // Handle the foreground case
                    handleOrderStatusForeground(orderTracking, numOrders, service)
                } else {
                    // Handle the background case
                    handleOrderStatusBackground(orderTracking, service)

                }
            }
        }
    }

    private fun handleOrderStatusBackground(
        order: OrderTrackingDisplay,
        service: String?
    ) {
        // Hands the mapper's terminal check for this state and status to doInView together with
        // the block. The block refreshes the ordering process and then checks for a completed
        // driver order to open rating.
        doInView(orderTrackingMapper.isTerminal(order.state, order.status)) { view ->
            view.refreshOrderingProcess()
            handleDriverOrderComplete(order, service)
        }
    }

    private fun handleOrderStatusForeground(
        orderTracking: OrderTrackingDisplay,
        numOfOrders: Int,
        service: String?
    ) {
        // State is matched as a string against UserRole names; any other value, such as an unknown
        // role, goes straight to removal.
        when (orderTracking.state) {
            UserRole.PAYMENT.name -> handleStatePayment(orderTracking, numOfOrders)
            UserRole.DRIVER.name -> handleStateDriver(orderTracking, numOfOrders, service)
            UserRole.MERCHANT.name -> handleStateMerchant(orderTracking, numOfOrders)
            UserRole.CUSTOMER.name -> handleStateCustomer(orderTracking, numOfOrders)
            else -> handleRemoveOrderTrackingStatus(numOfOrders)
        }
    }

    /**
     * With more than one open order, only the ordering process is refreshed. With one or fewer,
     * including zero, the tracking status is removed first and then refreshed. For example, 3
     * gives refresh only, and 1 gives remove then refresh.
     */
    private fun handleRemoveOrderTrackingStatus(numOfOrders: Int) {
        doInView { view ->
            when {
                numOfOrders > 1 -> view.refreshOrderingProcess()
                else -> {
                    view.removeOrderTrackingStatus()
                    view.refreshOrderingProcess()
                }
            }
        }
    }

    private fun handleStateCustomer(
        orderTracking: OrderTrackingDisplay,
        numOfOrders: Int
    ) {
        // Only CANCEL has an effect for the customer state; any other status leaves the view
        // untouched.
        doInView { view ->
            if (orderTracking.status == DeliveryStatus.CANCEL.name) {
                view.displayOrderStatus(orderTracking)
                handleRemoveOrderTrackingStatus(numOfOrders)
            }
        }
    }

    private fun handleStateDriver(
        orderTracking: OrderTrackingDisplay,
        numOfOrders: Int,
        service: String?
    ) {
        doInView { view ->
            when (orderTracking.status) {
                // FINDING both shows the status and empties the basket.
                DeliveryStatus.FINDING.name -> {
                    view.displayOrderStatus(orderTracking)
                    view.clearBasket()
                }

                // NOTFOUND keeps the tracking status on screen, unlike TIMEOUT, which also runs
                // removal.
                DeliveryStatus.NOTFOUND.name -> {
                    view.displayOrderStatus(orderTracking)
                }

                DeliveryStatus.TIMEOUT.name -> {
                    view.displayOrderStatus(orderTracking)
                    handleRemoveOrderTrackingStatus(numOfOrders)
                }

                DeliveryStatus.COMPLETE.name -> {
                    // Removal and refresh run before navigating to rating, and a null service is
                    // passed as an empty string.
                    handleRemoveOrderTrackingStatus(numOfOrders)
                    view.navigateToRating(orderTracking, service.orEmpty())
                }

                else -> view.displayOrderStatus(orderTracking)
            }
        }
    }

    /**
     * Statuses other than ACCEPT, REJECT and TIMEOUT are ignored for the merchant state.
     */
    private fun handleStateMerchant(orderTracking: OrderTrackingDisplay, numOfOrders: Int) {
        doInView { view ->
            when (orderTracking.status) {
                DeliveryStatus.ACCEPT.name -> {
                    view.displayOrderStatus(orderTracking)
                }

                DeliveryStatus.REJECT.name -> {
                    view.displayOrderStatus(orderTracking)
                    handleRemoveOrderTrackingStatus(numOfOrders)
                }

                DeliveryStatus.TIMEOUT.name -> {
                    view.displayOrderStatus(orderTracking)
                    handleRemoveOrderTrackingStatus(numOfOrders)
                }
            }
        }
    }

    /**
     * Only PROCESS and FAIL act; FAIL uses the dedicated payment-fail display before removal.
     */
    private fun handleStatePayment(orderTracking: OrderTrackingDisplay, numOfOrders: Int) {
        doInView { view ->
            when (orderTracking.status) {
                DeliveryStatus.PROCESS.name -> view.displayOrderStatus(orderTracking)
                DeliveryStatus.FAIL.name -> {
                    view.displayPaymentFailStatus(orderTracking)
                    handleRemoveOrderTrackingStatus(numOfOrders)
                }
            }
        }

    }

    override fun disposeController() {

    }

    /**
     * Parsing happens before dispatch, so every record in rawData is handled against the same
     * ordering process.
     */
    override fun handleReceiveFirestoreRawData(
        orderingProcess: OrderingProcessDisplay?,
        rawData: List<Map<String, Any>>
    ) {
        handleOrderStatus(
            orderingProcess = orderingProcess,
            list = orderTrackingMapper.parseOrders(rawData)
        )
    }

    override fun setLanguageStatusDescription(
        language: String?,
        enDescription: String,
        thDescription: String
    ) {
        doInView { view ->
            when (language) {
                Language.EN.name -> {
                    view.setStatusDescription(enDescription)
                }

                else -> {
                    view.setStatusDescription(thDescription)
                }
            }
        }
    }
}
