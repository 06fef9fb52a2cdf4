/*
 * Stateless action that tells the view to set up its initial state.
 */
package th.co.selrira.features.landing.presentation

internal object DisplayInitialView :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        view.initialView()
    }
}
