/*
 * View contract for showing toasts and single-button dialogs with a title.
 */
package view

import app.mvp.BaseView

interface ActionView: BaseView {
    fun showToast(message: String)
    fun showDialog(title: String, message: String, btnText: String)
}
