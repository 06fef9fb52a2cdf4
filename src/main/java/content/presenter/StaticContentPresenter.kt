/*
 * Loads static term pages and the customer's current terms and conditions into a ResultCallback
 * view. loadStaticPage fetches a term by path through TermViewModel, maps it with DataMapper and
 * returns the English or Thai description. loadCustomerContent asks AccountInteractor for the
 * current terms and hands the language and text to the view. Both paths hide loading on failure
 * and show an error dialog whose button navigates back.
 */
package content.presenter

import account.AccountInteractor
import app.term.TermViewModel
import app.callback.ResultCallback
import app.common.enums.Language
import app.error2.ErrorButton
import app.mapper4.DataMapper
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class StaticContentPresenter @Inject constructor(
    private val staticController: TermViewModel,
    private val customerController: AccountInteractor,
    private val staticMapper: DataMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<ResultCallback>(errorDisplayMapper) {

    override fun detachView() {
        staticController.clear()
        super.detachView()
    }

    /**
     * Unlike loadCustomerContent, this never calls showLoading, but it still calls hideLoading on
     * both outcomes.
     */
    fun loadStaticPage(appLanguage: String, path: String) {
        withView { view ->
            this@StaticContentPresenter.staticController.fetchTerm(
                termId = path,
                onSuccess = {
                    val display = this@StaticContentPresenter.staticMapper.mapRequest(it)
                    view.hideLoading()
                    if (appLanguage == Language.EN.name) {
                        // English is picked only on an exact match with Language.EN.name, the
                        // constant's name "EN"; any other string, including "en", gets the Thai
                        // text.
                        view.onResult(
                            result = display.description.english
                        )
                    } else {
                        view.onResult(
                            result = display.description.thai
                        )
                    }
                },
                onError = {
                    view.hideLoading()
                    view.showErrorDialog(this@StaticContentPresenter.errorDisplayMapper
                        .mapErrorWithAction(it, ErrorButton.ButtonAction.NAVIGATE_BACK))
                }
            )

        }
    }

    fun loadCustomerContent(appLanguage: String) {
        withView {
            it.showLoading()
            // On success, loading is not hidden here, and a null termAndCondition is sent as an
            // empty string.
            this@StaticContentPresenter.customerController.getCustomerTermCondCurrent(
                onSuccess = { customerTermCondCurrent ->
                    it.onResultDetail(
                        appLanguage, customerTermCondCurrent.termAndCondition ?: ""
                    )
                },
                onError = { thrown ->
                    it.hideLoading()
                    it.showErrorDialog(
                        this@StaticContentPresenter.errorDisplayMapper.mapErrorWithAction(
                            thrown, ErrorButton.ButtonAction.NAVIGATE_BACK
                        )
                    )
                }
            )
        }
    }

}
