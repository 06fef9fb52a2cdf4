/*
 * Declares a view callback that receives a count, which may be null.
 */
package app.order.contract

import app.mvp.BaseView

interface ResultCallback : BaseView {

    fun onResultCount(count: Int?)
}
