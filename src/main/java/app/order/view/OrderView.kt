/*
 * Screen contract a presenter drives to show an order: loading, empty, error and retry states,
 * messages and toasts, title changes, navigation, and two renderings of one OrderDetailDisplay.
 */
package app.order.view

import app.deliverypoint.LandingDataDisplay
import app.mvp.BaseView
import app.orderdisplay.OrderDetailDisplay

interface OrderView : BaseView {
    fun showMessage(pinMessage: Boolean, title: String, message: String?, landingData: LandingDataDisplay)
    override fun showLoading()
    override fun hideLoading()
    fun showEmptyState()
    fun showLoading8()
    fun hideLoading8()
    fun showError()
    fun onRetry()
    fun navigateBack()
    fun dismiss()
    fun showToast(message: String)
    fun updateTitle(title: String?, flag: Boolean)
    fun refresh()
    fun showDetails(order: OrderDetailDisplay)
    fun showSummary(order: OrderDetailDisplay)

}
