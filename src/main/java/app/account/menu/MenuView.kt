/*
 * Declares the screen callbacks MenuPresenter drives: one show call per menu entry type, plus the
 * list, reset and request-finished hooks.
 */
package app.account.menu

import app.profile.ProfileMenuDisplay
import app.ui.LoadingAndErrorView

interface MenuView : LoadingAndErrorView {
    fun showHeader()
    fun showMyAddress()
    fun showPayment()
    fun showDeleteAccount()
    fun showSettings()
    fun showTermsAndConditions()
    fun showContactUs()
    fun showCoinWallet()
    fun showWallet()
    fun showDefaultItem()
    fun showManageConsent()
    fun showMenuItems(menuItems: List<ProfileMenuDisplay>)
    fun resetState()

    fun onRequestFinished()
}
