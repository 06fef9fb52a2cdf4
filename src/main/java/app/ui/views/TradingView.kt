/*
 * Trading screen contract. Per-position setters cover price, shares, count, cost, value, gain and
 * loss, all as Int amounts. It also covers order confirmation and result, alerts, error dialogs,
 * the empty state and detail navigation. Each setter takes the OrderTrackingDisplay it applies to,
 * so one position is updated at a time.
 */
package app.ui.views

import app.mvp.BaseView
import app.order.display.OrderTrackingDisplay
import app.basket3.BasketConfirmDisplay

interface TradingView : BaseView {
    fun setPositionPrice(position: OrderTrackingDisplay, price: Int)

    /**
     * Shows a title and description together with a list of error strings.
     */
    fun showErrorDialog3(title: String, description: String, errors: List<String>)

    fun hideLoading5()

    fun setPositionShares(position: OrderTrackingDisplay, quantity: Int)

    fun showOrderConfirmation(orderConfirm: BasketConfirmDisplay, sheet: OrderTrackingDisplay)

    fun setPositionCount(position: OrderTrackingDisplay, count: Int)

    fun setPositionCost(position: OrderTrackingDisplay, averageCost: Int)

    fun setPositionValue(position: OrderTrackingDisplay, equity: Int)

    fun setPositionLoss(position: OrderTrackingDisplay, gain: Int)

    fun setPositionGain(position: OrderTrackingDisplay, loss: Int)

    fun showAlert(title: String, description: String, okTitle: String, cancelTitle: String)

    fun updatePositionQuantity(index: OrderTrackingDisplay, remove: Int)

    fun showEmptyState()

    fun refresh()

    fun removeOrderTrackingStatus()

    fun showOrderResult(orderConfirm: BasketConfirmDisplay)

    fun robinhoodCallAuth(code: String)

    fun showAccountDetail(token: OrderTrackingDisplay)

    fun showPositionDetail(position: OrderTrackingDisplay)
}
