/*
 * Screen contract for token verification, adding to LoadingAndErrorView the calls for loading,
 * field errors, messages, a countdown tied to a token id, the title number, the verify result,
 * dialogs, customer info, dismissal and keyboard hiding.
 */
package app.verify

import app.account2.CustomerProfileDisplay
import app.account2.PutCustomerProfileDisplay
import app.ui.LoadingAndErrorView

interface VerifyTokenView : LoadingAndErrorView {
    fun showLoading3()
    fun showEmailError(message : String)
    fun showPasswordError(message: String)
    fun showMessage(message : String)
    fun hideLoading4()
    fun showCountdown(tokenID: String, second: Int)
    fun showTitle(number: String)
    fun clearInput()
    fun showVerifyResult(result: PutCustomerProfileDisplay)
    fun showDialog(titleRes: String, messageRes: String)
    fun showCustomerInfo(profile: CustomerProfileDisplay)
    fun dismiss()
    fun hideKeyboard2()
}
