/*
 * Loads the customer's consents through MyConsentPresenter and forwards the result to the attached
 * view. Call attach before start, and call destroy when the view goes away.
 */
package v60

import consent5.MyConsentPresenter
import v70.MyManageConsentView
import javax.inject.Inject

/** The "my consents" list's presenter: loads the customer's consents through MyConsentPresenter. */
class MyManageConsentPresenter @Inject constructor(private val myConsentPresenter: MyConsentPresenter) {

    private var view: MyManageConsentView? = null

    fun attach(view: MyManageConsentView) {
        this.view = view
    }

    fun start() {
        // The view is read when each callback runs, so results that arrive after destroy has
        // cleared it are dropped.
        myConsentPresenter.loadConsents({
            view?.showContent()
            view?.showConsentList(it)
        }, { view?.showErrorState() })
    }

    fun destroy() {
        view = null
        myConsentPresenter.dispose()
    }
}
