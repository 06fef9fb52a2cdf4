/*
 * On a pocket balance error, hides that balance in the view and then asks the presenter to
 * provision a wallet account for the given user mode.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.UserType

class MainLandingPresenterGetPocketBalanceError(
    private val view: MainLandingContractor.View,
    private val presenter: MainLandingPresenter,
    private val userMode: UserType
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        view.hidePocketBalance()
        presenter.provisionWalletAccount(userMode)
    }
}
