package app.basket.ui

import app.common.enums.FavoriteAction
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * On a successful favorite: hide the loading, show the favorite state, refresh the favorite status
 * in the presenter and mark the item as selected.
 */
class FavoriteSuccessLambda(
    private val view: FeedbackView,
    private val presenter: LandingPresenter,
    private val itemId: Long?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        view.hideLoading()
        view.showPaymentMethod(FavoriteAction.FAVORITE)
        // The refresh uses the presenter's current landing item id and merchant id, not the itemId
        // held here.
        presenter.notifyFavoriteChanged(FavoriteAction.FAVORITE.name, presenter.landingData.id, presenter.merchantData.merchantId)
        // A null itemId is marked selected as 0.
        view.setItemSelected(itemId ?: 0L, true)
    }
}
