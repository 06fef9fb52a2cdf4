package app.basket.ui

import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.consent.model2.MenuAction
import app.deliverypoint.LandingDataDisplay
import app.display.MenuDisplay
import app.ordering.OrderingProcessDisplay
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Decides whether a menu item becomes an edit or an add flow:
 * - If the basket already contains the menu item, update its data and open the checkout editor
 *   (or the other view when it has modifiers).
 * - Otherwise, build a fresh `OrderMenuDisplay` and open checkout to add it.
 * - If the basket or landing data is missing, nothing happens.
 */
class AddOrEditLambda(
    private val basket: BasketOrder?,
    private val landingData: LandingDataDisplay?,
    private val presenter: LandingPresenter,
    private val menu: MenuDisplay,
    private val ordering: OrderingProcessDisplay?
) : Lambda<Unit>(1), (FeedbackView) -> Unit {

    override fun invoke(view: FeedbackView) {
        // Without a basket or landing data there is nothing to look up, so no checkout opens.
        if (basket == null || landingData == null) {
            return
        }
        val menuId = menu.menuId
        // The lookup uses the menu id and the landing item id; null means the menu is not in the
        // basket yet.
        val order: OrderMenuDisplay? = presenter.findOrderMenu(basket, menuId, landingData.id)
        if (order == null) {
            // A new entry starts at quantity 1 with name, detail, photo and price copied from the
            // menu.
            val display = OrderMenuDisplay()
            display.menuId = menuId
            display.name = menu.menuName
            display.detail = menu.menuDescription
            display.photo = menu.menuPhoto
            display.price = menu.menuPrice
            display.quantity = 1
            view.openCheckout(display, landingData, presenter.merchantData, ordering, MenuAction.ADD_MENU)
        } else {
            // The existing order is changed in place with current menu data; its quantity and
            // modifiers are kept.
            order.name = menu.menuName
            order.detail = menu.menuDescription
            order.photo = menu.menuPhoto
            order.price = menu.menuPrice
            // Only orders without modifiers open the editor; others go to showChatNotification
            // instead.
            if (order.menuModifiers.isEmpty()) {
                view.openCheckout(order, landingData, presenter.merchantData, ordering, MenuAction.EDIT_MENU)
            } else {
                view.showChatNotification(order, ordering)
            }
        }
    }

}
