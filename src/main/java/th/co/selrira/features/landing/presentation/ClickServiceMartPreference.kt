/*
 * Deferred action that sends the view to the mart preference screen when invoked.
 */
package th.co.selrira.features.landing.presentation

internal class ClickServiceMartPreference(private val view:MainLandingContractor.View) : Function0<Unit> {
    override fun invoke() {
        view.gotoMartPreference()
    }
}
