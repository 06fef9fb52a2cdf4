/*
 * Shows a general request failure on the basket view according to the server error code inside a
 * RetrofitException; any other throwable leaves the view as it is. Every branch maps the error
 * with the presenter's error mapper. Code "3061" navigates to checkout, and unknown or missing
 * codes show a plain error dialog.
 */
package app.order.flow

import checkout.basket.BasketView
import app.common.enums.LandingPage
import th.co.selrira.domain.errors.RetrofitException

class ShowRetrofitErrorAction(
    private val error: Throwable,
    private val presenter: PaymentPresenter
) : (BasketView) -> Unit {

    fun applyRetrofitError(view: BasketView) {
        // The view state is read once, before the code is examined, and only matters for the three
        // landing-sensitive codes.
        val viewState = view.getViewState()
        when (error) {
            is RetrofitException -> {
                val code = error.getErrorResponse()?.error?.code
                if (code != null) {
                    when (code) {
                        "1899", "1999", "3059" -> {
                            // For "1899", "1999" and "3059", the view state decides the outcome:
                            // on the main landing a landing dialog appears, and anywhere else the
                            // view navigates to the review.
                            if (viewState == LandingPage.MAIN_LANDING) {
                                view.showLandingErrorDialog(PaymentPresenter.getErrorMapper(presenter).mapError(error))
                            } else {
                                view.navigateToReview(PaymentPresenter.getErrorMapper(presenter).mapError(error))
                            }
                        }
                        "3061" -> view.navigateToCheckout(PaymentPresenter.getErrorMapper(presenter).mapError(error))
                        else -> view.showErrorDialog(PaymentPresenter.getErrorMapper(presenter).mapError(error))
                    }
                } else {
                    view.showErrorDialog(PaymentPresenter.getErrorMapper(presenter).mapError(error))
                }
            }
        }
    }

    override fun invoke(p1: BasketView) {
        applyRetrofitError(p1)
    }
}
