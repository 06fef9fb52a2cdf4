package app.basket.ui

import app.common.enums.FavoriteAction
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * On a successful unfavorite: hide the loading, show the unfavorite state, refresh the favorite status
 * in the presenter and mark the item as not selected.
 */
class UnfavoriteSuccessLambda(
    private val view: FeedbackView,
    private val presenter: LandingPresenter,
    private val itemId: Long?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        view.hideLoading()
        view.showPaymentMethod(FavoriteAction.UNFAVORITE)
        // The refresh uses the presenter's current landing item id and merchant id, not the itemId
        // held here.
        presenter.notifyFavoriteChanged(FavoriteAction.UNFAVORITE.name, presenter.landingData.id, presenter.merchantData.merchantId)
        // A null itemId is marked not selected as 0.
        view.setItemSelected(itemId ?: 0L, false)
    }
}
