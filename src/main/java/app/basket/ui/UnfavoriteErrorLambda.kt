package app.basket.ui

import app.common.enums.FavoriteAction
import app.util2.invokeIf
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Unfavorite error handler: token/network errors show an error dialog, other errors go to the presenter.
 */
class UnfavoriteErrorLambda(private val view: FeedbackView, private val presenter: LandingPresenter) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Loading is hidden first, whatever the error.
        view.hideLoading()
        // When invokeIf returns null, the error goes to the presenter as an UNFAVORITE failure
        // instead of the dialog.
        if (invokeIf(presenter.isTokenOrNetworkError(error), UnfavoriteErrorDialogLambda(view, presenter, error)) == null) {
            presenter.onFavoriteError(error, FavoriteAction.UNFAVORITE)
        }
    }
}
