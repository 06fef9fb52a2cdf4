package th.co.selrira.features.landing.presentation

/**
 * Failure handler for playlist info: it ends loading, then shows an error dialog built by the
 * presenter's error mapper.
 */
class PlaylistInfoOnError(
    private val view: MainLandingContractor.View,
    private val presenter: MainLandingPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.hideLoading()
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(e))
    }
}
