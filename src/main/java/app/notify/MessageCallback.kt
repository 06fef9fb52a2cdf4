/*
 * View callback that shows one plain text message to the user.
 */
package app.notify

import app.mvp.BaseView

interface MessageCallback : BaseView {
    fun showMessage(message: String)
}
