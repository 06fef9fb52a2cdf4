/*
 * On a wallet provisioning error, hides the coin balance and still loads the landing page through
 * the presenter.
 */
package th.co.selrira.features.landing.presentation

class MainLandingPresenterProvisionWalletAccountError(
    private val view: MainLandingContractor.View,
    private val presenter: MainLandingPresenter
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        view.hideCoinBalance()
        presenter.getLanding()
    }
}
