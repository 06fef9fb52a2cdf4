/*
 * Orders screen contract with paired show and hide calls for the list, the loading state and the
 * empty state.
 */
package app.ui.views

import app.mvp.BaseView
import app.model.address.SavedAddress

interface OrdersView : BaseView {
    fun hideOrdersEmpty()

    fun hideOrders()

    fun hideOrdersLoading()

    fun showOrders(orders: List<SavedAddress>)

    fun showOrdersLoading()

    fun showOrdersEmpty()
}
