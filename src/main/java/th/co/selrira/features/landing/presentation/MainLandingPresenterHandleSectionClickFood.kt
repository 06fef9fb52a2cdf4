/*
 * Deferred view action for a section click.
 */
package th.co.selrira.features.landing.presentation

import app.landing.LandingSectionActionDisplay

class MainLandingPresenterHandleSectionClickFood(
    private val action: LandingSectionActionDisplay
) : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        // Only a link with the food landing prefix opens the food service; any other link is
        // ignored.
        if (action.linkTo.startsWith("exampleapp://foodlanding")) {
            view.gotoFoodService()
        }
    }
}
