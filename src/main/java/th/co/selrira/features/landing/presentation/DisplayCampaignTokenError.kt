/*
 * Error handler for the campaign token request that maps the failure through the presenter's error
 * mapper and shows the result in a dialog.
 */
package th.co.selrira.features.landing.presentation

internal class DisplayCampaignTokenError(private val view:MainLandingContractor.View,private val presenter: MainLandingPresenter) : Function1<Throwable,Unit> {
    override fun invoke(error: Throwable) {
        view.showErrorDialog(presenter.errorDisplayMapper.mapError(error))
    }
}
