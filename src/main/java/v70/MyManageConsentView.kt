package v70

import app.consent.display.ConsentInfoDisplay

/** What MyManageConsentFragment shows for its presenter: the consent list, or the error state. */
interface MyManageConsentView {
    fun showErrorState()
    fun showContent()
    fun showConsentList(consentInfoList: ArrayList<ConsentInfoDisplay>)
}
