/*
 * Passes a fetched terms-and-conditions list to the view.
 */
package th.co.selrira.features.landing.presentation

import terms.TermAndConditionDisplay

class MainLandingPresenterGetTermAndConditionSuccess(
    private val view: MainLandingContractor.View
) : (List<TermAndConditionDisplay>?) -> Unit {
    override fun invoke(list: List<TermAndConditionDisplay>?) {
        // A null result is skipped, so the view is not updated at all.
        if (list != null) {
            view.setTermAndCondition(list)
        }
    }
}
