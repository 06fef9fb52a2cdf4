package app.basket.ui

import app.error2.ErrorButton
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Error dialog for unfavorite failures: maps the error with the presenter's error mapper and shows it.
 */
class UnfavoriteErrorDialogLambda(private val view: FeedbackView, private val presenter: LandingPresenter, private val error: Throwable) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The error is mapped with the JUST_DISMISS button option, then the view shows the dialog.
        view.showErrorDialog(presenter.errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.JUST_DISMISS))
    }
}
