/*
 * Shows an error dialog on the given view. The stored throwable is mapped through the presenter's
 * error mapper with a navigate-back button action.
 */
package app.basket.ui

import app.error2.ErrorButton
import app.view2.FeedbackView

class ErrorDialogAction(
    private val presenter: LandingPresenter,
    private val throwable: Throwable
) {
    fun accept(view: FeedbackView) {
        view.showErrorDialog(
            presenter.errorDisplayMapper.mapErrorWithAction(
                throwable,
                ErrorButton.ButtonAction.NAVIGATE_BACK
            )
        )
    }
}
