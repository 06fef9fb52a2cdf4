package app.basket.ui

import app.common.enums.FavoriteAction
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda
import res.ids.FavoriteIndicator

/**
 * Applies the favorite/unfavorite state to the [FeedbackView]:
 * - **FAVORITE**: update the indicator and show the favorite state with the given values.
 * - **UNFAVORITE**: update the indicator and show the unfavorite state with the given values.
 * - Otherwise, hide the empty state and show the unknown state.
 */
class FavoriteStateLambda(
    private val action: String,
    private val minPrice: Long?,
    private val maxPrice: Long?
) : Lambda<Unit>(1), (FeedbackView) -> Unit {

    override fun invoke(view: FeedbackView) {
        // The action is matched against the exact FavoriteAction name string; any other string,
        // including another letter case, falls to the unknown branch.
        when {
            action == FavoriteAction.FAVORITE.name -> {
                view.dismiss2()
                view.setPage(FavoriteIndicator.FAVORITE)
                view.showPaymentMethod(FavoriteAction.FAVORITE)
                view.showPriceRange(minPrice, maxPrice)
            }
            action == FavoriteAction.UNFAVORITE.name -> {
                view.dismiss2()
                view.setPage(FavoriteIndicator.UNFAVORITE)
                view.showPaymentMethod(FavoriteAction.UNFAVORITE)
                // Unfavorite passes the same nullable prices to showRange, not showPriceRange.
                view.showRange(minPrice, maxPrice)
            }
            else -> {
                // An unknown action leaves the indicator page unchanged and ignores the prices.
                view.hideEmptyState()
                view.showPaymentMethod(FavoriteAction.UNKNOWN)
            }
        }
    }
}
