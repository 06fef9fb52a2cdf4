/*
 * Deferred action that sends the view to the guest-mode food landing screen when invoked.
 */
package th.co.selrira.features.landing.presentation

internal class CheckFoodServiceGuestMode(private val view:MainLandingContractor.View) :Function0<Unit> {
    override fun invoke() {
        view.gotoFoodLandingGuestMode()
    }
}
