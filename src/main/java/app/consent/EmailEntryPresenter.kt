/*
 * Validates an email as the user types or confirms it, then submits it as a customer profile
 * update. Both input handlers enable the button for any non-empty text, even text that fails
 * validation. Validation needs a match with the platform's email pattern and a length of 1 to 50.
 * On submit, success shows the returned order detail, and failure picks an error dialog by error
 * kind.
 */
package app.consent

import android.util.Patterns
import app.error2.ErrorButton
import app.mvp.BasePresenter
import app.util3.ifTrueGet
import app.util3.orZeroInt
import account.AccountInteractor
import error.display.ErrorDisplayMapper
import views.OrderCancelView
import request.CustomerProfileRequest
import javax.inject.Inject

class EmailEntryPresenter @Inject constructor(
        private val customerController: AccountInteractor,
        errorDisplayMapper: ErrorDisplayMapper)
    : BasePresenter<OrderCancelView>(errorDisplayMapper) {

    fun checkEmailInput(email: String?) {
        withView {
            val isEmailValid = isValidEmailInput(email)
            // A valid email dismisses; otherwise the null from ifTrueGet falls through to
            // showRetry.
            isEmailValid.ifTrueGet {
                dismiss()
            } ?: showRetry()
            setButtonEnabled(!email.isNullOrEmpty())
        }
    }

    override fun detachView() {
        // Clears the interactor before the base class detaches the view.
        customerController.clear()
        super.detachView()
    }

    fun onEmailChanged(email: String?) {
        withView {
            // Empty input also shows the empty state, and non-empty invalid input calls
            // showLoading6.
            if (isValidEmailInput(email)) {
                showEmptyState()
            } else {
                email.isNullOrEmpty().ifTrueGet(
                        this::showEmptyState) ?: showLoading6()
            }

            setButtonEnabled(!email.isNullOrEmpty())
        }
    }

    fun submitEmail(email: String) {
        withView {
            showLoading()
            customerController.editAccount(buildEmailRequest(email), {
                showOrderDetail(it)
                hideLoading6()
            }, {
                hideLoading()
                showError(it)
            })
        }
    }

    private fun isValidEmailInput(email: String?) =
            if (!email.isNullOrEmpty()) {
                // A 51-character address that matches the pattern still fails the 1..50 range.
                Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches() && email.length.orZeroInt() in 1..50
            } else {
                false
            }

    private fun buildEmailRequest(email: String?): CustomerProfileRequest {
        return CustomerProfileRequest(email = email)
    }

    private fun showError(error: Throwable) {
        withView {
            // Token or network errors get a dialog with a dismiss-only button; all others use the
            // plain mapping.
            if (isTokenOrNetworkError(error)) {
                showErrorDialog(errorDisplayMapper
                        .mapErrorWithAction(error, ErrorButton.JUST_DISMISS))
            } else {
                showErrorDialog(errorDisplayMapper.mapError(error))
            }
        }
    }

    fun dismissView() {
        withView {
            showSuccess()
        }
    }
}
