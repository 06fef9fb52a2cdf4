/*
 * Shows or hides the pocket balance from the mapped display, then asks the presenter to provision
 * the wallet account for the user type.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.UserType
import app.pocket.balance.PocketBalance

class PocketBalanceOnSuccess(
    private val presenter: MainLandingPresenter,
    private val view: MainLandingContractor.View,
    private val userMode: UserType
) : (PocketBalance) -> Unit {
    override fun invoke(pocketBalance: PocketBalance) {
        val display = presenter.mapper.transformPocketBalanceDisplay(pocketBalance)
        // An empty pocketStatus hides the balance.
        if (display.pocketStatus.isNotEmpty()) view.displayPocketBalance(display)
        else view.hidePocketBalance()
        // Provisioning runs whether the balance was shown or hidden.
        presenter.provisionWalletAccount(userMode)
    }
}
