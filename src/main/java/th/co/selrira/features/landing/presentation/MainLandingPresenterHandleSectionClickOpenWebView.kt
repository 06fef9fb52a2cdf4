/*
 * Deferred view action that opens the clicked section's link target in a web view, with no check
 * on the link's form.
 */
package th.co.selrira.features.landing.presentation

import app.landing.LandingSectionActionDisplay

class MainLandingPresenterHandleSectionClickOpenWebView(
    private val action: LandingSectionActionDisplay
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        view.openWebView(action.linkTo)
    }
}
