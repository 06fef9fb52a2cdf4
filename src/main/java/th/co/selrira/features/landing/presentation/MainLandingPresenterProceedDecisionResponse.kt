/*
 * Shows a section's ads in the view, taken from a shared reference.
 */
package th.co.selrira.features.landing.presentation

import app.ads.display.AdsItemDisplay
import kotlin.jvm.internal.Ref

class MainLandingPresenterProceedDecisionResponse(
    private val adsItems: Ref.ObjectRef<List<AdsItemDisplay>>,
    private val sectionName: String,
    private val divName: String
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        // The reference is read when this runs, not when it is built, so a list assigned to it
        // later is the one shown.
        view.showAds(adsItems.element, sectionName, divName)
    }
}
