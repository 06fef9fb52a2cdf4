/*
 * Declares what a basket screen must do, with no logic of its own: open items, checkout, landing
 * and home; switch between empty, placeholder and content states; show error, success and failure
 * feedback; and update, select or highlight single OrderTrackingDisplay items. Nothing here keeps
 * paired calls such as showEmpty and hideEmpty, or showContent and hideContent, consistent. That
 * is left to whatever code calls the view.
 */
package app.basket5

import app.firebaseauth.FirebaseCustomTokenAuthenticationDisplay
import app.mvp.BaseView
import app.order.display.OrderTrackingDisplay

/**
 * Extends BaseView, so an implementation must also provide whatever BaseView declares.
 */
interface BasketView : BaseView {

    fun openItem(item: OrderTrackingDisplay)
    fun showItemDetails(item: OrderTrackingDisplay)
    fun showCheckout()
    fun openLanding(tracking: Boolean)

    fun showEmpty()
    fun hideEmpty()

    fun onCustomTokenAuthenticated(display: FirebaseCustomTokenAuthenticationDisplay, message: String)
    fun showError()
    fun showSuccess()
    fun dismissDialog()
    fun confirmRemoval(item: OrderTrackingDisplay)
    fun showPlaceholder()

    fun setEditMode(removeState: Boolean)
    fun updateOrderDisplay(item: OrderTrackingDisplay)
    fun showVirtualAccount(item: OrderTrackingDisplay)
    fun clearSelection()
    fun showFailure(item: OrderTrackingDisplay)
    fun robinhoodCallAuth(message: String)
    fun scrollToTop()

    fun hideContent()
    fun showContent()
    fun addToBasket(item: OrderTrackingDisplay)
    fun removeFromBasket(item: OrderTrackingDisplay)
    fun moveToSaved(item: OrderTrackingDisplay)

    fun clearBasket()
    fun refreshBasket()

    fun highlightItem(item: OrderTrackingDisplay)
    fun showItemError(item: OrderTrackingDisplay)
    fun updateItem(item: OrderTrackingDisplay)
    fun notifyItemChanged(item: OrderTrackingDisplay)
    fun setItemSelected(item: OrderTrackingDisplay, selected: Boolean)
    fun openHome()
    fun hideProgress()

}
