/*
 * Shows a favorite-action error on a view. A RetrofitException whose server error code is "3042"
 * offers a retry, another RetrofitException shows the message from the presenter's
 * errorDisplayMapper, and any other Throwable shows nothing.
 */
package app.basket.ui

import app.common.enums.FavoriteAction
import app.view2.FeedbackView
import th.co.selrira.domain.errors.RetrofitException

/**
 * Displays error messages to the user.
 */
class ErrorMessageHandler(
        private val error: Throwable,
        private val presenter: LandingPresenter,
        private val favoriteAction: FavoriteAction
) : (FeedbackView) -> Unit {

    override fun invoke(view: FeedbackView) = showError(view)

    fun showError(view: FeedbackView) {
        if (error is RetrofitException) {
            val code = error.errorResponse?.error?.code
            if (code == "3042") {
                view.showRetry()
            } else {
                val message = presenter.errorDisplayMapper
                        .mapFavoriteError(error, favoriteAction)
                        .message
                // A null mapped message is shown as an empty string.
                view.showInfo(message ?: "")
            }
        }
    }
}
