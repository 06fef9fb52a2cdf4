/*
 * Handles loaded basket transactions, reading only the first one. If it has no basket, or an empty
 * one, the cart item is shown with the true flag and no basket id. Otherwise it is shown with
 * false and the first basket's id. The transaction then goes to the presenter: addToBasket for
 * FOOD and updateBasket for MART.
 */
package app.order.api2

import app.basket3.Basket
import app.basket3.BasketTransaction
import app.common.enums.BannerType
import app.order3.OrderDisplay

public class ShowSearchResultsHandler(
    private val view: OrderView,
    private val phase: BannerType,
    private val query: String,
    private val orderDisplay: OrderDisplay,
    private val presenter: OrderHistoryPresenter
) : (List<BasketTransaction>) -> Unit {
    override fun invoke(transactions: List<BasketTransaction>) {
        val basket: List<Basket>? = transactions.firstOrNull()?.basket
        // An empty transaction list also lands here, since firstOrNull yields a null basket.
        if (basket == null || basket.isEmpty()) {
            this.view.showCartItem(this.phase, true, this.query, null, this.orderDisplay)
        } else {
            this.view.showCartItem(
                this.phase,
                false,
                this.query,
                basket.firstOrNull()?.basketId,
                this.orderDisplay
            )
            // This is the same first transaction whose basket was just checked, so in this branch
            // it is never null.
            val transaction: BasketTransaction? = transactions.firstOrNull()
            if (transaction != null) {
                // Other banner types still show the cart item but leave the basket untouched.
                when (this.phase) {
                    BannerType.FOOD -> this.presenter.addToBasket(transaction)
                    BannerType.MART -> this.presenter.updateBasket(transaction)
                    else -> {}
                }
            }
        }
    }
}
