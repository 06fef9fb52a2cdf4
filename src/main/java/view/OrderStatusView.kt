/*
 * Declares the calls a presenter makes on this view: empty, retry, error and content states,
 * option and tag rows, codes, messages and ErrorDisplay items.
 */
package view

import app.error2.ErrorDisplay
import app.mvp.BaseView

interface OrderStatusView : BaseView {
    fun hideEmpty()
    fun openSecondStep()
    fun showError()

    fun showRetry()
    fun hideRetry()
    fun showEmpty()
    fun showContent()
    fun refresh()

    fun showTitle(title: String)
    fun showOption(title: String, isChecked: Boolean, type: String)
    fun showInfo(info: String)
    fun showTag(tag: String)
    fun clearList()

    fun onRegistered()
    fun showCode(code: String)
    fun showItem(errorDisplay: ErrorDisplay)


    fun showMessage(message: String)
    fun dismiss()
}
