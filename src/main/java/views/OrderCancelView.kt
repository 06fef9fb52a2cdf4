/*
 * View contract for the order cancel screen, covering loading, button state, empty, detail,
 * success, retry and dismiss states.
 */
package views

import app.mvp.BaseView
import app.consent.model3.CustomerVerifyEmailDisplay

interface OrderCancelView : BaseView {
    fun showLoading6()

    fun hideLoading6()

    fun setButtonEnabled(enabled: Boolean)

    fun showEmptyState()

    fun showOrderDetail(display: CustomerVerifyEmailDisplay)

    fun showSuccess()

    fun showRetry()

    fun dismiss()
}
