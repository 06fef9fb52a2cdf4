/*
 * Drives a registration consent screen on a ContentView, using ConsentListViewModel to load and
 * save the consent list and CustomerConsentViewModel to submit it. showDisplayForCustomerType
 * loads the list and shows the item at a given position. saveDisplayChoice records one item's
 * acceptance and saves the whole list. After the save, it either shows an empty state, submits the
 * list through submitDisplayWithLoading, or rebuilds the item list. Both view models are cleared
 * when the view detaches.
 */
package app.consent6

import app.consent.model2.ConsentScreenMode
import app.consent.model2.CustomerStatus
import app.consent.viewmodel.ConsentListViewModel
import app.consent.viewmodel.CustomerConsentViewModel
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.mvp.BasePresenter
import app.ui2.ContentView
import app.util2.invokeIf
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class RegistrationConsentPresenter @Inject constructor(
    private val consentManagerController: ConsentListViewModel,
    private val consentController: CustomerConsentViewModel,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<ContentView>(errorDisplayMapper) {

    /**
     * Clears both view models before the base presenter detaches the view.
     */
    override fun detachView() {
        consentManagerController.clear()
        consentController.clear()
        super.detachView()
    }

    fun updateBackButton(show: Boolean) =
        withViewIf(show) { it.showBackButton() }

    /**
     * Only the two consent types in the companion get a message; any other type, including null,
     * shows nothing. The marketing messages pass true to showMessage and the disclosure messages
     * pass false, with the message key chosen by isSelected through invokeIf.
     */
    fun handleDeclineClick(type: String?, isSelected: Boolean) {
        withView { view ->
            when (type) {
                CONSENT_TYPE_MARKETING_1 -> {
                    isSelected.invokeIf {
                        view.showMessage(REGISTRATION_MARKETING_SUBMIT_CLICK, true)
                    } ?: view.showMessage(REGISTRATION_MARKETING_DECLINE_CLICK, true)
                }
                CONSENT_TYPE_DISCLOSURE -> {
                    isSelected.invokeIf {
                        view.showMessage(REGISTRATION_DISCLOSURE_SUBMIT_CLICK, false)
                    } ?: view.showMessage(REGISTRATION_DISCLOSURE_DECLINE_CLICK, false)
                }
            }
        }
    }

    /**
     * Does nothing if display or item is null. Otherwise it mutates item in place, so the saved
     * display carries the new flag.
     */
    fun saveDisplayChoice(
        display: ConsentListDisplay?,
        item: ConsentDataDisplay?,
        isDecline: Boolean,
        canSubmit: Boolean,
        accepted: Boolean
    ) {
        withView { view ->
            if (display == null || item == null) {
                return@withView
            }

            // Sets item.accepted to the value of accepted.
            when (accepted) {
                true -> item.accepted = true
                false -> item.accepted = false
            }

            consentManagerController.saveConsentList(
                display,
                onSuccess = {
                    when {
                        // isDecline is checked before canSubmit, so a decline never submits, even
                        // when canSubmit is true.
                        isDecline -> view.showEmpty()
                        canSubmit -> submitDisplayWithLoading(display)
                        else -> view.showItems(consentManagerController.buildConsentItems(display))
                    }
                },
                onError = { }
            )
        }
    }

    /**
     * position must be a valid index into consentInfo, or the list access throws. The last
     * argument tells the view whether the customer is NEW.
     */
    fun showDisplayForCustomerType(customerType: CustomerStatus, position: Int) {
        withView { view ->
            consentManagerController.loadConsentList(
                onSuccess = { display ->
                    val currentItem = display.consentInfo[position]
                    view.showPaymentDetails(
                        display,
                        currentItem,
                        isNotLastItem(display.consentInfo, currentItem),
                        customerType == CustomerStatus.NEW
                    )
                    view.close()
                },
                onError = { }
            )
        }
    }

    /**
     * indexOf matches by equality and returns the first match. For a 3-item list, an item at index
     * 2 gives false. An item not in a non-empty list gives -1, so the result is true.
     */
    private fun isNotLastItem(list: List<ConsentDataDisplay?>, item: ConsentDataDisplay?): Boolean {
        return list.indexOf(item) != list.size-1
    }

    /**
     * Both success and error paths hide the loading and progress indicators.
     */
    private fun submitDisplayWithLoading(display: ConsentListDisplay) {
        withView { view ->
            view.showLoading()
            consentController.fetchCustomerConsent(
                request = consentController.buildConsentRequest(
                    display,
                    ConsentScreenMode.COLLECTION
                ),
                onSuccess = {
                    view.hideLoading()
                    display.consentInfo.firstOrNull { it.consentType == "001" }?.accepted?.let {
                        view.setRefreshEnabled(it)
                    }
                    view.hideProgress()
                },
                onError = {
                    view.hideLoading()
                    view.hideProgress()
                }
            )
        }
    }

    /**
     * The first two constants are consent type codes. The other four are message keys passed to
     * showMessage.
     */
    companion object {
        private const val CONSENT_TYPE_MARKETING_1 = "001"
        private const val CONSENT_TYPE_DISCLOSURE = "002"
        private const val REGISTRATION_MARKETING_SUBMIT_CLICK = "registration_marketing_submit_click"
        private const val REGISTRATION_MARKETING_DECLINE_CLICK = "registration_marketing_decline_click"
        private const val REGISTRATION_DISCLOSURE_SUBMIT_CLICK = "registration_disclosure_submit_click"
        private const val REGISTRATION_DISCLOSURE_DECLINE_CLICK = "registration_disclosure_decline_click"
    }
}
