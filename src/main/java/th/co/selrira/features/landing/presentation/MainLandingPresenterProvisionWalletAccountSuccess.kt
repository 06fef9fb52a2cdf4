/*
 * On successful wallet provisioning, maps the coin balance for display, shows it, and then reloads
 * the landing page.
 */
package th.co.selrira.features.landing.presentation

import app.amount.domain.CoinBalance

class MainLandingPresenterProvisionWalletAccountSuccess(
    private val presenter: MainLandingPresenter,
    private val view: MainLandingContractor.View
) : (CoinBalance) -> Unit {
    override fun invoke(it: CoinBalance) {
        presenter.mapper.transformCoinBalanceDisplay(it).let {
            view.displayCoinBalance(it)
            // The landing load starts only after the balance has been handed to the view.
            presenter.getLanding(true, 1)
        }
    }
}
