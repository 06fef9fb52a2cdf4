/*
 * View contract for the cancel-reason screen: show or hide reasons, show a message, and show
 * progress.
 */
package views

import app.consent4.ConsentValidateDisplay
import app.mvp.BaseView

interface OrderCancelReasonView : BaseView {
    fun showReasons(display: ConsentValidateDisplay)

    fun showMessage(message: String)

    fun hideReasons()

    fun showProgress()
}
