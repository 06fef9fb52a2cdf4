/*
 * Updates the cart progress and the category list on the view from the basket's order items.
 */
package app.basket.ui

import app.basket2.BasketOrder
import app.merchant.menu.MerchantMenuDisplay
import app.util2.invokeIf
import app.view2.FeedbackView

class CartItemsAction(
    private val basketOrder: BasketOrder?,
    private val presenter: LandingPresenter
) {
    fun accept(view: FeedbackView) {
        // Without a basket or an item list, the method returns before touching the view.
        val listOrderMenuDisplay = basketOrder?.listOrderMenuDisplay ?: return
        invokeIf(listOrderMenuDisplay.isNotEmpty()) {
            // Progress is the total quantity across all items. For example, quantities 2 and 3
            // give 5.
            view.setProgress(listOrderMenuDisplay.map { it.quantity }.fold(0, Int::plus))
        } ?: view.finishScreen()
        // The menu header is used only if it is an ArrayList. Otherwise, including when it is
        // null, an empty list is shown.
        view.showCategories(
            (presenter.merchantGroupMenu.menuHeader as? ArrayList<MerchantMenuDisplay>) ?: ArrayList()
        )
    }
}
