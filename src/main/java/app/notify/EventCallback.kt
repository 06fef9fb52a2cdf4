/*
 * View callback for an event message and its dismiss, retry and action responses.
 */
package app.notify

import app.mvp.BaseView

interface EventCallback: BaseView {
    fun onEvent(title: String?, message: String?, errorCode: String?)
    fun onDismiss()
    fun onRetry()
    fun onAction()

}
