/*
 * View callbacks for a basket screen: a loading flag, plus failures when adding or removing an
 * order.
 */
package app.basket4

import app.basket2.BasketOrder
import app.mvp.BaseView

interface BasketView  : BaseView {
    fun setBasketLoading(isLoading: Boolean)
    fun showAddItemError(basketOrder: BasketOrder)
    fun showRemoveItemError(basketOrder: BasketOrder)
}
