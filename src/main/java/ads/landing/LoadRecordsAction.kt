/*
 * Prepares a basket order for sending. It collects the menus that need modifier data and loads
 * them if there are any. In every outcome it then marks menus ready and asks the presenter to send
 * the order.
 */
package ads.landing

import app.basket2.BasketOrder
import app.menu3.MenuModifierRequest
import app.ui.views.HomeView
import java.util.concurrent.atomic.AtomicBoolean

internal class LoadRecordsAction(
    private val order: BasketOrder,
    private val menusReady: AtomicBoolean,
    private val presenter: LandingPresenter2,
    private val orderSent: AtomicBoolean
) {
    fun apply(view: HomeView) {
        // Only menus that carry modifiers need to be refreshed before the order is dispatched.
        val menuIds: MutableList<Long> = ArrayList()
        for (menu in order.listOrderMenuDisplay) {
            // Duplicate ids are skipped: menus 5, 5 and 7, where only 5 has modifiers, give the
            // list [5].
            if (menu.menuModifiers.isNotEmpty() && !menuIds.contains(menu.menuId)) {
                menuIds.add(menu.menuId)
            }
        }
        if (menuIds.isEmpty()) {
            menusReady.set(true)
            presenter.sendOrderIfReady(orderSent, menusReady, order)
        } else {
            presenter.menuModifierController.loadMenu(
                MenuModifierRequest(order.shopId, menuIds.toList()),
                { result: BasketOrder ->
                    presenter.mergeOrderMenus(order, result)
                    menusReady.set(true)
                    presenter.sendOrderIfReady(orderSent, menusReady, order)
                },
                {
                    menusReady.set(true)
                    presenter.sendOrderIfReady(orderSent, menusReady, order)
                })
        }
    }
}
