/*
 * Deferred action that switches the basket view to normal authentication.
 */
package app.order.flow

import checkout.basket.BasketView

class InvokeViewRefresh(
    private val view: BasketView
) : () -> Unit {
    override fun invoke() {
        view.showNormalAuthentication()
    }
}
