/*
 * Deferred view action that asks the view to request the current location from GPS.
 */
package th.co.selrira.features.landing.presentation

object MainLandingPresenterRequestCurrentLocationFromGps : (MainLandingContractor.View) -> Unit {
    override fun invoke(view: MainLandingContractor.View) {
        view.requestCurrentLocationFromGps()
    }
}
