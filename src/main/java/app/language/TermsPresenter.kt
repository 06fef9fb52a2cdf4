/*
 * Loads a terms document by path, shows its English or Thai text and stores its version, which
 * submitAction later sends with the user's action. loadTerms therefore has to succeed before
 * submitAction is called. Both calls show loading first and hide it in both the success and error
 * callbacks. Detaching the view disposes both controllers.
 */
package app.language

import app.common.enums.Language
import app.error2.ErrorButton
import app.term.TermViewModel
import account.AccountInteractor
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import request.CustomerTermCondVersionRequest
import terms.TermAndConditionDisplay
import javax.inject.Inject
import view.ListView

class TermsPresenter @Inject constructor(
        private val staticController: TermViewModel,
        private val customerController: AccountInteractor,
        errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<ListView>(errorDisplayMapper) {

    private var customerId: String = ""

    /**
     * The base class detaches first, and then both controllers are released.
     */
    override fun detachView() {
        super.detachView()
        staticController.dispose()
        customerController.dispose()
    }

    fun loadTerms(appLanguage:String, termAndCondition: TermAndConditionDisplay) {
        withView {
            it.showLoading()
            staticController.fetchTerm(termAndCondition.path, { termCondition ->
                customerId = termCondition.version
                it.hideLoading()
                // Only an exact match on Language.EN.name selects the English text; any other
                // language string gets the Thai one.
                if (appLanguage == Language.EN.name) {
                    it.showMessage(termCondition.description.english)
                } else {
                    it.showMessage(termCondition.description.thai)
                }
            }, { error ->
                it.hideLoading()
                // A load failure offers a dialog whose button navigates back.
                it.showErrorDialog(errorDisplayMapper
                        .mapErrorWithAction(error, ErrorButton.ButtonAction.NAVIGATE_BACK))
            })

        }
    }

    fun submitAction(action: String) {
        withView {
            it.showLoading()
            // This needs a version already stored by loadTerms that parses as an Int.
            customerController.getTermCondVersion(CustomerTermCondVersionRequest(customerId.toInt(), action), { result ->
                it.hideLoading()
                // A missing flag is treated as true
                it.setLoading(result.continues ?: true)
            }, { error ->
                it.hideLoading()
                // A submit failure is passed to showItem with a plain mapping, not shown as a
                // back-navigating dialog.
                it.showItem(errorDisplayMapper.mapError(error))
            })
        }

    }

}
