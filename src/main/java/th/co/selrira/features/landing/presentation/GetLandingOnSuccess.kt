/*
 * Shows a loaded landing page. It hides loading during a refresh and maps the model. It then sets
 * section spacing from startOffset, displays the sections and fires tracking.
 */
package th.co.selrira.features.landing.presentation

import app.landing.MainLanding
import util.ifTrueGet

class GetLandingOnSuccess(
    private val presenter: MainLandingPresenter,
    private val view: MainLandingContractor.View,
    private val startOffset: Int
) :
    (MainLanding) -> Unit {
    override fun invoke(model: MainLanding) {
        ifTrueGet(presenter.onRefreshState, HideLoadingAction(view))
        val display = presenter.mapper.transform(model)
        // Spacing is set before the sections are displayed, and both use the same mapped
        // sectionList.
        view.setCardServiceSpace(display.sectionList, startOffset)
        view.displayLandingService(display.sectionList)
        view.trackingFirebase()
    }
}
