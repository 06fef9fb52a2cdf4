/*
 * Shows the basket button when the basket has display items; a null basket or a null list does
 * nothing.
 */
package ads.landing

import app.basket2.BasketOrder
import app.ui.views.HomeView
import app.util2.invokeIf

class BasketButtonHandler(private val basket: BasketOrder?, private val presenter: LandingPresenter2) {
    fun accept(view: HomeView) {
        basket?.listOrderMenuDisplay?.run {
            // The pending order is cleared only when invokeIf returns null rather than the
            // action's result.
            if (invokeIf(isNotEmpty()) {
                    BasketButtonAction(presenter, view, this).run()
                } == null) {
                presenter.clearPendingOrder()
            }
        }
    }
}
