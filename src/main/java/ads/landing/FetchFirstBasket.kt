/*
 * Turns the first basket transaction into a display order and sends it; an empty list does
 * nothing.
 */
package ads.landing

import app.basket3.BasketTransaction
import java.util.concurrent.atomic.AtomicBoolean

class FetchFirstBasket(
    private val presenter: LandingPresenter2,
) : (List<BasketTransaction>) -> Unit {
    override fun invoke(basket: List<BasketTransaction>) {
        basket.firstOrNull()?.let { transaction ->
            val order = presenter.listOrderMenuDisplayMapper
                .toDisplayOrder(presenter.basketMapper.toBasketOrder(transaction))
            // Both flags start false and are shared with the later presenter calls.
            val menuSynced = AtomicBoolean(false)
            val requestDone = AtomicBoolean(false)

            // Shop ids of 1 or more trigger a merchant load, while 0 or negative ids fall back to
            // the basket cache.
            if (order.shopId >= 1L) {
                presenter.loadMerchantForOrder(order, menuSynced, requestDone)
            } else {
                presenter.getBasketFoodCache(order)
            }

            presenter.sendOrderOnce(order, menuSynced, requestDone)
        }
    }
}
