/*
 * Keeps the customer name, email and mobile taken from an authentication display object and shows
 * them together in the view's dialog. The fields persist between calls, so loading with null info
 * shows the last stored values, or blanks if none were stored.
 */
package app.language

import app.display3.AuthenticationMobileValidationDisplay
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import view.ActionView

class ContactDetailsPresenter @Inject constructor(errorDisplayMapper: ErrorDisplayMapper)
    : BasePresenter<ActionView>(errorDisplayMapper) {

    private var customerName = ""
    private var customerEmail = ""
    private var customerMobile = ""

    /**
     * Only echoes the given number back as a toast; it does not change customerMobile.
     */
    fun updateMobileNumber(mobileNumber: String) {
        withView {
            it.showToast(mobileNumber)
        }
    }

    fun loadContactDetails(authenticationInfo: AuthenticationMobileValidationDisplay?, language: String) {
        authenticationInfo?.let {
            customerName = it.deleteCustomerRequestDate
            customerEmail = it.deleteCustomerPeriodDay
            customerMobile = it.contactNumber
        }
        withView {
            it.showDialog(customerName, customerEmail, customerMobile)
        }
    }
}
