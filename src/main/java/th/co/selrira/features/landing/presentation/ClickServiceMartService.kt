/*
 * Deferred action that sends the view to the mart service screen when invoked.
 */
package th.co.selrira.features.landing.presentation

internal class ClickServiceMartService(private val view:MainLandingContractor.View) : Function0<Unit> {
    override fun invoke() {
        view.gotoMartService()
    }
}
