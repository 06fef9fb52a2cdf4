/*
 * Shows a payment failure on the basket view, chosen by the server error code inside a
 * RetrofitException. Each known code maps the error through the presenter's error mapper and then
 * selects either a dialog or a navigation target. Some landing dialogs also carry a fixed message
 * key. Unknown codes and responses without a code show a dialog whose only action is dismissal.
 * The view is passed at invoke time, so one instance can be applied to whichever view is current.
 */
package app.order.flow

import checkout.basket.BasketView
import app.error2.ErrorButton
import th.co.selrira.domain.errors.RetrofitException

class ShowPaymentErrorAction(
    private val error: Throwable,
    private val presenter: PaymentPresenter
) : (BasketView) -> Unit {

    fun applyPaymentError(view: BasketView) {
        // Only RetrofitException is handled; because the when has no other branch, any other
        // throwable leaves the view untouched.
        when (error) {
            is RetrofitException -> {
                // The safe calls yield a null code when the error response or its inner error is
                // missing, and a null code leads to the dismiss-only dialog below.
                val code = error.getErrorResponse()?.error?.code
                if (code != null) {
                    // Codes are compared as strings. For example, "3039" shows the landing dialog
                    // with basket_incart_review_over_limit_order, while an unlisted "3099" gets
                    // the JUST_DISMISS dialog. "3021" and "3036" lead to the same basket error
                    // dialog.
                    when (code) {
                        "3027", "3032" -> view.showErrorDialog(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3021" -> view.showBasketErrorDialog(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3036" -> view.showBasketErrorDialog(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3030", "3070" -> view.navigateBack(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3023", "3024", "3025", "3028", "3033",
                        "3068", "3071", "3072", "3073", "3077" -> view.navigateToOrders(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3040" -> view.navigateToAddress(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3069" -> view.navigateToPayment(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3041" -> view.showErrorDialogNavigateToLanding(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error),
                            "basket_incart_review_not_found_driver"
                        )
                        "3039" -> view.showErrorDialogNavigateToLanding(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error),
                            "basket_incart_review_over_limit_order"
                        )
                        "4000" -> view.navigateToLanding(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error)
                        )
                        "3020" -> view.showErrorDialogNavigateToLanding(
                            PaymentPresenter.getErrorMapper(presenter).mapError(error),
                            "basket_incart_review_shop_close"
                        )
                        else -> view.showErrorDialog(
                            PaymentPresenter.getErrorMapper(presenter).mapErrorWithAction(
                                error,
                                ErrorButton.ButtonAction.JUST_DISMISS
                            )
                        )
                    }
                } else {
                    view.showErrorDialog(
                        PaymentPresenter.getErrorMapper(presenter).mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.JUST_DISMISS
                        )
                    )
                }
            }
        }
    }

    override fun invoke(p1: BasketView) {
        applyPaymentError(p1)
    }
}
