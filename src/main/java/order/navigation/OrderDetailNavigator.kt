/*
 * Lets a view open order details, optionally flagging a tip success.
 */
package order.navigation

import app.mvp.BaseView

interface OrderDetailNavigator : BaseView {
    fun navigateToOrderDetail(oderId: String?)
    fun navigateToOrderDetailTipSuccess(orderId: String?, tipSuccess: Boolean)
}
