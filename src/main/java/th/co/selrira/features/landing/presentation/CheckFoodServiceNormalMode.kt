/*
 * Deferred action that sends the view to the normal-mode food landing screen when invoked.
 */
package th.co.selrira.features.landing.presentation

internal class CheckFoodServiceNormalMode(private val view:MainLandingContractor.View) :Function0<Unit> {
    override fun invoke() {
        view.gotoFoodLandingNormalMode()
    }
}
