/*
 * Deferred view action that hides the ads of the section named at construction.
 */
package th.co.selrira.features.landing.presentation

class MainLandingPresenterHandleHideAds(
    private val sectionName: String
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        view.hideAds(sectionName)
    }
}
