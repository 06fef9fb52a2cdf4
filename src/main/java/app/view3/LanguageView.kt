/*
 * View contract for a basket or order screen. It covers promos, adding, updating, pricing,
 * limiting and removing menus, merchant notes, the rider address, order tracking, and loading,
 * empty and error states.
 */
package app.view3

import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.error2.ErrorDisplay
import app.mvp.BaseView
import app.order.display.OrderTrackingDisplay

interface LanguageView : BaseView {

    fun showPromo(promoId: String, promoName: String, discountDescription: String)

    fun showContent()

    fun updateMenuPrice(orderMenu: OrderMenuDisplay, totalAmount: Double)

    /**
     * orderMenu is nullable here, unlike in the other menu methods, so implementations must handle
     * a missing menu.
     */
    fun updateMenu(
        serviceName: String,
        menuId: Long,
        shopID: Long,
        quantity: Long,
        orderMenu: OrderMenuDisplay?
    )

    fun removeMenu(orderMenu: OrderMenuDisplay)

    fun showEmpty()

    fun clearSession()

    fun showNote(merchantNote: String)

    fun showMenuDetail(menuDetail: OrderMenuDisplay)

    fun hideMenu(orderMenu: OrderMenuDisplay)

    fun showAddress(riderAddress: String)


    /**
     * Takes the menu, a Boolean flag named totalAmount, a discount and an item quantity.
     */
    fun showMenuLimit(orderMenu: OrderMenuDisplay, totalAmount: Boolean, discount: Double, itemQuantity: Int)

    fun showBasket(basket: BasketOrder)

    fun showErrorMessage(errorMessage: String)

    fun showMenuOptions(orderMenu: OrderMenuDisplay)

    fun showOrderTracking(orderTrackingDisplay: OrderTrackingDisplay)

    fun showLoadingView()

    fun hideLoadingView()

    fun showDefault()

    fun showErrorDisplay(errorDisplay: ErrorDisplay)
}
