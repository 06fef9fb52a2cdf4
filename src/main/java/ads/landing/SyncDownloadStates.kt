/*
 * Success path of the merchant load. Ordered menus are updated in place from the merchant's menus,
 * then menuSynced is set and the presenter is asked to send the order if ready.
 */
package ads.landing

import app.basket2.BasketOrder
import app.display.LandingMerchantDisplay
import java.util.concurrent.atomic.AtomicBoolean

class SyncDownloadStates(
    private val order: BasketOrder,
    private val menuSynced: AtomicBoolean,
    private val presenter: LandingPresenter2,
    private val requestDone: AtomicBoolean,
) : (LandingMerchantDisplay) -> Unit {
    override fun invoke(merchant: LandingMerchantDisplay) {
        // Copy the merchant's current menu data onto every matching ordered menu
        order.listOrderMenuDisplay.forEach { orderMenu ->
            merchant.shop.menuCategories.forEach { categories ->
                categories.menus.forEach { menu ->
                    if (menu.menuId == orderMenu.menuId) {
                        // If a menu id appears in several categories, later matches overwrite
                        // earlier ones.
                        orderMenu.menuId = menu.menuId
                        orderMenu.name = menu.menuName
                        orderMenu.detail = menu.menuDescription
                        orderMenu.photo = menu.menuPhoto
                        orderMenu.price = menu.menuPrice
                    }
                }
            }
        }
        // This is the same flag MarkFailedAndTryDispatch sets on error, so either outcome reaches
        // sendOrderIfReady.
        menuSynced.set(true)
        presenter.sendOrderIfReady(menuSynced, requestDone, order)
    }
}
