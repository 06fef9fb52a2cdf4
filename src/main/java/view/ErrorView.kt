/*
 * View contract that adds one operation: showing a plain text message.
 */
package view

import app.mvp.BaseView

interface ErrorView : BaseView {
    fun showMessage(message: String)
}
