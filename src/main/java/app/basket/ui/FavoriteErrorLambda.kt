package app.basket.ui

import app.common.enums.FavoriteAction
import app.util2.invokeIf
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Favorite error handler: token/network errors show an error dialog, other errors go to the presenter.
 */
class FavoriteErrorLambda(private val view: FeedbackView, private val presenter: LandingPresenter) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Loading is hidden first, for every error.
        view.hideLoading()
        // When invokeIf returns null, the error goes to the presenter as a FAVORITE failure
        // instead of the dialog.
        if (invokeIf(presenter.isTokenOrNetworkError(error), ErrorDialogLambda(view, presenter, error)) == null) {
            presenter.onFavoriteError(error, FavoriteAction.FAVORITE)
        }
    }
}
