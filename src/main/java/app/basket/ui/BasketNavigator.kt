package app.basket.ui

import app.view2.FeedbackView

/**
 * Navigates the given view to the basket.
 */
object BasketNavigator : (FeedbackView) -> Unit {

    /**
     * Lets BasketNavigator be passed as a plain function value; delegates to navigate.
     */
    override fun invoke(view: FeedbackView) = navigate(view)

    fun navigate(view: FeedbackView) {
        view.navigateToBasket()
    }
}
