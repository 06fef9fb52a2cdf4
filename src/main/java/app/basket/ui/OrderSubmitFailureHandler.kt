/*
 * Reacts to a failed submission in one of three ways. Token or network errors get a navigate-back
 * error dialog, and server code 3016 finishes the screen and shows a voucher. All other failures
 * update the user location from the stored coordinates.
 */
package app.basket.ui

import app.consent.model2.EntryPoint
import app.view2.FeedbackView
import th.co.selrira.domain.errors.RetrofitException
import app.error2.ErrorButton

class OrderSubmitFailureHandler(
    private val presenter: LandingPresenter,
    private val view: FeedbackView,
    private val latitude: String,
    private val longitude: String,
    private val entryPoint: EntryPoint
) {
    fun accept(e: Throwable) {
        when {
            // This check comes first, so a RetrofitException that counts as a token or network
            // error gets the dialog, not the code switch.
            presenter.isTokenOrNetworkError(e) -> {
                view.hideLoading()
                view.showErrorDialog(
                    presenter.errorDisplayMapper.mapErrorWithAction(
                        e,
                        ErrorButton.ButtonAction.NAVIGATE_BACK
                    )
                )
            }
            e is RetrofitException -> {
                val errorCode = e.errorResponse?.error?.code
                // Only 3016 is handled specially here. For example, 3029 or a null code goes to
                // updateUserLocation.
                when (errorCode) {
                    "3016" -> {
                        view.finishScreen()
                        view.hideLoading()
                        view.showVoucher(
                            presenter.errorDisplayMapper.mapOrderError(errorCode)
                        )
                    }
                    else -> presenter.updateUserLocation(latitude, longitude, entryPoint)
                }
            }
            else -> presenter.updateUserLocation(latitude, longitude, entryPoint)
        }
    }
}
