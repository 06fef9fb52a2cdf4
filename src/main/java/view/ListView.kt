/*
 * View contract for loading state, text messages and ErrorDisplay items.
 */
package view

import app.error2.ErrorDisplay
import app.mvp.BaseView

interface ListView : BaseView {
    fun setLoading(isLoading: Boolean)
    fun showMessage(message: String)
    fun showItem(errorDisplay: ErrorDisplay)
}
