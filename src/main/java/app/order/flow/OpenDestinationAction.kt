/*
 * Maps a destination string onto a BasketView call by matching it against NavigationAction
 * constant names, so the string must equal a name exactly, including case. Order tracking both
 * shows the back confirmation and disables checkout. Any unmatched destination, such as a
 * lowercase "to_web_view", makes the presenter finish navigation with false. Because the view is
 * passed at invoke time, one instance can be applied to whichever view is current.
 */
package app.order.flow

import checkout.basket.BasketView
import app.common.enums.NavigationAction

class OpenDestinationAction(
    private val destination: String,
    private val presenter: PaymentPresenter
) : (BasketView) -> Unit {

    fun applyNavigation(view: BasketView) {
        when (destination) {
            NavigationAction.TO_FOOD_LANDING.name -> view.showNoNetwork()
            NavigationAction.TO_MERCHANT_LANDING.name -> view.showRetry()
            NavigationAction.TO_SCB_EASY_APP.name -> view.showBasketCleared()
            NavigationAction.TO_TRUE_MONEY_APP.name -> view.disableCheckout()
            NavigationAction.TO_ORDER_TRACKING.name -> {
                view.showBackConfirmation()
                view.setCheckoutEnabled(false)
            }
            NavigationAction.TO_K_PLUS.name -> view.resetBasket()
            NavigationAction.TO_WEB_VIEW.name -> view.showSnackbar()
            NavigationAction.TO_EXTERNAL_WEB_VIEW.name -> view.openExternalWebView()
            else -> presenter.finishNavigation(false)
        }
    }

    override fun invoke(p1: BasketView) {
        applyNavigation(p1)
    }
}
