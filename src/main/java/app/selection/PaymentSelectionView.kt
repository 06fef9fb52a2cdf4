/*
 * Declares a view contract for showing a selected order menu with its action, listing menus and
 * clearing them.
 */
package app.selection

import app.mvp.BaseView
import app.consent.model2.MenuAction
import app.basket2.OrderMenuDisplay
import java.util.ArrayList

interface PaymentSelectionView : BaseView {

    fun showSelection(menu: OrderMenuDisplay, action: MenuAction)

    fun showItems(itemList: ArrayList<OrderMenuDisplay>)

    fun clearItems()
}
