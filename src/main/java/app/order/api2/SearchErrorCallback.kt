/*
 * Handles a failed order-page load. It first clears the shared searching flag and hides loading.
 * It then picks one of three outcomes. An internet-related error shows a mapped error dialog. A
 * RetrofitException goes to the presenter's showError. Anything else shows the empty state.
 */
package app.order.api2

import app.util3.ifTrueGet
import java.util.concurrent.atomic.AtomicBoolean
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMapper
import th.co.selrira.common.errors.RetrofitException

public class SearchErrorCallback(
    private val isSearching: AtomicBoolean,
    private val view: OrderView,
    private val presenter: OrderHistoryPresenter,
    private val allowNavigateBack: Boolean
) : (Throwable) -> Unit {
    public override fun invoke(throwable: Throwable) {
        // Cleared first, so every branch, including the early return, leaves the flag false.
        this.isSearching.set(false)
        this.view.hideLoading()
        // The button action comes from ifTrueGet with allowNavigateBack and NavigateBackProvider.
        // When that yields null, it falls back to JUST_DISMISS. The return skips the other two
        // branches.
        if (this.presenter.checkThrowableErrorInternet(throwable)) {
            val errorMapper: ErrorMapper = this.presenter.getErrorMapper()
            val buttonAction = ifTrueGet<ErrorButton.ButtonAction>(
                this.allowNavigateBack,
                NavigateBackProvider
            ) ?: ErrorButton.ButtonAction.JUST_DISMISS
            val errorDisplay = errorMapper.mapErrorWithAction(throwable, buttonAction)
            this.view.showErrorDialog(errorDisplay)
            return
        }
        if (throwable is RetrofitException) {
            this.presenter.showError(throwable)
        } else {
            this.view.showEmptyState()
        }
    }
}
