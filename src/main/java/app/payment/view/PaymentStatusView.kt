/*
 * Extends BaseView with two actions: showing a message string and closing.
 */
package app.payment.view

import app.mvp.BaseView

interface PaymentStatusView : BaseView {
    fun showMessage(message: String)
    fun close()
}
