/*
 * Turns raw order records into order displays through the mapper, then updates a TradingView
 * according to each order's state and status. updateFromRawData parses the records using the
 * current service type and passes them to syncOrders. syncOrders sends the order that matches the
 * status info to a per-state update, and only checks the other orders for a terminal state. Two
 * lists share state: knownOrders records every order that addOrder has accepted, and visibleOrders
 * holds only what the view may still show. handleOrderUpdate is a separate path that shows a
 * message or confirmation dialog, or navigates to the order list, and every view call goes through
 * withView or withViewIf.
 */
package ads.landing

import app.basket3.BasketConfirmDisplay
import app.common.enums.BannerType
import app.mvp.BasePresenter
import app.order.display.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import app.ui.views.TradingView
import app.util3.formatNumber
import error.display.ErrorDisplayMapper
import payment.mapper.OrderMapper
import javax.inject.Inject

class OrderTrackingPresenter2 @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val orderTrackingMapper: OrderMapper,
) : BasePresenter<TradingView>(errorDisplayMapper) {

    companion object {
    }

    /**
     * Passed to parseOrders on every update, and stays the name of BannerType.FOOD until
     * setSuperAppServiceType replaces it.
     */
    private var superAppServiceType: String = BannerType.FOOD.name
    /**
     * contains relies on the equality of OrderTrackingDisplay, and entries are never removed, so
     * an order dropped from visibleOrders is not added back.
     */
    private var knownOrders = mutableListOf<OrderTrackingDisplay>()
    private val visibleOrders = mutableListOf<OrderTrackingDisplay>()

    private fun syncOrders(statusInfo:OrderingProcessDisplay?, sourceOrders:List<OrderTrackingDisplay>) {
        // Starts true, so an empty list counts as all complete, but the size check below then
        // prevents any removal.
        var allOrdersCompleted = true
        sourceOrders.forEach {
            if (it.status != "COMPLETE") {
                allOrdersCompleted = false
            }
            // Only the order matching the first entry of orderList gets the per-state update, and
            // any other order is only checked for a terminal state. A null statusInfo skips both,
            // and an empty orderList matches no order.
            if ((statusInfo != null) && (it.orderId == statusInfo.orderList?.firstOrNull()?.orderId)) {
                dispatchOrderUpdate(it, statusInfo.numOfOrders)
            } else if (statusInfo != null) {
                showOrderStatus(it, statusInfo.numOfOrders)
            }
        }
        // Needs at least two orders: two COMPLETE orders remove the tracking status here. A single
        // order is left to showDriverUpdate or showOrderStatus, which act on numOfOrders being 1.
        if (allOrdersCompleted && sourceOrders.size > 1) {
            withView { view ->
                view.removeOrderTrackingStatus()
            }
        }
    }

    private fun showOrderStatus(it: OrderTrackingDisplay, numOfOrders: Int) {
        // The mapper alone decides whether the state and status pair is final.
        val isTerminal = orderTrackingMapper.isTerminalState(it.state, it.status)

        // Runs only for terminal orders. With exactly one order the tracking status is removed,
        // and addCompletedDriverOrder then keeps only DRIVER COMPLETE orders.
        withViewIf(isTerminal) { view ->
            if (numOfOrders == 1) {
                view.removeOrderTrackingStatus()
            }
            addCompletedDriverOrder(it)
        }
    }

    private fun dispatchOrderUpdate(order: OrderTrackingDisplay, numOfOrders: Int) {
        // An unrecognised state removes the tracking status, while PAYMENT or MERCHANT statuses
        // that the handlers do not match leave the view unchanged.
        when (order.state) {
            "PAYMENT" -> showPaymentUpdate(order)
            "MERCHANT" -> showMerchantUpdate(order)
            "CUSTOMER" -> showCustomerUpdate(order)
            "DRIVER" -> showDriverUpdate(order, numOfOrders)
            else -> showDefaultStatus()
        }
    }

    private fun showDefaultStatus() {
        withView { view ->
            view.removeOrderTrackingStatus()
        }
    }

    /**
     * Only CANCEL reaches the view, so every other customer status is ignored.
     */
    private fun showCustomerUpdate(order: OrderTrackingDisplay) {
        withView { view ->
            if (order.status == "CANCEL") {
                view.setPositionCount(order, toStatusCode(order.status))
            }
        }
    }

    private fun showDriverUpdate(order: OrderTrackingDisplay, numOfOrders: Int) {
        withView { view ->
            when (order.status) {
                "TIMEOUT" -> {
                    view.setPositionLoss(order, toStatusCode(order.status))
                }
                "NOTFOUND" -> {
                    view.updatePositionQuantity(order, toStatusCode(order.status))
                }
                "FINDING" -> {
                    view.setPositionCost(order, toStatusCode(order.status))
                    // The alert text joins state and status with a space, giving for example
                    // "DRIVER FINDING", and the coin amount goes through formatNumber with 2.
                    view.showAlert(
                        order.orderId,
                        "${order.state} ${order.status}",
                        order.shop.name,
                        formatNumber(order.coin.amount, 2)
                    )
                }
                "COMPLETE" -> {
                    // setPositionValue is only called for a single order, but the order is
                    // recorded through addOrder whatever the count.
                    if (numOfOrders == 1) {
                        view.setPositionValue(order, toStatusCode(order.status))
                    }
                    addOrder(order)
                }
                else -> {
                    view.setPositionGain(order, toStatusCode(order.status))
                }
            }
        }
    }

    private fun showMerchantUpdate(order: OrderTrackingDisplay) {
        withView { view ->
            when (order.status) {
                "ACCEPT" -> {
                    view.setPositionGain(order, toStatusCode(order.status))
                }
                "REJECT", "TIMEOUT" -> {
                    view.setPositionPrice(order, toStatusCode(order.status));
                }
            }
        }
    }

    private fun showPaymentUpdate(order: OrderTrackingDisplay) {
        withView { view ->
            when (order.status) {
                "PROCESS" -> {
                    view.updatePositionQuantity(order, toStatusCode(order.status));
                }
                "FAIL" -> {
                    view.setPositionShares(order, toStatusCode(order.status));
                }
            }
        }
    }

    private fun showOrderMessage(order: OrderTrackingDisplay) {
        withView { view ->
            view.showOrderResult(BasketConfirmDisplay(order.orderId, ""));
        }
    }

    private fun showOrderActionDialog(order: OrderTrackingDisplay) {
        withView { view ->
            view.showOrderConfirmation(BasketConfirmDisplay(order.orderId, ""), order);
        }
    }

    /**
     * A false argument does nothing, and with no visible orders the view is reached but nothing is
     * shown.
     */
    fun handleFirstOrderVisibility(isFirstVisible: Boolean) {
        if (isFirstVisible) {
            val firstOrder = visibleOrders.firstOrNull()
            withView { view ->
                firstOrder?.let { view.showPositionDetail(it) }
            }
        }
    }

    fun showFirstOrder() {
        withView { view ->
            if (visibleOrders.isNotEmpty()) {
                visibleOrders.firstOrNull()?.let { view.showAccountDetail(it) }
            }
        }
    }

    /**
     * Only parses made after this call use the new type, and orders already held keep the values
     * they were parsed with.
     */
    fun setSuperAppServiceType(superAppServiceType: String) {
        this.superAppServiceType = superAppServiceType
        withView { view ->
            view.initView()
        }
    }

    fun removeOrder(order: OrderTrackingDisplay) {
        // Leaves knownOrders untouched, so a later addOrder for the same order does not show it
        // again.
        visibleOrders.remove(order)
    }

    /**
     * The view is refreshed with the head of visibleOrders even when the order is a duplicate, so
     * repeated adds show the first visible order again.
     */
    fun addOrder(order: OrderTrackingDisplay) {
        if (!knownOrders.contains(order)) {
            knownOrders.add(order)
            visibleOrders.add(order)
        }

        // Update view
        withView { view ->
            if ((visibleOrders.isNotEmpty()) && (visibleOrders.firstOrNull() != null)) {
                view.showAccountDetail(visibleOrders.first())
            }
        }
    }

    fun requestDocuments(
        userId: String,
        collectionName: String,
        documentIdList: List<String>
    ) {
        withView { view ->
            view.showErrorDialog3(userId, collectionName, documentIdList)
        }
    }

    fun clearView() {
        withView { view ->
            view.hideLoading5()
        }
    }

    /**
     * A null orderingProcessInfo still parses the records, and can still remove the tracking
     * status when every order is complete.
     */
    fun updateFromRawData(orderingProcessInfo: OrderingProcessDisplay?, rawDataList: List<Map<String, Any>>) {
        val sourceOrders = orderTrackingMapper.parseOrders(rawDataList, superAppServiceType)
        syncOrders(orderingProcessInfo, sourceOrders)
    }

    private fun toStatusCode(status: String): Int {
        return orderTrackingMapper.toStatusCode(status)
    }

    /**
     * The else branch covers every status not listed above, including ACCEPT and COMPLETE.
     */
    private fun handleDriverStatus(order: OrderTrackingDisplay) {
        when (order.status) {
            "FINDING",
            "NOTFOUND",
            "CANCEL" -> {
                showOrderMessage(order)
            }

            "TIMEOUT" -> {
                // a driver timeout shows nothing
            }

            else -> {
                showOrderActionDialog(order)
            }
        }
    }

    fun handleOrderUpdate(orderTrackingDisplay: OrderTrackingDisplay, flag: Int) {
        // Any flag other than 1 navigates to the order list. With flag 1, a state outside the
        // three listed, such as CUSTOMER, does nothing.
        if (flag == 1) {
            when (orderTrackingDisplay.state) {
                "PAYMENT" -> handlePaymentStatus(orderTrackingDisplay)
                "MERCHANT" -> handleMerchantStatus(orderTrackingDisplay)
                "DRIVER" -> handleDriverStatus(orderTrackingDisplay)
            }
        } else {
            withView { view ->
                view.navigateToMyOrder()
            }
        }
    }

    private fun handleMerchantStatus(order: OrderTrackingDisplay) {
        when (order.status) {
            "ACCEPT" -> showOrderActionDialog(order)
            "TIMEOUT", "REJECT" -> showOrderMessage(order)
        }
    }

    /**
     * Any other payment status produces no message.
     */
    private fun handlePaymentStatus(order: OrderTrackingDisplay) {
        when (order.status) {
            "PROCESS", "FAIL" -> showOrderMessage(order)
        }
    }

    private fun addCompletedDriverOrder(order: OrderTrackingDisplay) {
        // Reached only for orders already judged terminal, and only DRIVER COMPLETE orders enter
        // the lists.
        if (order.state == "DRIVER" && order.status == "COMPLETE") {
            addOrder(order)
        }
    }
}
