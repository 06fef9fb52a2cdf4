package app.view

import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.error2.ErrorDisplay
import app.mvp.BaseView
import app.order.display.OrderTrackingDisplay

/**
 * The menu-options screen as app.ordermenu.OrderMenuPresenter drives it (FoodMenuModifierFragment
 * implements it): the callbacks the presenter makes, under the names the screen implements.
 */
interface MenuModifierView : BaseView {
    fun clearSession()
    fun refreshMenuItem(orderMenuDisplay: OrderMenuDisplay)
    /** The item or its options changed: the screen has the totals worked out again (updateMenuTotals, with its basket). */
    fun onMenuItemSelected(selectedMenuDisplay: OrderMenuDisplay)
    fun refreshOrder()
    fun onItemsSelected(itemsSelected: String)
    fun onNoteInserted(note: String)
    fun onItemAddedToCart(orderName: String, menuId: Long, price: Long, quantity: Long, orderMenuDisplay: OrderMenuDisplay?)
    fun trackViewItem(listOrderMenuDisplay: BasketOrder)
    fun trackAddToCartClick(merchantId: String, shopId: String, shopName: String)
    fun trackAppsFlyerAddToCart(selectedMenuDisplay: OrderMenuDisplay)
    fun onOrderTrackingUpdated(orderTrackingDisplay: OrderTrackingDisplay)
    fun showRemoveCartButton(menu: OrderMenuDisplay, price: Double)
    fun showRemoveButton(selectedMenuDisplay: OrderMenuDisplay)
    fun updateCartButton(orderMenuDisplay: OrderMenuDisplay, isButtonEnable: Boolean, newTotal: Double, cartButtonStr: Int)
    fun showContent()
    fun showEmpty()
    fun showError(errorDisplay: ErrorDisplay)
    fun showErrorDialog(orderId: String)
    /** Closes the screen once the basket is saved (the fragment finishes its activity). */
    fun finishScreen()
    /** Back to the landing screen (ordering not allowed, or no driver for the active order). */
    fun openLanding()
}
