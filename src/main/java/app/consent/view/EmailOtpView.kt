/*
 * Screen operations for an email OTP flow: steps, button and loading state, errors, dialogs and
 * going back.
 */
package app.consent.view

import app.mvp.BaseView

interface EmailOtpView : BaseView {

    fun showStep(step: Int)
    fun clearInput()
    fun setButtonEnabled(enabled: Boolean)
    fun hideProgress()
    fun showDialog(title: String, message: String)
    fun showEmpty()
    fun showError(message: String)
    fun navigateBack()
    fun setLoading(loading: Boolean)
}
