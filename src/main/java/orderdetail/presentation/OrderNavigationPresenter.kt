/*
 * Forwards order navigation to the attached OrderDetailNavigator through withView, passing the
 * order id unchanged, even when it is null. The tip success route also carries whether payment
 * succeeded.
 */
package orderdetail.presentation

import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import order.navigation.OrderDetailNavigator

class OrderNavigationPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<OrderDetailNavigator>(errorDisplayMapper) {

    fun showOrderDetail(orderId: String?) {
        withView { view -> view.navigateToOrderDetail(orderId) }
    }

    fun showTipSuccess(orderId: String?, isPaymentSuccess: Boolean) {
        withView { view ->
            view.navigateToOrderDetailTipSuccess(orderId, isPaymentSuccess)
        }
    }
}
