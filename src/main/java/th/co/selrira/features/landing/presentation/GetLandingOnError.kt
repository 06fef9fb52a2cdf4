/*
 * Failure handler for loading the landing page, with three outcomes: a mapped error dialog for
 * errors the presenter's check accepts, a system error screen, or an empty service list when
 * skipErrorView is set.
 */
package th.co.selrira.features.landing.presentation

class GetLandingOnError(
    private val view: MainLandingContractor.View, private val presenter: MainLandingPresenter,
    private val skipErrorView: Boolean
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.hideLoading()
        // This check comes before skipErrorView, so those errors show a dialog even when error
        // views are skipped.
        if (presenter.checkThrowableErrorInternetAndCognito(e)) {
            view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
        } else if (!skipErrorView) {
            view.setErrorSpace()
            view.displaySystemError()
        } else {
            view.displayLandingService(listOf())
        }
    }
}
