package app.basket.ui

import app.order4.ListOrderMenu
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Maps a [ListOrderMenu] to its display model and shows it in the cart of the [FeedbackView].
 */
class ItemAddLambda(private val view: FeedbackView, private val presenter: LandingPresenter) : Lambda<Unit>(1), (ListOrderMenu) -> Unit {
    override fun invoke(orderMenu: ListOrderMenu) {
        // Unlike ItemUpdateLambda, an empty order is still shown in the cart and loading is not
        // shown.
        view.showCart(presenter.listOrderMenuDisplayMapper.toDisplayOrder(orderMenu))
    }
}
