/*
 * Turns a failure into view updates. It hides loading, picks a reaction from the throwable's kind
 * and server error code, then always hides the empty state and progress.
 */
package app.basket.ui

import app.error2.ErrorButton
import app.view2.FeedbackView
import th.co.selrira.domain.errors.RetrofitException

class ErrorDisplayAction(
    private val throwable: Throwable,
    private val presenter: LandingPresenter
) {
    fun accept(view: FeedbackView) {
        view.hideLoading()
        when {
            // Only server errors that are not token or network errors reach the code switch. A
            // null error code takes the else branch and clears the cart.
            throwable is RetrofitException && !presenter.isTokenOrNetworkError(throwable) -> {
                val errorCode = throwable.errorResponse?.error?.code
                when (errorCode) {
                    "3016",
                    "3029" -> {
                        view.finishScreen()
                        view.showVoucher(
                            presenter.errorDisplayMapper.mapOrderError(errorCode)
                        )
                    }
                    "1899" -> {
                        view.refresh()
                    }
                    else -> {
                        view.clearCart()
                    }
                }
            }
            presenter.isTokenOrNetworkError(throwable) -> {
                view.showErrorDialog(
                    presenter.errorDisplayMapper.mapErrorWithAction(
                        throwable,
                        ErrorButton.ButtonAction.NAVIGATE_BACK
                    )
                )
            }
        }
        // These two calls run after every branch, including throwables that match neither case
        // above.
        view.hideEmptyState()
        view.hideProgress()
    }
}
