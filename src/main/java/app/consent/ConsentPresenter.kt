/*
 * Drives a consent screen: one method turns a picked date into text, has the customer's date of
 * birth stored through the view model, and on success chains into a check of existing consent that
 * shows the returned reasons. The loading indicator shown before the first request stays up across
 * that chain and is hidden by whichever callback ends it. Two other methods only update the view:
 * one shows a date formatted for a language, the other shows progress or hides reasons.
 */
package app.consent

import app.birthdate.BirthDateFormatter
import app.consent.viewmodel.CustomerConsentViewModel
import app.mvp.BasePresenter
import app.util2.invokeIf
import customer.request.ConsentValidateRequest
import customer.request.CustomerDobRequest
import error.display.ErrorDisplayMapper
import views.OrderCancelReasonView
import javax.inject.Inject

class ConsentPresenter @Inject constructor(
    private val consentController: CustomerConsentViewModel,
    private val mapper: BirthDateFormatter,
    errorDisplayMapper: ErrorDisplayMapper) : BasePresenter<OrderCancelReasonView>(errorDisplayMapper) {

    /**
     * Only a failed save shows an error dialog; a failed consent check just hides loading.
     */
    fun saveConsentDate(year: Int, month: Int, day: Int) {
        withView {
            val consentDate = formatDate(year, month, day)
            showLoading()
            // Loading is not hidden here; the chained check hides it on both outcomes.
            consentController.fetchCustomerDob(CustomerDobRequest(mapper.formatBirthDate(consentDate)), {
                checkExistingConsent()
            }, {
                hideLoading()
                showErrorDialog(errorDisplayMapper.mapError(it))
            })
        }
    }

    fun checkExistingConsent() {
        withView {
            consentController.validateConsent(ConsentValidateRequest("EXISTING"), {
                hideLoading()
                showReasons(it)
            }, {
                hideLoading()
            })
        }

    }

    fun showConsentRecord(year: Int, month: Int, day: Int, language: String) {
        withView {
            val consentDate = formatDate(year, month, day)
            showMessage(mapper.formatBirthDateByLanguage(consentDate, language))
        }
    }

    fun setConsentGiven(consentGiven: Boolean) {
        withView {
            // hideReasons runs when invokeIf yields null, per the Elvis operator.
            consentGiven.invokeIf {
                showProgress()
            } ?: hideReasons()
        }
    }

    /**
     * Adds 1 to the month, so a zero-based month 0 is written as 1; no zero padding, so day 5
     * stays "5".
     */
    private fun formatDate(year: Int, month: Int, day: Int) = "$year-${month + 1}-$day"
}
