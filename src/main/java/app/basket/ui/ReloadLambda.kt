/*
 * Refreshes basket entries from the merchant's current menu, then marks the landing side ready and
 * hands both flags and the basket to the presenter's render attempt.
 */
package app.basket.ui

import app.basket2.BasketOrder
import app.display.LandingMerchantDisplay
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * Copies the current menu data of the merchant into the matching basket menus,
 * sets the landing-ready flag and lets the presenter continue.
 */
class ReloadLambda(
    private val basket: BasketOrder,
    private val landingReady: AtomicBoolean,
    private val presenter: LandingPresenter,
    private val basketReady: AtomicBoolean
) : Lambda<Unit>(1), (LandingMerchantDisplay) -> Unit {

    override fun invoke(merchant: LandingMerchantDisplay) {
        for (orderMenuDisplay in basket.listOrderMenuDisplay) {
            for (category in merchant.shop.menuCategories) {
                for (menu in category.menus) {
                    // Matching is by menuId only: unmatched entries keep their old data, and a
                    // menu found in several categories is applied each time, so the last match
                    // wins.
                    if (menu.menuId == orderMenuDisplay.menuId) {
                        orderMenuDisplay.menuId = menu.menuId
                        orderMenuDisplay.name = menu.menuName
                        orderMenuDisplay.detail = menu.menuDescription
                        orderMenuDisplay.price = menu.menuPrice
                        orderMenuDisplay.photo = menu.menuPhoto
                    }
                }
            }
        }

        // Set before the presenter call so it receives the landing flag already true.
        landingReady.set(true)
        presenter.tryRenderMenu(landingReady, basketReady, basket)
    }
}
